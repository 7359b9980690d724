/*
 * Connects the activity_user_label layout to seven typed fields, including a text input, a
 * checkbox and several text views. Callers either inflate the layout through one of the two
 * inflate overloads, which end in bind, or call bind on a tree they already hold. bind searches
 * the root for every view, stops at the first one that is absent and throws, so a constructed
 * binding holds all seven. The root is cast to ConstraintLayout and is returned unchanged by
 * getRoot.
 */
package com.evvenix.call.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evvenix.call.manager.R;

public final class ActivityUserLabelBinding implements ViewBinding {
  /**
   * Held privately so getRoot is the single way to reach the root, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionBarLinearLayout;

  @NonNull
  public final LinearLayout bottomNavLinearLayout;

  @NonNull
  public final TextView labelSetByUserTv;

  /**
   * userLabelEdittext and the other public views are final and non-null once bind returns; callers
   * can change the state of these views but cannot reassign the fields.
   */
  @NonNull
  public final EditText userLabelEdittext;

  @NonNull
  public final LinearLayout userLabelPanel;

  @NonNull
  public final TextView userLabelValueAfterSet;

  @NonNull
  public final CheckBox warningCheckboxMarkAsPrivate;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivityUserLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBarLinearLayout, @NonNull LinearLayout bottomNavLinearLayout,
      @NonNull TextView labelSetByUserTv, @NonNull EditText userLabelEdittext,
      @NonNull LinearLayout userLabelPanel, @NonNull TextView userLabelValueAfterSet,
      @NonNull CheckBox warningCheckboxMarkAsPrivate) {
    this.rootView = rootView;
    this.actionBarLinearLayout = actionBarLinearLayout;
    this.bottomNavLinearLayout = bottomNavLinearLayout;
    this.labelSetByUserTv = labelSetByUserTv;
    this.userLabelEdittext = userLabelEdittext;
    this.userLabelPanel = userLabelPanel;
    this.userLabelValueAfterSet = userLabelValueAfterSet;
    this.warningCheckboxMarkAsPrivate = warningCheckboxMarkAsPrivate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's layout attributes from the XML
    // are not applied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than the parent.
    // Attaching is done afterwards by addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserLabelBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    // Checks follow field order. If user_label_edittext and user_label_panel were both missing,
    // only user_label_edittext would be reported, because the break happens at the first null.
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

      id = R.id.label_set_by_user_tv;
      TextView labelSetByUserTv = rootView.findViewById(id);
      if (labelSetByUserTv == null) {
        break missingId;
      }

      id = R.id.user_label_edittext;
      EditText userLabelEdittext = rootView.findViewById(id);
      if (userLabelEdittext == null) {
        break missingId;
      }

      id = R.id.user_label_panel;
      LinearLayout userLabelPanel = rootView.findViewById(id);
      if (userLabelPanel == null) {
        break missingId;
      }

      id = R.id.user_label_value_after_set;
      TextView userLabelValueAfterSet = rootView.findViewById(id);
      if (userLabelValueAfterSet == null) {
        break missingId;
      }

      id = R.id.warning_checkbox_mark_as_private;
      CheckBox warningCheckboxMarkAsPrivate = rootView.findViewById(id);
      if (warningCheckboxMarkAsPrivate == null) {
        break missingId;
      }

      // Runs only when all seven views exist; a root of any type other than ConstraintLayout
      // throws ClassCastException at the cast.
      return new ActivityUserLabelBinding((ConstraintLayout) rootView, actionBarLinearLayout,
          bottomNavLinearLayout, labelSetByUserTv, userLabelEdittext, userLabelPanel,
          userLabelValueAfterSet, warningCheckboxMarkAsPrivate);
    }
    // Turns the ID into a readable name, for example
    // "com.evvenix.call.manager:id/warning_checkbox_mark_as_private" when that checkbox is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
