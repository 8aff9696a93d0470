/*
 * Binds the card barcode dialog layout, whose root is a ConstraintLayout, to two ImageView fields:
 * one for the close control and one for the barcode image. Both inflate methods end in bind, which
 * looks up the two ids in order and throws a NullPointerException naming the first one absent.
 */
package gr.garrorel.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.account.R;

public final class DialogCardBarcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogCardBarcodeCloseImageView;

  @NonNull
  public final ImageView dialogCardBarcodeImageView;

  /**
   * Private so that only bind can create an instance, and only after both lookups succeed.
   */
  private DialogCardBarcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogCardBarcodeCloseImageView,
      @NonNull ImageView dialogCardBarcodeImageView) {
    this.rootView = rootView;
    this.dialogCardBarcodeCloseImageView = dialogCardBarcodeCloseImageView;
    this.dialogCardBarcodeImageView = dialogCardBarcodeImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCardBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCardBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand only when asked, so root stays the layout's own
    // ConstraintLayout even when a parent is given.
    View root = inflater.inflate(R.layout.dialog_card_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCardBarcodeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialogCardBarcodeCloseImageView;
      ImageView dialogCardBarcodeCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (dialogCardBarcodeCloseImageView == null) {
        break missingId;
      }

      // Reached only when the close image was found. If both views are absent, the error reports
      // dialogCardBarcodeCloseImageView because it is checked first.
      id = R.id.dialogCardBarcodeImageView;
      ImageView dialogCardBarcodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (dialogCardBarcodeImageView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new DialogCardBarcodeBinding((ConstraintLayout) rootView,
          dialogCardBarcodeCloseImageView, dialogCardBarcodeImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
