/*
 * Binds the contact_details_dialog layout, rooted at a LinearLayout, to three text views. inflate
 * builds the tree and passes it to bind. bind searches the root for each view and throws, naming
 * the first one that is absent. Otherwise it creates the binding through the private constructor
 * with all three fields set.
 */
package com.evvenix.call.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvenix.call.manager.R;

public final class ContactDetailsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contactMrkPvt;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView contactPh;

  private ContactDetailsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contactMrkPvt, @NonNull TextView contactName, @NonNull TextView contactPh) {
    this.rootView = rootView;
    this.contactMrkPvt = contactMrkPvt;
    this.contactName = contactName;
    this.contactPh = contactPh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed to inflate stays false so the returned view is the dialog layout's root. An
    // attachToParent of true with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.contact_details_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactDetailsDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    // Checks run in the order contact_mrk_pvt, contact_name, contact_ph; if the first two are both
    // missing, only contact_mrk_pvt is reported.
    missingId: {
      id = R.id.contact_mrk_pvt;
      TextView contactMrkPvt = rootView.findViewById(id);
      if (contactMrkPvt == null) {
        break missingId;
      }

      id = R.id.contact_name;
      TextView contactName = rootView.findViewById(id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.contact_ph;
      TextView contactPh = rootView.findViewById(id);
      if (contactPh == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ContactDetailsDialogBinding((LinearLayout) rootView, contactMrkPvt, contactName,
          contactPh);
    }
    // Reports the full resource name, for example "com.evvenix.call.manager:id/contact_ph"
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
