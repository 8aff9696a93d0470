/*
 * Maps the dialog_coupon_win layout onto six typed view fields. inflate creates the tree and then
 * calls bind, which can also be used on an existing tree. bind checks each required view in turn,
 * builds the binding only when all six are present, and otherwise throws a NullPointerException
 * carrying the first missing resource name.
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

public final class DialogCouponWinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogCouponWinCloseImageView;

  @NonNull
  public final TextView dialogCouponWinExpirationDateTextView;

  @NonNull
  public final ImageView dialogCouponWinImageView;

  @NonNull
  public final TextView dialogCouponWinPrizesTextView;

  /**
   * Typed as RemoteStringTextView, so the layout must declare that class for this id or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RemoteStringTextView dialogCouponWinSeeTicketsButton;

  @NonNull
  public final RemoteStringTextView dialogCouponWinTitleTextView;

  /**
   * Private; bind is the only caller and passes views that are already checked for null.
   */
  private DialogCouponWinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogCouponWinCloseImageView,
      @NonNull TextView dialogCouponWinExpirationDateTextView,
      @NonNull ImageView dialogCouponWinImageView, @NonNull TextView dialogCouponWinPrizesTextView,
      @NonNull RemoteStringTextView dialogCouponWinSeeTicketsButton,
      @NonNull RemoteStringTextView dialogCouponWinTitleTextView) {
    this.rootView = rootView;
    this.dialogCouponWinCloseImageView = dialogCouponWinCloseImageView;
    this.dialogCouponWinExpirationDateTextView = dialogCouponWinExpirationDateTextView;
    this.dialogCouponWinImageView = dialogCouponWinImageView;
    this.dialogCouponWinPrizesTextView = dialogCouponWinPrizesTextView;
    this.dialogCouponWinSeeTicketsButton = dialogCouponWinSeeTicketsButton;
    this.dialogCouponWinTitleTextView = dialogCouponWinTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponWinBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached by passing no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Adding it afterwards keeps root as the
    // object given to bind, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_coupon_win, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponWinBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported.
    int id;
    // The lookups run top to bottom; the first null breaks out, so views after it are never
    // searched.
    missingId: {
      id = R.id.dialogCouponWinCloseImageView;
      ImageView dialogCouponWinCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (dialogCouponWinCloseImageView == null) {
        break missingId;
      }

      id = R.id.dialogCouponWinExpirationDateTextView;
      TextView dialogCouponWinExpirationDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogCouponWinExpirationDateTextView == null) {
        break missingId;
      }

      id = R.id.dialogCouponWinImageView;
      ImageView dialogCouponWinImageView = ViewBindings.findChildViewById(rootView, id);
      if (dialogCouponWinImageView == null) {
        break missingId;
      }

      id = R.id.dialogCouponWinPrizesTextView;
      TextView dialogCouponWinPrizesTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogCouponWinPrizesTextView == null) {
        break missingId;
      }

      id = R.id.dialogCouponWinSeeTicketsButton;
      // findChildViewById returns null when no view beneath the root has the id, which triggers
      // the break just below.
      RemoteStringTextView dialogCouponWinSeeTicketsButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCouponWinSeeTicketsButton == null) {
        break missingId;
      }

      id = R.id.dialogCouponWinTitleTextView;
      RemoteStringTextView dialogCouponWinTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogCouponWinTitleTextView == null) {
        break missingId;
      }

      // All lookups passed; the root must be a ConstraintLayout for this cast to succeed.
      return new DialogCouponWinBinding((ConstraintLayout) rootView, dialogCouponWinCloseImageView,
          dialogCouponWinExpirationDateTextView, dialogCouponWinImageView,
          dialogCouponWinPrizesTextView, dialogCouponWinSeeTicketsButton,
          dialogCouponWinTitleTextView);
    }
    // The failed id is turned into its full resource name, e.g.
    // "gr.garrorel.home:id/dialogCouponWinImageView".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding with a null field can escape.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
