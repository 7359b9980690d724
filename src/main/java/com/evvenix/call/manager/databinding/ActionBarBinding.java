package com.evvenix.call.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evvenix.call.manager.R;

/**
 * A view binding class for the layout file <code>action_bar.xml</code>.
 */
public final class ActionBarBinding implements ViewBinding {
  /**
   * The root of action_bar.xml must be a ConstraintLayout, because bind casts it without checking.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerToolbar;

  @NonNull
  public final ImageView imageView;

  private ActionBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerToolbar, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.containerToolbar = containerToolbar;
    this.imageView = imageView;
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
  public static ActionBarBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand. inflate(..., true) would
    // return the parent instead of the layout root.
    View root = inflater.inflate(R.layout.action_bar, parent, false);
    // parent may be null only when attachToParent is false. Otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code rootView} and returns the instance of the {@see ActionBarBinding}.
   *
   * @param rootView The view to bind to a new ActionBarBinding object.
   *
   * @return The instance of the binding that has been bound to the view provided.
   * @throws NullPointerException if a required view is missing.
   */
  @NonNull
  public static ActionBarBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up when a check fails, so the exception names the first missing
    // view in lookup order.
    int id;
    missingId: {
      id = R.id.container_toolbar;
      LinearLayout containerToolbar = rootView.findViewById(id);
      if (containerToolbar == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // Both views are non-null here. The cast throws ClassCastException if the layout root is not
      // a ConstraintLayout.
      return new ActionBarBinding((ConstraintLayout) rootView, containerToolbar, imageView);
    }
    // getResourceName gives "package:type/entry", for example
    // "com.evvenix.call.manager:id/imageView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
