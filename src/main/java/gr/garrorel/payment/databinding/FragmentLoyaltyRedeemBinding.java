/*
 * Binds the ten child views of the loyalty redeem layout, whose root is a ScrollView. Either
 * inflate overload inflates the layout and passes its root to bind. bind looks up the children one
 * by one in a fixed order, breaks out on the first null, and otherwise hands all of them to the
 * private constructor. The resulting fields are final and non-null for the binding's life, so
 * callers can use them without checks.
 */
package gr.garrorel.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import gr.garrorel.payment.R;

/**
 * Holds the views of R.layout.fragment_loyalty_redeem.
 */
public final class FragmentLoyaltyRedeemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and typed as ScrollView because bind casts the inflated root to
   * that class.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The first lookup in bind; if this view is absent, the binding fails before any other child is
   * searched.
   */
  @NonNull
  public final TextView loyaltyRedeemAmountDecreaseTextView;

  @NonNull
  public final TextView loyaltyRedeemAmountIncreaseTextView;

  /**
   * The only field not typed as TextView: the view with this id must be a TextInputEditText or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextInputEditText loyaltyRedeemAmountInputEditText;

  @NonNull
  public final TextView loyaltyRedeemAvailableYellowsAmountValueTextView;

  @NonNull
  public final TextView loyaltyRedeemAvailableYellowsValueTextView;

  @NonNull
  public final TextView loyaltyRedeemCancelTextView;

  @NonNull
  public final TextView loyaltyRedeemCardCreditValueTextView;

  /**
   * Found eighth of ten, so if it is absent, seven lookups have already succeeded before the
   * failure.
   */
  @NonNull
  public final TextView loyaltyRedeemSubmitTextView;

  @NonNull
  public final TextView loyaltyRedeemTotalPaymentAmountValueTextView;

  /**
   * Looked up last; the binding is built only after this check passes.
   */
  @NonNull
  public final TextView loyaltyRedeemYellowsAmountValueTextView;

  /**
   * The arguments arrive in the same order as the lookups in bind and the field declarations.
   */
  private FragmentLoyaltyRedeemBinding(@NonNull ScrollView rootView,
      @NonNull TextView loyaltyRedeemAmountDecreaseTextView,
      @NonNull TextView loyaltyRedeemAmountIncreaseTextView,
      @NonNull TextInputEditText loyaltyRedeemAmountInputEditText,
      @NonNull TextView loyaltyRedeemAvailableYellowsAmountValueTextView,
      @NonNull TextView loyaltyRedeemAvailableYellowsValueTextView,
      @NonNull TextView loyaltyRedeemCancelTextView,
      @NonNull TextView loyaltyRedeemCardCreditValueTextView,
      @NonNull TextView loyaltyRedeemSubmitTextView,
      @NonNull TextView loyaltyRedeemTotalPaymentAmountValueTextView,
      @NonNull TextView loyaltyRedeemYellowsAmountValueTextView) {
    this.rootView = rootView;
    this.loyaltyRedeemAmountDecreaseTextView = loyaltyRedeemAmountDecreaseTextView;
    this.loyaltyRedeemAmountIncreaseTextView = loyaltyRedeemAmountIncreaseTextView;
    this.loyaltyRedeemAmountInputEditText = loyaltyRedeemAmountInputEditText;
    this.loyaltyRedeemAvailableYellowsAmountValueTextView = loyaltyRedeemAvailableYellowsAmountValueTextView;
    this.loyaltyRedeemAvailableYellowsValueTextView = loyaltyRedeemAvailableYellowsValueTextView;
    this.loyaltyRedeemCancelTextView = loyaltyRedeemCancelTextView;
    this.loyaltyRedeemCardCreditValueTextView = loyaltyRedeemCardCreditValueTextView;
    this.loyaltyRedeemSubmitTextView = loyaltyRedeemSubmitTextView;
    this.loyaltyRedeemTotalPaymentAmountValueTextView = loyaltyRedeemTotalPaymentAmountValueTextView;
    this.loyaltyRedeemYellowsAmountValueTextView = loyaltyRedeemYellowsAmountValueTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same root on every call.
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form has no parent, so no layout params come from one and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout params; attachToRoot stays false so that inflate
    // returns the layout root rather than the parent, and addView follows only when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_loyalty_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyRedeemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // At each break, id holds the id of the child just found missing. For example, if the input
    // edit text is absent, the decrease and increase views were found, the third lookup breaks,
    // and the message names loyaltyRedeemAmountInputEditText.
    missingId: {
      id = R.id.loyaltyRedeemAmountDecreaseTextView;
      TextView loyaltyRedeemAmountDecreaseTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyRedeemAmountDecreaseTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyRedeemAmountIncreaseTextView;
      TextView loyaltyRedeemAmountIncreaseTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyRedeemAmountIncreaseTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyRedeemAmountInputEditText;
      TextInputEditText loyaltyRedeemAmountInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyRedeemAmountInputEditText == null) {
        break missingId;
      }

      id = R.id.loyaltyRedeemAvailableYellowsAmountValueTextView;
      TextView loyaltyRedeemAvailableYellowsAmountValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyRedeemAvailableYellowsAmountValueTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyRedeemAvailableYellowsValueTextView;
      TextView loyaltyRedeemAvailableYellowsValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyRedeemAvailableYellowsValueTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyRedeemCancelTextView;
      TextView loyaltyRedeemCancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyRedeemCancelTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyRedeemCardCreditValueTextView;
      TextView loyaltyRedeemCardCreditValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyRedeemCardCreditValueTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyRedeemSubmitTextView;
      TextView loyaltyRedeemSubmitTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyRedeemSubmitTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyRedeemTotalPaymentAmountValueTextView;
      TextView loyaltyRedeemTotalPaymentAmountValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyRedeemTotalPaymentAmountValueTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyRedeemYellowsAmountValueTextView;
      TextView loyaltyRedeemYellowsAmountValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyRedeemYellowsAmountValueTextView == null) {
        break missingId;
      }

      return new FragmentLoyaltyRedeemBinding((ScrollView) rootView, loyaltyRedeemAmountDecreaseTextView, loyaltyRedeemAmountIncreaseTextView, loyaltyRedeemAmountInputEditText, loyaltyRedeemAvailableYellowsAmountValueTextView, loyaltyRedeemAvailableYellowsValueTextView, loyaltyRedeemCancelTextView, loyaltyRedeemCardCreditValueTextView, loyaltyRedeemSubmitTextView, loyaltyRedeemTotalPaymentAmountValueTextView, loyaltyRedeemYellowsAmountValueTextView);
    }
    // Reached only through a break; the resource name makes the failing id readable in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required child ends here, and no partial binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
