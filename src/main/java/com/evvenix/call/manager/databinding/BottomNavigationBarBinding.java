/*
 * Binds the bottom_navigation_bar layout, whose root is a LinearLayout, to three icon views and
 * one inner LinearLayout. The inflate overloads build the tree and pass its root to bind. bind
 * looks up all four views, throws on the first one that is absent and otherwise builds the binding
 * through the private constructor.
 */
package com.evvenix.call.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvenix.call.manager.R;

public final class BottomNavigationBarBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; the cast in bind requires the bound view to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView homeIcon;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final ImageView logoutIcon;

  @NonNull
  public final ImageView profileIcon;

  private BottomNavigationBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView homeIcon,
      @NonNull LinearLayout linearLayout4, @NonNull ImageView logoutIcon,
      @NonNull ImageView profileIcon) {
    this.rootView = rootView;
    this.homeIcon = homeIcon;
    this.linearLayout4 = linearLayout4;
    this.logoutIcon = logoutIcon;
    this.profileIcon = profileIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavigationBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning this layout's root so bind can search it; when attachToParent
    // is true, parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.bottom_navigation_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNavigationBarBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    // With home_icon present and linearLayout4 missing, the break leaves id at linearLayout4's
    // value, so that is the name reported.
    missingId: {
      id = R.id.home_icon;
      ImageView homeIcon = rootView.findViewById(id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = rootView.findViewById(id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.logout_icon;
      ImageView logoutIcon = rootView.findViewById(id);
      if (logoutIcon == null) {
        break missingId;
      }

      id = R.id.profile_icon;
      ImageView profileIcon = rootView.findViewById(id);
      if (profileIcon == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even after all four
      // lookups succeed.
      return new BottomNavigationBarBinding((LinearLayout) rootView, homeIcon, linearLayout4,
          logoutIcon, profileIcon);
    }
    // Produces a message such as "Missing required view with ID:
    // com.evvenix.call.manager:id/profile_icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
