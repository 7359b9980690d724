/*
 * Binds the views of the warning_after_uncheck_mark_as_private layout, one nested LinearLayout and
 * two buttons, to typed fields. inflate builds the tree and forwards it to bind, which finds each
 * child by id in order and throws NullPointerException naming the first missing one, so a returned
 * instance has every field set. Unlike the other two bindings, no field holds the root itself; the
 * root is only cast to LinearLayout when the instance is built.
 */
package com.evvenix.call.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvenix.call.manager.R;

public final class WarningAfterUncheckMarkAsPrivateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final Button warningCheckboxNo;

  @NonNull
  public final Button warningCheckboxYes;

  private WarningAfterUncheckMarkAsPrivateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout3, @NonNull Button warningCheckboxNo,
      @NonNull Button warningCheckboxYes) {
    this.rootView = rootView;
    this.linearLayout3 = linearLayout3;
    this.warningCheckboxNo = warningCheckboxNo;
    this.warningCheckboxYes = warningCheckboxYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarningAfterUncheckMarkAsPrivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarningAfterUncheckMarkAsPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only provides layout params here; attaching, if
    // requested, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.warning_after_uncheck_mark_as_private, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order linearLayout3, warning_checkbox_no, warning_checkbox_yes; if both
   * buttons are absent, the error names warning_checkbox_no.
   */
  @NonNull
  public static WarningAfterUncheckMarkAsPrivateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = rootView.findViewById(id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.warning_checkbox_no;
      Button warningCheckboxNo = rootView.findViewById(id);
      if (warningCheckboxNo == null) {
        break missingId;
      }

      id = R.id.warning_checkbox_yes;
      Button warningCheckboxYes = rootView.findViewById(id);
      if (warningCheckboxYes == null) {
        break missingId;
      }

      // The cast happens only after all three lookups succeed, so a root of the wrong type fails
      // with ClassCastException here instead of with the missing-view error.
      return new WarningAfterUncheckMarkAsPrivateBinding((LinearLayout) rootView, linearLayout3,
          warningCheckboxNo, warningCheckboxYes);
    }
    // Resolves the id of the first missing view to its resource name, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
