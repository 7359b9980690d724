/*
 * Wraps the activity_sim_config layout so an activity can reach its nine views through typed,
 * non-null fields instead of separate findViewById calls. Either inflate overload turns the layout
 * into a view tree and passes its root to bind. bind finds every view by ID, casts the root to
 * ConstraintLayout and builds the instance through the private constructor. A caller that already
 * holds an inflated tree can call bind directly, and getRoot returns that same root view.
 */
package com.evvenix.call.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evvenix.call.manager.R;

public final class ActivitySimConfigBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the View return type that
   * ViewBinding declares to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is assigned once, from a lookup that bind has already checked against
   * null, so callers can use it without their own null check.
   */
  @NonNull
  public final LinearLayout actionBarLinearLayout;

  @NonNull
  public final LinearLayout bottomNavLinearLayout;

  @NonNull
  public final ImageView sim1Img;

  @NonNull
  public final TextView sim1SrProvider;

  @NonNull
  public final ImageView sim2Img;

  @NonNull
  public final TextView sim2SrProvider;

  @NonNull
  public final LinearLayoutCompat simPanel;

  @NonNull
  public final Switch switch1;

  @NonNull
  public final Switch switch2;

  /**
   * Private, so bind is the only way to create an instance, and every instance holds all nine
   * views.
   */
  private ActivitySimConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBarLinearLayout, @NonNull LinearLayout bottomNavLinearLayout,
      @NonNull ImageView sim1Img, @NonNull TextView sim1SrProvider, @NonNull ImageView sim2Img,
      @NonNull TextView sim2SrProvider, @NonNull LinearLayoutCompat simPanel,
      @NonNull Switch switch1, @NonNull Switch switch2) {
    this.rootView = rootView;
    this.actionBarLinearLayout = actionBarLinearLayout;
    this.bottomNavLinearLayout = bottomNavLinearLayout;
    this.sim1Img = sim1Img;
    this.sim1SrProvider = sim1SrProvider;
    this.sim2Img = sim2Img;
    this.sim2SrProvider = sim2SrProvider;
    this.simPanel = simPanel;
    this.switch1 = switch1;
    this.switch2 = switch2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes from the XML are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs to search; a given parent still supplies layout parameters for that root. When
    // attachToParent is true the root is added by hand afterwards, so parent must then be non-null
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_sim_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimConfigBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    // Lookups run in field order, so when several views are absent the first one in this order is
    // reported: with both sim1_img and switch1 missing, id still holds sim1_img's value at the
    // break.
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

      id = R.id.sim1_img;
      ImageView sim1Img = rootView.findViewById(id);
      if (sim1Img == null) {
        break missingId;
      }

      id = R.id.sim_1_sr_provider;
      TextView sim1SrProvider = rootView.findViewById(id);
      if (sim1SrProvider == null) {
        break missingId;
      }

      id = R.id.sim2_img;
      ImageView sim2Img = rootView.findViewById(id);
      if (sim2Img == null) {
        break missingId;
      }

      id = R.id.sim_2_sr_provider;
      TextView sim2SrProvider = rootView.findViewById(id);
      if (sim2SrProvider == null) {
        break missingId;
      }

      id = R.id.sim_panel;
      LinearLayoutCompat simPanel = rootView.findViewById(id);
      if (simPanel == null) {
        break missingId;
      }

      id = R.id.switch1;
      Switch switch1 = rootView.findViewById(id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.switch2;
      Switch switch2 = rootView.findViewById(id);
      if (switch2 == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other type throws
      // ClassCastException here even though every child was found.
      return new ActivitySimConfigBinding((ConstraintLayout) rootView, actionBarLinearLayout,
          bottomNavLinearLayout, sim1Img, sim1SrProvider, sim2Img, sim2SrProvider, simPanel,
          switch1, switch2);
    }
    // The label and this local both use the name missingId without clashing, since labels have
    // their own namespace. The full resource name is reported, for example
    // "com.evvenix.call.manager:id/switch2" when only switch2 is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
