/*
 * Binds the dialog_pending_transaction layout, rooted in a ConstraintLayout, to typed fields for a
 * close image, a details TextView and a RemoteStringTextView pay control. inflate builds the view
 * tree and forwards it to bind; bind resolves the three children by id in a fixed order and only
 * then calls the constructor. Any absent child ends binding with an exception naming it, so no
 * partial binding is ever returned.
 */
package gr.garrorel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.core.framework.views.RemoteStringTextView;
import gr.garrorel.home.R;

public final class DialogPendingTransactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogPendingTransactionCloseImageView;

  @NonNull
  public final TextView dialogPendingTransactionDetailsTextView;

  @NonNull
  public final RemoteStringTextView dialogPendingTransactionPayTextView;

  /**
   * Private, so every instance comes from bind with all three views present.
   */
  private DialogPendingTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogPendingTransactionCloseImageView,
      @NonNull TextView dialogPendingTransactionDetailsTextView,
      @NonNull RemoteStringTextView dialogPendingTransactionPayTextView) {
    this.rootView = rootView;
    this.dialogPendingTransactionCloseImageView = dialogPendingTransactionCloseImageView;
    this.dialogPendingTransactionDetailsTextView = dialogPendingTransactionDetailsTextView;
    this.dialogPendingTransactionPayTextView = dialogPendingTransactionPayTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPendingTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPendingTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is what bind receives;
    // the parent only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.dialog_pending_transaction, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPendingTransactionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported in the exception.
    int id;
    // Order matters only for reporting: the first absent id in this sequence is the one named.
    missingId: {
      id = R.id.dialogPendingTransactionCloseImageView;
      ImageView dialogPendingTransactionCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (dialogPendingTransactionCloseImageView == null) {
        break missingId;
      }

      id = R.id.dialogPendingTransactionDetailsTextView;
      TextView dialogPendingTransactionDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogPendingTransactionDetailsTextView == null) {
        break missingId;
      }

      id = R.id.dialogPendingTransactionPayTextView;
      RemoteStringTextView dialogPendingTransactionPayTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogPendingTransactionPayTextView == null) {
        break missingId;
      }

      return new DialogPendingTransactionBinding((ConstraintLayout) rootView,
          dialogPendingTransactionCloseImageView, dialogPendingTransactionDetailsTextView,
          dialogPendingTransactionPayTextView);
    }
    // Example: if only dialogPendingTransactionPayTextView is missing, the close image and details
    // lookups pass, id holds the pay control's id, and getResourceName gives its package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
