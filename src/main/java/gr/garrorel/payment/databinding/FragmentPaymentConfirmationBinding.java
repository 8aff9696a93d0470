/*
 * Connects the fragment_payment_confirmation layout to typed references for its ScrollView root
 * and thirteen child views, twelve TextViews and one ImageView. A caller can inflate the layout
 * through either inflate overload, which both end in bind, or can pass an already inflated root
 * straight to bind. bind looks up each child by id, in the order the fields are declared, and
 * builds the object only once all thirteen are found. Otherwise it throws with the resource name
 * of the first id that was absent. All fields are final, so a binding stays tied to the views it
 * was built from.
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
 * Holds the views of R.layout.fragment_payment_confirmation.
 */
public final class FragmentPaymentConfirmationBinding implements ViewBinding {
  /**
   * The layout's root, private and exposed only through getRoot; bind gets it by casting the view
   * it was given, so it is the same object the caller passed in.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView paymentCalendarDateTextView;

  @NonNull
  public final TextView paymentCancelTextView;

  @NonNull
  public final TextView paymentCardDigitsTextView;

  /**
   * The only ImageView among the bound children; every other public field is a TextView.
   */
  @NonNull
  public final ImageView paymentCardLogoImageView;

  @NonNull
  public final TextView paymentChangePaymentCardTextView;

  @NonNull
  public final TextView paymentClockTimeTextView;

  @NonNull
  public final TextView paymentConfirmationTitleTextView;

  @NonNull
  public final TextView paymentCostTextView;

  @NonNull
  public final TextView paymentLitersValueTextView;

  @NonNull
  public final TextView paymentProductDescriptionTextView;

  @NonNull
  public final TextView paymentServiceLocationTextView;

  @NonNull
  public final TextView paymentSubmitTextView;

  @NonNull
  public final TextView paymentWithTextView;

  private FragmentPaymentConfirmationBinding(@NonNull ScrollView rootView,
      @NonNull TextView paymentCalendarDateTextView,
      @NonNull TextView paymentCancelTextView,
      @NonNull TextView paymentCardDigitsTextView,
      @NonNull ImageView paymentCardLogoImageView,
      @NonNull TextView paymentChangePaymentCardTextView,
      @NonNull TextView paymentClockTimeTextView,
      @NonNull TextView paymentConfirmationTitleTextView,
      @NonNull TextView paymentCostTextView,
      @NonNull TextView paymentLitersValueTextView,
      @NonNull TextView paymentProductDescriptionTextView,
      @NonNull TextView paymentServiceLocationTextView,
      @NonNull TextView paymentSubmitTextView,
      @NonNull TextView paymentWithTextView) {
    this.rootView = rootView;
    this.paymentCalendarDateTextView = paymentCalendarDateTextView;
    this.paymentCancelTextView = paymentCancelTextView;
    this.paymentCardDigitsTextView = paymentCardDigitsTextView;
    this.paymentCardLogoImageView = paymentCardLogoImageView;
    this.paymentChangePaymentCardTextView = paymentChangePaymentCardTextView;
    this.paymentClockTimeTextView = paymentClockTimeTextView;
    this.paymentConfirmationTitleTextView = paymentConfirmationTitleTextView;
    this.paymentCostTextView = paymentCostTextView;
    this.paymentLitersValueTextView = paymentLitersValueTextView;
    this.paymentProductDescriptionTextView = paymentProductDescriptionTextView;
    this.paymentServiceLocationTextView = paymentServiceLocationTextView;
    this.paymentSubmitTextView = paymentSubmitTextView;
    this.paymentWithTextView = paymentWithTextView;
  }

  /**
   * Returns the same ScrollView that was handed to bind, not a new inflation.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container;
   * use the three-argument form when a parent is known.
   */
  @NonNull
  public static FragmentPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent needs a non-null parent, since parent.addView is then called on it; passing
   * true with a null parent throws.
   */
  @NonNull
  public static FragmentPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root rather than
    // the parent, which is what bind expects; the parent is still passed so the root receives
    // layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_payment_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentConfirmationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id in id before searching, so breaking out of this block leaves id
    // naming the view that was not found; the lookups stop at the first missing one.
    missingId: {
      id = R.id.paymentCalendarDateTextView;
      TextView paymentCalendarDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentCalendarDateTextView == null) {
        break missingId;
      }

      id = R.id.paymentCancelTextView;
      TextView paymentCancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentCancelTextView == null) {
        break missingId;
      }

      id = R.id.paymentCardDigitsTextView;
      TextView paymentCardDigitsTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardDigitsTextView == null) {
        break missingId;
      }

      id = R.id.paymentCardLogoImageView;
      ImageView paymentCardLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardLogoImageView == null) {
        break missingId;
      }

      id = R.id.paymentChangePaymentCardTextView;
      TextView paymentChangePaymentCardTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentChangePaymentCardTextView == null) {
        break missingId;
      }

      id = R.id.paymentClockTimeTextView;
      TextView paymentClockTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentClockTimeTextView == null) {
        break missingId;
      }

      id = R.id.paymentConfirmationTitleTextView;
      TextView paymentConfirmationTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentConfirmationTitleTextView == null) {
        break missingId;
      }

      id = R.id.paymentCostTextView;
      TextView paymentCostTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentCostTextView == null) {
        break missingId;
      }

      id = R.id.paymentLitersValueTextView;
      TextView paymentLitersValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentLitersValueTextView == null) {
        break missingId;
      }

      id = R.id.paymentProductDescriptionTextView;
      TextView paymentProductDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentProductDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.paymentServiceLocationTextView;
      TextView paymentServiceLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentServiceLocationTextView == null) {
        break missingId;
      }

      id = R.id.paymentSubmitTextView;
      TextView paymentSubmitTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentSubmitTextView == null) {
        break missingId;
      }

      id = R.id.paymentWithTextView;
      TextView paymentWithTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentWithTextView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ScrollView, so bind must get the root of this layout, not some other
      // view that contains it.
      return new FragmentPaymentConfirmationBinding((ScrollView) rootView, paymentCalendarDateTextView, paymentCancelTextView, paymentCardDigitsTextView, paymentCardLogoImageView, paymentChangePaymentCardTextView, paymentClockTimeTextView, paymentConfirmationTitleTextView, paymentCostTextView, paymentLitersValueTextView, paymentProductDescriptionTextView, paymentServiceLocationTextView, paymentSubmitTextView, paymentWithTextView);
    }
    // getResourceName turns the saved id into its full resource name. For example, if
    // paymentCostTextView and paymentSubmitTextView were both absent, the lookups stop at the cost
    // view, so only its name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never hold a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
