package com.evvenix.call.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evvenix.call.manager.R;

/**
 * A view binding class for the layout file <code>activity_profile.xml</code>.
 */
public final class ActivityProfileBinding implements ViewBinding {
  /**
   * The root of activity_profile.xml must be a ConstraintLayout, because bind casts it without
   * checking. All sixteen child views are required.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionBarLinearLayout;

  @NonNull
  public final LinearLayout bottomNavLinearLayout;

  @NonNull
  public final ImageView editAddress;

  @NonNull
  public final ImageView mailImage;

  @NonNull
  public final LinearLayout mailLayout;

  @NonNull
  public final ImageView phoneImage;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final LinearLayout profilePanel;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final TextView showMap;

  @NonNull
  public final TextView userAddress;

  @NonNull
  public final TextView userMailId;

  @NonNull
  public final TextView userNameXtag;

  @NonNull
  public final TextView userPhoneNumber;

  @NonNull
  public final TextView userRating;

  @NonNull
  public final TextView userRegistrationDate;

  private ActivityProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBarLinearLayout, @NonNull LinearLayout bottomNavLinearLayout,
      @NonNull ImageView editAddress, @NonNull ImageView mailImage,
      @NonNull LinearLayout mailLayout, @NonNull ImageView phoneImage,
      @NonNull LinearLayout phoneLayout, @NonNull LinearLayout profilePanel,
      @NonNull TextView shopName, @NonNull TextView showMap, @NonNull TextView userAddress,
      @NonNull TextView userMailId, @NonNull TextView userNameXtag,
      @NonNull TextView userPhoneNumber, @NonNull TextView userRating,
      @NonNull TextView userRegistrationDate) {
    this.rootView = rootView;
    this.actionBarLinearLayout = actionBarLinearLayout;
    this.bottomNavLinearLayout = bottomNavLinearLayout;
    this.editAddress = editAddress;
    this.mailImage = mailImage;
    this.mailLayout = mailLayout;
    this.phoneImage = phoneImage;
    this.phoneLayout = phoneLayout;
    this.profilePanel = profilePanel;
    this.shopName = shopName;
    this.showMap = showMap;
    this.userAddress = userAddress;
    this.userMailId = userMailId;
    this.userNameXtag = userNameXtag;
    this.userPhoneNumber = userPhoneNumber;
    this.userRating = userRating;
    this.userRegistrationDate = userRegistrationDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates an instance of this binding class. Equivalent to calling
   * {@link #inflate(LayoutInflater, ViewGroup, boolean) inflate(inflater, null, false)}.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout.
   *
   * @return The instance of the binding that has been inflated.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates an instance of this binding class and adds its root to {@code parent} when
   * {@code attachToParent} is true.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout.
   * @param parent The parent to be used to inflate the binding layout.
   * @param attachToParent Whether the inflated root is added to {@code parent}.
   *
   * @return The instance of the binding that has been inflated.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is the layout root, which bind
    // expects.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // Passing attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code rootView} and returns the instance of the {@see ActivityProfileBinding}.
   *
   * @param rootView The view to bind to a new ActivityProfileBinding object.
   *
   * @return The instance of the binding that has been bound to the view provided.
   * @throws NullPointerException if a required view is missing.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Sixteen lookups run in this order. Any null result stops the search, and only that first
    // missing ID is reported, even if later ones are absent too.
    int id;
    missingId: {
      // The login and phone-contacts bindings require this same ID.
      id = R.id.action_bar_linear_layout;
      LinearLayout actionBarLinearLayout = rootView.findViewById(id);
      if (actionBarLinearLayout == null) {
        break missingId;
      }

      // The phone-contacts binding requires this same ID.
      id = R.id.bottom_nav_linear_layout;
      LinearLayout bottomNavLinearLayout = rootView.findViewById(id);
      if (bottomNavLinearLayout == null) {
        break missingId;
      }

      id = R.id.edit_address;
      ImageView editAddress = rootView.findViewById(id);
      if (editAddress == null) {
        break missingId;
      }

      id = R.id.mail_image;
      ImageView mailImage = rootView.findViewById(id);
      if (mailImage == null) {
        break missingId;
      }

      id = R.id.mail_layout;
      LinearLayout mailLayout = rootView.findViewById(id);
      if (mailLayout == null) {
        break missingId;
      }

      id = R.id.phone_image;
      ImageView phoneImage = rootView.findViewById(id);
      if (phoneImage == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      LinearLayout phoneLayout = rootView.findViewById(id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.profile_panel;
      LinearLayout profilePanel = rootView.findViewById(id);
      if (profilePanel == null) {
        break missingId;
      }

      id = R.id.shop_name;
      TextView shopName = rootView.findViewById(id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.show_map;
      TextView showMap = rootView.findViewById(id);
      if (showMap == null) {
        break missingId;
      }

      id = R.id.user_address;
      TextView userAddress = rootView.findViewById(id);
      if (userAddress == null) {
        break missingId;
      }

      // The ID is mixed-case user_mail_Id and maps to the field userMailId. The lookup must match
      // the layout's exact spelling.
      id = R.id.user_mail_Id;
      TextView userMailId = rootView.findViewById(id);
      if (userMailId == null) {
        break missingId;
      }

      // The layout's ID is user_name_xtag. The field name follows from it, so renaming the ID
      // renames userNameXtag.
      id = R.id.user_name_xtag;
      TextView userNameXtag = rootView.findViewById(id);
      if (userNameXtag == null) {
        break missingId;
      }

      id = R.id.user_phone_number;
      TextView userPhoneNumber = rootView.findViewById(id);
      if (userPhoneNumber == null) {
        break missingId;
      }

      id = R.id.user_rating;
      TextView userRating = rootView.findViewById(id);
      if (userRating == null) {
        break missingId;
      }

      id = R.id.user_registration_date;
      TextView userRegistrationDate = rootView.findViewById(id);
      if (userRegistrationDate == null) {
        break missingId;
      }

      // Every view is non-null here. The cast throws ClassCastException if the layout root changes
      // to a different type.
      return new ActivityProfileBinding((ConstraintLayout) rootView, actionBarLinearLayout,
          bottomNavLinearLayout, editAddress, mailImage, mailLayout, phoneImage, phoneLayout,
          profilePanel, shopName, showMap, userAddress, userMailId, userNameXtag, userPhoneNumber,
          userRating, userRegistrationDate);
    }
    // For example, a missing show_map view yields "Missing required view with ID:
    // com.evvenix.call.manager:id/show_map".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
