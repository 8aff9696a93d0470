/*
 * Gives typed access to the views of the fragment_payment_result layout: a ScrollView root plus
 * nine children, seven TextViews and two ImageViews. Both inflate overloads inflate the layout
 * without attaching it and add it to the parent only on request. They then pass the root to bind.
 * bind finds each child by id and stops at the first one that is missing, throwing with its name.
 * Otherwise it hands all nine to the private constructor.
 */
package gr.garrorel.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.payment.R;

/**
 * Holds the views of R.layout.fragment_payment_result.
 */
public final class FragmentPaymentResultBinding implements ViewBinding {
  /**
   * Private root, reachable through getRoot; it is the very view passed to bind, cast to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView paymentResultCardDigitsTextView;

  @NonNull
  public final ImageView paymentResultCardLogoImageView;

  @NonNull
  public final TextView paymentResultCentralTextView;

  @NonNull
  public final TextView paymentResultExitTextView;

  @NonNull
  public final TextView paymentResultFailedDetailsTextView;

  @NonNull
  public final TextView paymentResultFailureInfoTextView;

  /**
   * One of two ImageViews, alongside paymentResultCardLogoImageView; the rest of the public fields
   * are TextViews.
   */
  @NonNull
  public final ImageView paymentResultImageView;

  @NonNull
  public final TextView paymentResultTitleTextView;

  @NonNull
  public final TextView paymentResultTotalAmountValueTextView;

  /**
   * Only bind calls this, after each of the nine lookups has returned non-null, so no field is
   * ever null.
   */
  private FragmentPaymentResultBinding(@NonNull ScrollView rootView,
      @NonNull TextView paymentResultCardDigitsTextView,
      @NonNull ImageView paymentResultCardLogoImageView,
      @NonNull TextView paymentResultCentralTextView,
      @NonNull TextView paymentResultExitTextView,
      @NonNull TextView paymentResultFailedDetailsTextView,
      @NonNull TextView paymentResultFailureInfoTextView,
      @NonNull ImageView paymentResultImageView,
      @NonNull TextView paymentResultTitleTextView,
      @NonNull TextView paymentResultTotalAmountValueTextView) {
    this.rootView = rootView;
    this.paymentResultCardDigitsTextView = paymentResultCardDigitsTextView;
    this.paymentResultCardLogoImageView = paymentResultCardLogoImageView;
    this.paymentResultCentralTextView = paymentResultCentralTextView;
    this.paymentResultExitTextView = paymentResultExitTextView;
    this.paymentResultFailedDetailsTextView = paymentResultFailedDetailsTextView;
    this.paymentResultFailureInfoTextView = paymentResultFailureInfoTextView;
    this.paymentResultImageView = paymentResultImageView;
    this.paymentResultTitleTextView = paymentResultTitleTextView;
    this.paymentResultTotalAmountValueTextView = paymentResultTotalAmountValueTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root is inflated detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentPaymentResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must not be null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentPaymentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root instead of the parent, while the
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_payment_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets every failed lookup jump to the single error path below, with id
    // still holding the id that failed.
    missingId: {
      id = R.id.paymentResultCardDigitsTextView;
      TextView paymentResultCardDigitsTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentResultCardDigitsTextView == null) {
        break missingId;
      }

      id = R.id.paymentResultCardLogoImageView;
      ImageView paymentResultCardLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (paymentResultCardLogoImageView == null) {
        break missingId;
      }

      id = R.id.paymentResultCentralTextView;
      TextView paymentResultCentralTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentResultCentralTextView == null) {
        break missingId;
      }

      id = R.id.paymentResultExitTextView;
      TextView paymentResultExitTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentResultExitTextView == null) {
        break missingId;
      }

      id = R.id.paymentResultFailedDetailsTextView;
      TextView paymentResultFailedDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentResultFailedDetailsTextView == null) {
        break missingId;
      }

      id = R.id.paymentResultFailureInfoTextView;
      TextView paymentResultFailureInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentResultFailureInfoTextView == null) {
        break missingId;
      }

      // paymentResultImageView is checked seventh; if it and every later view were missing, the
      // error would still name only this one.
      id = R.id.paymentResultImageView;
      ImageView paymentResultImageView = ViewBindings.findChildViewById(rootView, id);
      if (paymentResultImageView == null) {
        break missingId;
      }

      id = R.id.paymentResultTitleTextView;
      TextView paymentResultTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentResultTitleTextView == null) {
        break missingId;
      }

      id = R.id.paymentResultTotalAmountValueTextView;
      TextView paymentResultTotalAmountValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentResultTotalAmountValueTextView == null) {
        break missingId;
      }

      // The cast requires rootView to be this layout's ScrollView root; any other view type fails
      // here with ClassCastException.
      return new FragmentPaymentResultBinding((ScrollView) rootView, paymentResultCardDigitsTextView, paymentResultCardLogoImageView, paymentResultCentralTextView, paymentResultExitTextView, paymentResultFailedDetailsTextView, paymentResultFailureInfoTextView, paymentResultImageView, paymentResultTitleTextView, paymentResultTotalAmountValueTextView);
    }
    // Converts the id left over from the failed lookup into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A caller gets either a complete binding or an exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
