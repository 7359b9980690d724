package com.evvenix.call.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evvenix.call.manager.R;

/**
 * A view binding class for the layout file <code>activity_login.xml</code>.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The root of activity_login.xml must be a ConstraintLayout, because bind casts it without
   * checking.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionBarLinearLayout;

  @NonNull
  public final EditText email;

  @NonNull
  public final LinearLayout emailLoginForm;

  @NonNull
  public final Button emailSignInButton;

  @NonNull
  public final TextView emailSignUpButton;

  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final ProgressBar loginProgress;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView textView3;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBarLinearLayout, @NonNull EditText email,
      @NonNull LinearLayout emailLoginForm, @NonNull Button emailSignInButton,
      @NonNull TextView emailSignUpButton, @NonNull ScrollView loginForm,
      @NonNull ProgressBar loginProgress, @NonNull EditText password,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.actionBarLinearLayout = actionBarLinearLayout;
    this.email = email;
    this.emailLoginForm = emailLoginForm;
    this.emailSignInButton = emailSignInButton;
    this.emailSignUpButton = emailSignUpButton;
    this.loginForm = loginForm;
    this.loginProgress = loginProgress;
    this.password = password;
    this.textView3 = textView3;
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
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand so that bind receives the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code rootView} and returns the instance of the {@see ActivityLoginBinding}.
   *
   * @param rootView The view to bind to a new ActivityLoginBinding object.
   *
   * @return The instance of the binding that has been bound to the view provided.
   * @throws NullPointerException if a required view is missing.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Views are checked in the order below, and the first null one aborts. A layout lacking both
    // email and password reports email.
    int id;
    missingId: {
      // The phone-contacts and profile bindings require this same ID, so renaming it affects all
      // three layouts.
      id = R.id.action_bar_linear_layout;
      LinearLayout actionBarLinearLayout = rootView.findViewById(id);
      if (actionBarLinearLayout == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_login_form;
      LinearLayout emailLoginForm = rootView.findViewById(id);
      if (emailLoginForm == null) {
        break missingId;
      }

      id = R.id.email_sign_in_button;
      Button emailSignInButton = rootView.findViewById(id);
      if (emailSignInButton == null) {
        break missingId;
      }

      id = R.id.email_sign_up_button;
      TextView emailSignUpButton = rootView.findViewById(id);
      if (emailSignUpButton == null) {
        break missingId;
      }

      id = R.id.login_form;
      ScrollView loginForm = rootView.findViewById(id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.login_progress;
      ProgressBar loginProgress = rootView.findViewById(id);
      if (loginProgress == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      // All nine views are non-null at this point. The cast throws ClassCastException if the
      // layout root stops being a ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, actionBarLinearLayout, email,
          emailLoginForm, emailSignInButton, emailSignUpButton, loginForm, loginProgress, password,
          textView3);
    }
    // The message carries the full resource name, for example "Missing required view with ID:
    // com.evvenix.call.manager:id/password".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
