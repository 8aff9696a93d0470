/*
 * Wraps the inflated fragment_save_card layout in an object holding typed references to its root
 * ConstraintLayout and nine child views, so callers reach them without repeated lookups. Both
 * inflate overloads end in bind, which finds each child by ID and passes them to the private
 * constructor. That constructor is reached only from bind, so every exposed field is non-null once
 * an instance exists. A missing child ends the build with a NullPointerException naming that
 * view's resource, and a root of another type ends it with a ClassCastException.
 */
package gr.garrorel.payment_card_connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.garrorel.core.framework.views.RemoteStringTextView;
import gr.garrorel.payment_card_connection.R;

public final class FragmentSaveCardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same View object that was passed to bind,
   * narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView paymentCardShipping3DSecureImageView;

  @NonNull
  public final RemoteStringTextView paymentCardShippingContinueTextView;

  @NonNull
  public final RemoteStringTextView paymentCardShippingDescriptionTextView;

  @NonNull
  public final ImageView paymentCardShippingMastercardImageView;

  @NonNull
  public final RemoteStringTextView paymentCardShippingTitleTextView;

  @NonNull
  public final RemoteStringTextView paymentCardShippingUserDetailsTextView;

  @NonNull
  public final ImageView paymentCardShippingVisaVerifiedImageView;

  @NonNull
  public final CheckBox saveCardShippingPersonalDataCheckBox;

  @NonNull
  public final RemoteStringTextView saveCardShippingPersonalDataTextView;

  /**
   * Private, so instances come only from bind after each argument has been found; it stores the
   * references as given and checks nothing itself.
   */
  private FragmentSaveCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView paymentCardShipping3DSecureImageView,
      @NonNull RemoteStringTextView paymentCardShippingContinueTextView,
      @NonNull RemoteStringTextView paymentCardShippingDescriptionTextView,
      @NonNull ImageView paymentCardShippingMastercardImageView,
      @NonNull RemoteStringTextView paymentCardShippingTitleTextView,
      @NonNull RemoteStringTextView paymentCardShippingUserDetailsTextView,
      @NonNull ImageView paymentCardShippingVisaVerifiedImageView,
      @NonNull CheckBox saveCardShippingPersonalDataCheckBox,
      @NonNull RemoteStringTextView saveCardShippingPersonalDataTextView) {
    this.rootView = rootView;
    this.paymentCardShipping3DSecureImageView = paymentCardShipping3DSecureImageView;
    this.paymentCardShippingContinueTextView = paymentCardShippingContinueTextView;
    this.paymentCardShippingDescriptionTextView = paymentCardShippingDescriptionTextView;
    this.paymentCardShippingMastercardImageView = paymentCardShippingMastercardImageView;
    this.paymentCardShippingTitleTextView = paymentCardShippingTitleTextView;
    this.paymentCardShippingUserDetailsTextView = paymentCardShippingUserDetailsTextView;
    this.paymentCardShippingVisaVerifiedImageView = paymentCardShippingVisaVerifiedImageView;
    this.saveCardShippingPersonalDataCheckBox = saveCardShippingPersonalDataCheckBox;
    this.saveCardShippingPersonalDataTextView = saveCardShippingPersonalDataTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaveCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no ViewGroup to build LayoutParams from, so the
    // root's layout_ attributes are not applied until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaveCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false so that inflate returns the layout root itself rather than
    // the parent. Passing parent still lets the root get LayoutParams of the parent's type.
    // Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_save_card, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, otherwise addView throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaveCardBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each step assigns id before searching, so when a break leaves the block, id still holds the
    // view that was not found. Example: if the first four views are found but the title view is
    // absent, the fifth check breaks with id equal to R.id.paymentCardShippingTitleTextView, and
    // the four lookups after it never run.
    missingId: {
      id = R.id.paymentCardShipping3DSecureImageView;
      ImageView paymentCardShipping3DSecureImageView = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardShipping3DSecureImageView == null) {
        break missingId;
      }

      id = R.id.paymentCardShippingContinueTextView;
      RemoteStringTextView paymentCardShippingContinueTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardShippingContinueTextView == null) {
        break missingId;
      }

      id = R.id.paymentCardShippingDescriptionTextView;
      RemoteStringTextView paymentCardShippingDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardShippingDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.paymentCardShippingMastercardImageView;
      ImageView paymentCardShippingMastercardImageView = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardShippingMastercardImageView == null) {
        break missingId;
      }

      id = R.id.paymentCardShippingTitleTextView;
      RemoteStringTextView paymentCardShippingTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardShippingTitleTextView == null) {
        break missingId;
      }

      id = R.id.paymentCardShippingUserDetailsTextView;
      RemoteStringTextView paymentCardShippingUserDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardShippingUserDetailsTextView == null) {
        break missingId;
      }

      id = R.id.paymentCardShippingVisaVerifiedImageView;
      ImageView paymentCardShippingVisaVerifiedImageView = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardShippingVisaVerifiedImageView == null) {
        break missingId;
      }

      id = R.id.saveCardShippingPersonalDataCheckBox;
      CheckBox saveCardShippingPersonalDataCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (saveCardShippingPersonalDataCheckBox == null) {
        break missingId;
      }

      id = R.id.saveCardShippingPersonalDataTextView;
      RemoteStringTextView saveCardShippingPersonalDataTextView = ViewBindings.findChildViewById(rootView, id);
      if (saveCardShippingPersonalDataTextView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The ConstraintLayout cast is checked last,
      // so a root of another type fails with ClassCastException only after every child was found.
      return new FragmentSaveCardBinding((ConstraintLayout) rootView, paymentCardShipping3DSecureImageView,
          paymentCardShippingContinueTextView, paymentCardShippingDescriptionTextView,
          paymentCardShippingMastercardImageView, paymentCardShippingTitleTextView,
          paymentCardShippingUserDetailsTextView, paymentCardShippingVisaVerifiedImageView,
          saveCardShippingPersonalDataCheckBox, saveCardShippingPersonalDataTextView);
    }
    // getResourceName returns the package:type/entry form, so the message ends in
    // id/paymentCardShippingTitleTextView rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
