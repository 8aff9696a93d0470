/*
 * Wraps the dialog_delete_payment_card_confirmation layout, whose root is a LinearLayout holding
 * four RemoteStringTextView views. inflate creates the tree and passes the root to bind. bind
 * finds the four views in order and, on the first missing one, throws a NullPointerException with
 * its resource name instead of building the binding.
 */
package gr.garrorel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.core.framework.views.RemoteStringTextView;
import gr.garrorel.home.R;

public final class DialogDeletePaymentCardConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RemoteStringTextView dialogDeletePaymentCardCancelTextView;

  @NonNull
  public final RemoteStringTextView dialogDeletePaymentCardContentTextView;

  @NonNull
  public final RemoteStringTextView dialogDeletePaymentCardContinueTextView;

  @NonNull
  public final RemoteStringTextView dialogDeletePaymentCardTitleTextView;

  /**
   * Private; only bind constructs instances, after confirming all four views exist.
   */
  private DialogDeletePaymentCardConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull RemoteStringTextView dialogDeletePaymentCardCancelTextView,
      @NonNull RemoteStringTextView dialogDeletePaymentCardContentTextView,
      @NonNull RemoteStringTextView dialogDeletePaymentCardContinueTextView,
      @NonNull RemoteStringTextView dialogDeletePaymentCardTitleTextView) {
    this.rootView = rootView;
    this.dialogDeletePaymentCardCancelTextView = dialogDeletePaymentCardCancelTextView;
    this.dialogDeletePaymentCardContentTextView = dialogDeletePaymentCardContentTextView;
    this.dialogDeletePaymentCardContinueTextView = dialogDeletePaymentCardContinueTextView;
    this.dialogDeletePaymentCardTitleTextView = dialogDeletePaymentCardTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeletePaymentCardConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates without a parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeletePaymentCardConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout parameters from parent without attaching it.
    // The explicit addView keeps root as the value handed to bind, and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_delete_payment_card_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeletePaymentCardConfirmationBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported.
    int id;
    // The block exits early at the first null lookup, so id always names the view that failed.
    missingId: {
      id = R.id.dialogDeletePaymentCardCancelTextView;
      RemoteStringTextView dialogDeletePaymentCardCancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogDeletePaymentCardCancelTextView == null) {
        break missingId;
      }

      id = R.id.dialogDeletePaymentCardContentTextView;
      RemoteStringTextView dialogDeletePaymentCardContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogDeletePaymentCardContentTextView == null) {
        break missingId;
      }

      id = R.id.dialogDeletePaymentCardContinueTextView;
      RemoteStringTextView dialogDeletePaymentCardContinueTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogDeletePaymentCardContinueTextView == null) {
        break missingId;
      }

      id = R.id.dialogDeletePaymentCardTitleTextView;
      RemoteStringTextView dialogDeletePaymentCardTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogDeletePaymentCardTitleTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogDeletePaymentCardConfirmationBinding((LinearLayout) rootView,
          dialogDeletePaymentCardCancelTextView, dialogDeletePaymentCardContentTextView,
          dialogDeletePaymentCardContinueTextView, dialogDeletePaymentCardTitleTextView);
    }
    // For example, a layout without the cancel view reports
    // "gr.garrorel.home:id/dialogDeletePaymentCardCancelTextView".
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message combines the fixed prefix with the resolved resource name of the missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
