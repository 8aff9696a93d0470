/*
 * Binds one row of the item_choose_payment_card layout: a LinearLayout root with a TextView and
 * two ImageViews. A row comes either from one of the inflate overloads or from passing an existing
 * row view to bind. Both paths end in bind, which finds the three children by id and throws with
 * the resource name of the first one missing.
 */
package gr.garrorel.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.payment.R;

/**
 * Holds the views of one row of R.layout.item_choose_payment_card.
 */
public final class ItemChoosePaymentCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView paymentChooseCardDigitsTextView;

  @NonNull
  public final ImageView paymentChooseCardLogoImageView;

  /**
   * The row's second ImageView, separate from the logo one; bind looks it up last.
   */
  @NonNull
  public final ImageView paymentChooseCardSelectedImageView;

  private ItemChoosePaymentCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView paymentChooseCardDigitsTextView,
      @NonNull ImageView paymentChooseCardLogoImageView,
      @NonNull ImageView paymentChooseCardSelectedImageView) {
    this.rootView = rootView;
    this.paymentChooseCardDigitsTextView = paymentChooseCardDigitsTextView;
    this.paymentChooseCardLogoImageView = paymentChooseCardLogoImageView;
    this.paymentChooseCardSelectedImageView = paymentChooseCardSelectedImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoosePaymentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ItemChoosePaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the row's own LinearLayout rather than the parent, and still
    // gives it the parent's layout params when a parent is supplied.
    View root = inflater.inflate(R.layout.item_choose_payment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoosePaymentCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup so the error path below knows which one failed. For example, if
    // the digits view is present but the logo is not, id ends as
    // R.id.paymentChooseCardLogoImageView.
    missingId: {
      id = R.id.paymentChooseCardDigitsTextView;
      TextView paymentChooseCardDigitsTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentChooseCardDigitsTextView == null) {
        break missingId;
      }

      id = R.id.paymentChooseCardLogoImageView;
      ImageView paymentChooseCardLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (paymentChooseCardLogoImageView == null) {
        break missingId;
      }

      id = R.id.paymentChooseCardSelectedImageView;
      ImageView paymentChooseCardSelectedImageView = ViewBindings.findChildViewById(rootView, id);
      if (paymentChooseCardSelectedImageView == null) {
        break missingId;
      }

      // Requires rootView to be a LinearLayout; the cast throws otherwise.
      return new ItemChoosePaymentCardBinding((LinearLayout) rootView, paymentChooseCardDigitsTextView, paymentChooseCardLogoImageView, paymentChooseCardSelectedImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
