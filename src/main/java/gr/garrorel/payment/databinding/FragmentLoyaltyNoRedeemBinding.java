/*
 * Binds the seven text views of the no-redeem loyalty layout, whose root is a ScrollView. inflate
 * turns the layout into views and hands the root to bind, which looks up each child by id in a
 * fixed order and passes them to the private constructor. A missing child stops the lookups and
 * throws NullPointerException with that id's resource name, so a half-filled binding is never
 * returned.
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

import gr.garrorel.payment.R;

/**
 * Holds the views of R.layout.fragment_loyalty_no_redeem.
 */
public final class FragmentLoyaltyNoRedeemBinding implements ViewBinding {
  /**
   * The root that getRoot hands back; the cast in bind requires the layout root to be a
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Looked up first in bind, so if it is missing, no other child is searched.
   */
  @NonNull
  public final TextView loyaltyNoRedeemAvailableYellowsAmountValueTextView;

  @NonNull
  public final TextView loyaltyNoRedeemAvailableYellowsValueTextView;

  /**
   * Like every field here, it is typed as TextView, so the view with this id must be a TextView or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView loyaltyNoRedeemCancelTextView;

  @NonNull
  public final TextView loyaltyNoRedeemCardCreditValueTextView;

  @NonNull
  public final TextView loyaltyNoRedeemSubmitTextView;

  @NonNull
  public final TextView loyaltyNoRedeemTotalPaymentAmountValueTextView;

  @NonNull
  public final TextView loyaltyNoRedeemYellowsAmountValueTextView;

  /**
   * Private: bind is the only caller, and it passes only views that passed the null checks.
   */
  private FragmentLoyaltyNoRedeemBinding(@NonNull ScrollView rootView,
      @NonNull TextView loyaltyNoRedeemAvailableYellowsAmountValueTextView,
      @NonNull TextView loyaltyNoRedeemAvailableYellowsValueTextView,
      @NonNull TextView loyaltyNoRedeemCancelTextView,
      @NonNull TextView loyaltyNoRedeemCardCreditValueTextView,
      @NonNull TextView loyaltyNoRedeemSubmitTextView,
      @NonNull TextView loyaltyNoRedeemTotalPaymentAmountValueTextView,
      @NonNull TextView loyaltyNoRedeemYellowsAmountValueTextView) {
    this.rootView = rootView;
    this.loyaltyNoRedeemAvailableYellowsAmountValueTextView = loyaltyNoRedeemAvailableYellowsAmountValueTextView;
    this.loyaltyNoRedeemAvailableYellowsValueTextView = loyaltyNoRedeemAvailableYellowsValueTextView;
    this.loyaltyNoRedeemCancelTextView = loyaltyNoRedeemCancelTextView;
    this.loyaltyNoRedeemCardCreditValueTextView = loyaltyNoRedeemCardCreditValueTextView;
    this.loyaltyNoRedeemSubmitTextView = loyaltyNoRedeemSubmitTextView;
    this.loyaltyNoRedeemTotalPaymentAmountValueTextView = loyaltyNoRedeemTotalPaymentAmountValueTextView;
    this.loyaltyNoRedeemYellowsAmountValueTextView = loyaltyNoRedeemYellowsAmountValueTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same instance on every call.
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyNoRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyNoRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than the parent;
    // when attaching is asked for, addView below does it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_loyalty_no_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyNoRedeemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so at a break it names the first missing child. For example,
    // if only the submit view is absent, four lookups succeed, the fifth breaks, and the last two
    // never run.
    missingId: {
      id = R.id.loyaltyNoRedeemAvailableYellowsAmountValueTextView;
      TextView loyaltyNoRedeemAvailableYellowsAmountValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyNoRedeemAvailableYellowsAmountValueTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyNoRedeemAvailableYellowsValueTextView;
      TextView loyaltyNoRedeemAvailableYellowsValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyNoRedeemAvailableYellowsValueTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyNoRedeemCancelTextView;
      TextView loyaltyNoRedeemCancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyNoRedeemCancelTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyNoRedeemCardCreditValueTextView;
      TextView loyaltyNoRedeemCardCreditValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyNoRedeemCardCreditValueTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyNoRedeemSubmitTextView;
      TextView loyaltyNoRedeemSubmitTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyNoRedeemSubmitTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyNoRedeemTotalPaymentAmountValueTextView;
      TextView loyaltyNoRedeemTotalPaymentAmountValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyNoRedeemTotalPaymentAmountValueTextView == null) {
        break missingId;
      }

      id = R.id.loyaltyNoRedeemYellowsAmountValueTextView;
      TextView loyaltyNoRedeemYellowsAmountValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyNoRedeemYellowsAmountValueTextView == null) {
        break missingId;
      }

      return new FragmentLoyaltyNoRedeemBinding((ScrollView) rootView, loyaltyNoRedeemAvailableYellowsAmountValueTextView, loyaltyNoRedeemAvailableYellowsValueTextView, loyaltyNoRedeemCancelTextView, loyaltyNoRedeemCardCreditValueTextView, loyaltyNoRedeemSubmitTextView, loyaltyNoRedeemTotalPaymentAmountValueTextView, loyaltyNoRedeemYellowsAmountValueTextView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
