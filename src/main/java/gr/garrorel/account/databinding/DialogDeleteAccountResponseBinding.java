/*
 * Binds the delete account response dialog layout, rooted in a ConstraintLayout, to six typed
 * fields. These are a button, a title and a subtitle typed as RemoteStringTextView, plus a close
 * image, a main image and an inner LinearLayout. The inflate overloads inflate the layout
 * detached, add it to a parent if asked, then call bind. bind checks the six ids in a fixed order
 * and builds the object only when all are found. Otherwise it throws a NullPointerException naming
 * the first id it could not find.
 */
package gr.garrorel.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.account.R;
import gr.garrorel.core.framework.views.RemoteStringTextView;

public final class DialogDeleteAccountResponseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RemoteStringTextView dialogDeleteButton;

  @NonNull
  public final ImageView dialogDeleteCloseImageView;

  @NonNull
  public final ImageView dialogDeleteImageView;

  @NonNull
  public final RemoteStringTextView dialogDeleteSubtitleTextView;

  @NonNull
  public final RemoteStringTextView dialogDeleteTitleTextView;

  /**
   * A container inside the root, found by id like the other fields. The root itself is never
   * matched by these lookups and is reached only through getRoot.
   */
  @NonNull
  public final LinearLayout linearLayoutDialog;

  /**
   * Private so instances come only from bind, which ensures all six arguments are non-null.
   */
  private DialogDeleteAccountResponseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RemoteStringTextView dialogDeleteButton,
      @NonNull ImageView dialogDeleteCloseImageView, @NonNull ImageView dialogDeleteImageView,
      @NonNull RemoteStringTextView dialogDeleteSubtitleTextView,
      @NonNull RemoteStringTextView dialogDeleteTitleTextView,
      @NonNull LinearLayout linearLayoutDialog) {
    this.rootView = rootView;
    this.dialogDeleteButton = dialogDeleteButton;
    this.dialogDeleteCloseImageView = dialogDeleteCloseImageView;
    this.dialogDeleteImageView = dialogDeleteImageView;
    this.dialogDeleteSubtitleTextView = dialogDeleteSubtitleTextView;
    this.dialogDeleteTitleTextView = dialogDeleteTitleTextView;
    this.linearLayoutDialog = linearLayoutDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteAccountResponseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteAccountResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_delete_account_response, parent, false);
    if (attachToParent) {
      // addView runs before bind, so if a lookup then fails, the root is already inside the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteAccountResponseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The button is checked first. If both it and the title are absent, the message names
      // dialogDeleteButton and the title is never looked up.
      id = R.id.dialogDeleteButton;
      RemoteStringTextView dialogDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogDeleteButton == null) {
        break missingId;
      }

      id = R.id.dialogDeleteCloseImageView;
      ImageView dialogDeleteCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (dialogDeleteCloseImageView == null) {
        break missingId;
      }

      id = R.id.dialogDeleteImageView;
      ImageView dialogDeleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (dialogDeleteImageView == null) {
        break missingId;
      }

      id = R.id.dialogDeleteSubtitleTextView;
      RemoteStringTextView dialogDeleteSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogDeleteSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.dialogDeleteTitleTextView;
      RemoteStringTextView dialogDeleteTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogDeleteTitleTextView == null) {
        break missingId;
      }

      // Checked last; reaching the constructor below means all six lookups returned non-null.
      id = R.id.linearLayoutDialog;
      LinearLayout linearLayoutDialog = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDialog == null) {
        break missingId;
      }

      return new DialogDeleteAccountResponseBinding((ConstraintLayout) rootView, dialogDeleteButton,
          dialogDeleteCloseImageView, dialogDeleteImageView, dialogDeleteSubtitleTextView,
          dialogDeleteTitleTextView, linearLayoutDialog);
    }
    // Converts the id held at the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
