/*
 * Binds the views of the home_activity layout to typed fields, so callers reach each child without
 * doing their own lookups. Callers get an instance from inflate, which builds the view tree from
 * the layout and passes it to bind, or from bind directly with a tree they already hold. bind
 * searches the root for each required id in a fixed order and throws on the first one it cannot
 * find, so a returned instance holds a non-null reference in every field. The root must be a
 * ConstraintLayout, because bind casts it to one.
 */
package com.evvenix.call.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evvenix.call.manager.R;

/**
 * Every field is final and is set once by the private constructor, which only bind calls.
 */
public final class HomeActivityBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as invoicesLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionBarLinearLayout;

  @NonNull
  public final LinearLayout bottomNavLinearLayout;

  /**
   * This is not a looked-up child: bind assigns the root view itself here, so this field and
   * getRoot refer to one object.
   */
  @NonNull
  public final ConstraintLayout invoicesLayout;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final TextView privateContactId;

  @NonNull
  public final TextView privateContactLabel;

  @NonNull
  public final TextView sim1Label;

  @NonNull
  public final TextView sim1SrProvider;

  @NonNull
  public final TextView sim1Status;

  @NonNull
  public final TextView sim2Label;

  @NonNull
  public final TextView sim2SrProvider;

  @NonNull
  public final TextView sim2Status;

  @NonNull
  public final TextView synchronizationId;

  @NonNull
  public final TextView synchronizationLabel;

  @NonNull
  public final TextView totalContactId;

  @NonNull
  public final TextView totalContactLabel;

  @NonNull
  public final TextView userLabel;

  @NonNull
  public final TextView userLabelId;

  /**
   * Stores the references as given, without checks; bind has already made sure none of them is
   * null before it calls this.
   */
  private HomeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBarLinearLayout, @NonNull LinearLayout bottomNavLinearLayout,
      @NonNull ConstraintLayout invoicesLayout, @NonNull LinearLayout line1,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout5,
      @NonNull TextView privateContactId, @NonNull TextView privateContactLabel,
      @NonNull TextView sim1Label, @NonNull TextView sim1SrProvider, @NonNull TextView sim1Status,
      @NonNull TextView sim2Label, @NonNull TextView sim2SrProvider, @NonNull TextView sim2Status,
      @NonNull TextView synchronizationId, @NonNull TextView synchronizationLabel,
      @NonNull TextView totalContactId, @NonNull TextView totalContactLabel,
      @NonNull TextView userLabel, @NonNull TextView userLabelId) {
    this.rootView = rootView;
    this.actionBarLinearLayout = actionBarLinearLayout;
    this.bottomNavLinearLayout = bottomNavLinearLayout;
    this.invoicesLayout = invoicesLayout;
    this.line1 = line1;
    this.linearLayout = linearLayout;
    this.linearLayout5 = linearLayout5;
    this.privateContactId = privateContactId;
    this.privateContactLabel = privateContactLabel;
    this.sim1Label = sim1Label;
    this.sim1SrProvider = sim1SrProvider;
    this.sim1Status = sim1Status;
    this.sim2Label = sim2Label;
    this.sim2SrProvider = sim2SrProvider;
    this.sim2Status = sim2Status;
    this.synchronizationId = synchronizationId;
    this.synchronizationLabel = synchronizationLabel;
    this.totalContactId = totalContactId;
    this.totalContactLabel = totalContactLabel;
    this.userLabel = userLabel;
    this.userLabelId = userLabelId;
  }

  /**
   * Satisfies ViewBinding by returning the root of the bound tree, which is the view a caller
   * shows or attaches.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout params on the layout's root element are not applied;
   * use the three-argument form when the tree goes into a known container.
   */
  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so during inflation the
    // parent only supplies layout params; attaching is a separate step below.
    View root = inflater.inflate(R.layout.home_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      // Example: if the first view is found but bottom_nav_linear_layout is absent, the break
      // leaves id equal to R.id.bottom_nav_linear_layout, and the later lookups never run.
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

      // Taken from the root by cast rather than by id lookup, so no null check is needed; a root
      // of another type throws ClassCastException here, after the first two lookups have already
      // succeeded.
      ConstraintLayout invoicesLayout = (ConstraintLayout) rootView;

      id = R.id.line1;
      LinearLayout line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = rootView.findViewById(id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.private_contact_id;
      TextView privateContactId = rootView.findViewById(id);
      if (privateContactId == null) {
        break missingId;
      }

      id = R.id.private_contact_label;
      TextView privateContactLabel = rootView.findViewById(id);
      if (privateContactLabel == null) {
        break missingId;
      }

      id = R.id.sim_1_label;
      TextView sim1Label = rootView.findViewById(id);
      if (sim1Label == null) {
        break missingId;
      }

      id = R.id.sim_1_sr_provider;
      TextView sim1SrProvider = rootView.findViewById(id);
      if (sim1SrProvider == null) {
        break missingId;
      }

      id = R.id.sim_1_status;
      TextView sim1Status = rootView.findViewById(id);
      if (sim1Status == null) {
        break missingId;
      }

      id = R.id.sim_2_label;
      TextView sim2Label = rootView.findViewById(id);
      if (sim2Label == null) {
        break missingId;
      }

      id = R.id.sim_2_sr_provider;
      TextView sim2SrProvider = rootView.findViewById(id);
      if (sim2SrProvider == null) {
        break missingId;
      }

      id = R.id.sim_2_status;
      TextView sim2Status = rootView.findViewById(id);
      if (sim2Status == null) {
        break missingId;
      }

      id = R.id.synchronization_id;
      TextView synchronizationId = rootView.findViewById(id);
      if (synchronizationId == null) {
        break missingId;
      }

      id = R.id.synchronization_label;
      TextView synchronizationLabel = rootView.findViewById(id);
      if (synchronizationLabel == null) {
        break missingId;
      }

      id = R.id.total_contact_id;
      TextView totalContactId = rootView.findViewById(id);
      if (totalContactId == null) {
        break missingId;
      }

      id = R.id.total_contact_label;
      TextView totalContactLabel = rootView.findViewById(id);
      if (totalContactLabel == null) {
        break missingId;
      }

      id = R.id.user_label;
      TextView userLabel = rootView.findViewById(id);
      if (userLabel == null) {
        break missingId;
      }

      id = R.id.user_label_id;
      TextView userLabelId = rootView.findViewById(id);
      if (userLabelId == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the root is passed twice, as rootView
      // and as invoicesLayout.
      return new HomeActivityBinding((ConstraintLayout) rootView, actionBarLinearLayout,
          bottomNavLinearLayout, invoicesLayout, line1, linearLayout, linearLayout5,
          privateContactId, privateContactLabel, sim1Label, sim1SrProvider, sim1Status, sim2Label,
          sim2SrProvider, sim2Status, synchronizationId, synchronizationLabel, totalContactId,
          totalContactLabel, userLabel, userLabelId);
    }
    // Turns the numeric id into its resource name for the message; only the first missing view in
    // lookup order is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with NullPointerException rather than returning null, so callers never receive a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
