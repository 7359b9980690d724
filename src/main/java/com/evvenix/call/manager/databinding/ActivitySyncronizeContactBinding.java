/*
 * Binds the activity_syncronize_contact layout to eight typed fields: two bar containers, a table,
 * a count label, a scroll view, a button and a panel. Both inflate overloads build the tree and
 * delegate to bind. Only bind calls the private constructor, so a returned object never holds a
 * null view. The root must be a ConstraintLayout, and getRoot returns exactly the view that bind
 * received.
 */
package com.evvenix.call.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evvenix.call.manager.R;

public final class ActivitySyncronizeContactBinding implements ViewBinding {
  /**
   * getRoot is the only accessor for this root, and it returns the ConstraintLayout type rather
   * than the plain View that ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionBarLinearLayout;

  @NonNull
  public final LinearLayout bottomNavLinearLayout;

  @NonNull
  public final TextView noPendingTextview;

  /**
   * Like the other public fields, this is final and is filled only after bind's null check, so it
   * refers to the same view object for the whole life of the binding.
   */
  @NonNull
  public final TableLayout pendingCalToBeSync;

  @NonNull
  public final TextView pendingCallCount;

  @NonNull
  public final ScrollView pendingCallScrolview;

  @NonNull
  public final Button syncPendingCallBtn;

  @NonNull
  public final LinearLayout syncPendingCallPanel;

  /**
   * Takes the checked views in the same order bind looks them up. Swapping two arguments of the
   * same type, such as the three LinearLayouts, would still compile but would mix up the fields.
   */
  private ActivitySyncronizeContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBarLinearLayout, @NonNull LinearLayout bottomNavLinearLayout,
      @NonNull TextView noPendingTextview, @NonNull TableLayout pendingCalToBeSync,
      @NonNull TextView pendingCallCount, @NonNull ScrollView pendingCallScrolview,
      @NonNull Button syncPendingCallBtn, @NonNull LinearLayout syncPendingCallPanel) {
    this.rootView = rootView;
    this.actionBarLinearLayout = actionBarLinearLayout;
    this.bottomNavLinearLayout = bottomNavLinearLayout;
    this.noPendingTextview = noPendingTextview;
    this.pendingCalToBeSync = pendingCalToBeSync;
    this.pendingCallCount = pendingCallCount;
    this.pendingCallScrolview = pendingCallScrolview;
    this.syncPendingCallBtn = syncPendingCallBtn;
    this.syncPendingCallPanel = syncPendingCallPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySyncronizeContactBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySyncronizeContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the return value the inflated root itself, which
    // bind and getRoot rely on. Attaching is done separately, and a true flag with a null parent
    // ends in a NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_syncronize_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySyncronizeContactBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    // id is overwritten before each lookup, so at a break it names the view that failed. For
    // example, with pending_call_count absent, the four lookups before it succeed and that ID is
    // the one reported.
    missingId: {
      id = R.id.action_bar_linear_layout;
      LinearLayout actionBarLinearLayout = rootView.findViewById(id);
      if (actionBarLinearLayout == null) {
        break missingId;
      }

      id = R.id.bottom_nav_linear_layout;
      LinearLayout bottomNavLinearLayout = rootView.findViewById(id);
      if (bottomNavLinearLayout == null) {
        break missingId;
      }

      id = R.id.no_pending_textview;
      TextView noPendingTextview = rootView.findViewById(id);
      if (noPendingTextview == null) {
        break missingId;
      }

      id = R.id.pending_cal_to_be_sync;
      TableLayout pendingCalToBeSync = rootView.findViewById(id);
      if (pendingCalToBeSync == null) {
        break missingId;
      }

      id = R.id.pending_call_count;
      TextView pendingCallCount = rootView.findViewById(id);
      if (pendingCallCount == null) {
        break missingId;
      }

      id = R.id.pending_call_scrolview;
      ScrollView pendingCallScrolview = rootView.findViewById(id);
      if (pendingCallScrolview == null) {
        break missingId;
      }

      id = R.id.sync_pending_call_btn;
      Button syncPendingCallBtn = rootView.findViewById(id);
      if (syncPendingCallBtn == null) {
        break missingId;
      }

      id = R.id.sync_pending_call_panel;
      LinearLayout syncPendingCallPanel = rootView.findViewById(id);
      if (syncPendingCallPanel == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the cast throws ClassCastException
      // if the bound root is not a ConstraintLayout.
      return new ActivitySyncronizeContactBinding((ConstraintLayout) rootView, actionBarLinearLayout,
          bottomNavLinearLayout, noPendingTextview, pendingCalToBeSync, pendingCallCount,
          pendingCallScrolview, syncPendingCallBtn, syncPendingCallPanel);
    }
    // Reports the first absent view by name, for example
    // "com.evvenix.call.manager:id/sync_pending_call_panel", rather than by its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
