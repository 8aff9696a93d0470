/*
 * Binds the dialog_progress layout, rooted in a ConstraintLayout, to typed fields for a progress
 * bar and a title RemoteStringTextView. Either inflate overload ends in bind, which finds both
 * children by id and builds the binding only when both are present, throwing otherwise.
 */
package gr.garrorel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.core.framework.views.RemoteStringTextView;
import gr.garrorel.home.R;

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar dialogProgressBar;

  @NonNull
  public final RemoteStringTextView dialogTitleTextView;

  private DialogProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar dialogProgressBar,
      @NonNull RemoteStringTextView dialogTitleTextView) {
    this.rootView = rootView;
    this.dialogProgressBar = dialogProgressBar;
    this.dialogTitleTextView = dialogTitleTextView;
  }

  /**
   * Returns the root as ConstraintLayout, the class that bind casts it to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root. The optional parent only supplies
    // LayoutParams, and attaching below requires it to be non-null.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      id = R.id.dialogProgressBar;
      // A view under this id that is not a ProgressBar throws ClassCastException here rather than
      // counting as missing.
      ProgressBar dialogProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (dialogProgressBar == null) {
        break missingId;
      }

      id = R.id.dialogTitleTextView;
      RemoteStringTextView dialogTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleTextView == null) {
        break missingId;
      }

      return new DialogProgressBinding((ConstraintLayout) rootView, dialogProgressBar,
          dialogTitleTextView);
    }
    // Example: with dialogProgressBar absent, the title lookup never runs and the message names
    // only dialogProgressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
