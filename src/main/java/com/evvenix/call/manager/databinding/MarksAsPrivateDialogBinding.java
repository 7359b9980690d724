/*
 * Binds the views of the marks_as_private_dialog layout to typed fields. inflate builds the tree
 * and passes it to bind, which looks up the four required child ids in order. bind throws
 * NullPointerException naming the first id it cannot find, so a returned instance has no null
 * fields. The root must be a LinearLayout, because bind casts it to one.
 */
package com.evvenix.call.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvenix.call.manager.R;

public final class MarksAsPrivateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView callType;

  @NonNull
  public final CheckBox checkboxMarksAsPrivate;

  /**
   * The root view itself, assigned by cast in bind, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout marksAsPrivate;

  @NonNull
  public final TextView phLabel;

  @NonNull
  public final TextView phoneNumber;

  private MarksAsPrivateDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView callType,
      @NonNull CheckBox checkboxMarksAsPrivate, @NonNull LinearLayout marksAsPrivate,
      @NonNull TextView phLabel, @NonNull TextView phoneNumber) {
    this.rootView = rootView;
    this.callType = callType;
    this.checkboxMarksAsPrivate = checkboxMarksAsPrivate;
    this.marksAsPrivate = marksAsPrivate;
    this.phLabel = phLabel;
    this.phoneNumber = phoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarksAsPrivateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarksAsPrivateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; when attaching is requested,
    // addView below does it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.marks_as_private_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarksAsPrivateDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.callType;
      TextView callType = rootView.findViewById(id);
      if (callType == null) {
        break missingId;
      }

      id = R.id.checkbox_marks_as_private;
      CheckBox checkboxMarksAsPrivate = rootView.findViewById(id);
      if (checkboxMarksAsPrivate == null) {
        break missingId;
      }

      // Cast instead of lookup: no null check is needed, and a root of another type throws
      // ClassCastException here, after the callType and checkbox lookups have already run.
      LinearLayout marksAsPrivate = (LinearLayout) rootView;

      id = R.id.ph_label;
      TextView phLabel = rootView.findViewById(id);
      if (phLabel == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = rootView.findViewById(id);
      if (phoneNumber == null) {
        break missingId;
      }

      return new MarksAsPrivateDialogBinding((LinearLayout) rootView, callType,
          checkboxMarksAsPrivate, marksAsPrivate, phLabel, phoneNumber);
    }
    // Only the first missing id in lookup order is named; for example, if both ph_label and
    // phone_number are absent, the message names ph_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
