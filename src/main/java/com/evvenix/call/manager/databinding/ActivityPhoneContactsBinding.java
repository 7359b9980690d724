package com.evvenix.call.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evvenix.call.manager.R;

/**
 * A view binding class for the layout file <code>activity_phone_contacts.xml</code>.
 */
public final class ActivityPhoneContactsBinding implements ViewBinding {
  /**
   * The root of activity_phone_contacts.xml must be a ConstraintLayout. It is exposed twice, as
   * rootView and as invoicesLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TableLayout ContactDetail;

  @NonNull
  public final LinearLayout actionBarLinearLayout;

  @NonNull
  public final LinearLayout bottomNavLinearLayout;

  /**
   * This is the same object as rootView, not a child view.
   */
  @NonNull
  public final ConstraintLayout invoicesLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final ImageButton searchContactByNameBtn;

  @NonNull
  public final EditText serachContactByName;

  private ActivityPhoneContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TableLayout ContactDetail, @NonNull LinearLayout actionBarLinearLayout,
      @NonNull LinearLayout bottomNavLinearLayout, @NonNull ConstraintLayout invoicesLayout,
      @NonNull LinearLayout linearLayout2, @NonNull ScrollView scrollView2,
      @NonNull ImageButton searchContactByNameBtn, @NonNull EditText serachContactByName) {
    this.rootView = rootView;
    this.ContactDetail = ContactDetail;
    this.actionBarLinearLayout = actionBarLinearLayout;
    this.bottomNavLinearLayout = bottomNavLinearLayout;
    this.invoicesLayout = invoicesLayout;
    this.linearLayout2 = linearLayout2;
    this.scrollView2 = scrollView2;
    this.searchContactByNameBtn = searchContactByNameBtn;
    this.serachContactByName = serachContactByName;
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
  public static ActivityPhoneContactsBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityPhoneContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_phone_contacts, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code rootView} and returns the instance of the
   * {@see ActivityPhoneContactsBinding}.
   *
   * @param rootView The view to bind to a new ActivityPhoneContactsBinding object.
   *
   * @return The instance of the binding that has been bound to the view provided.
   * @throws NullPointerException if a required view is missing.
   */
  @NonNull
  public static ActivityPhoneContactsBinding bind(@NonNull View rootView) {
    // Eight lookups run in this order, and the first null result decides which ID the exception
    // reports.
    int id;
    missingId: {
      id = R.id.ContactDetail;
      TableLayout ContactDetail = rootView.findViewById(id);
      if (ContactDetail == null) {
        break missingId;
      }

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

      // No lookup and no null check here. The root itself is used, so this view can never be
      // reported missing. The cast fails only if the root is not a ConstraintLayout.
      ConstraintLayout invoicesLayout = (ConstraintLayout) rootView;

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = rootView.findViewById(id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.searchContactByNameBtn;
      ImageButton searchContactByNameBtn = rootView.findViewById(id);
      if (searchContactByNameBtn == null) {
        break missingId;
      }

      // Field and ID share the layout's spelling. Renaming the ID in the layout also renames this
      // field.
      id = R.id.serachContactByName;
      EditText serachContactByName = rootView.findViewById(id);
      if (serachContactByName == null) {
        break missingId;
      }

      // rootView and invoicesLayout receive the same instance.
      return new ActivityPhoneContactsBinding((ConstraintLayout) rootView, ContactDetail,
          actionBarLinearLayout, bottomNavLinearLayout, invoicesLayout, linearLayout2, scrollView2,
          searchContactByNameBtn, serachContactByName);
    }
    // For example, a layout without scrollView2 yields "Missing required view with ID:
    // com.evvenix.call.manager:id/scrollView2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
