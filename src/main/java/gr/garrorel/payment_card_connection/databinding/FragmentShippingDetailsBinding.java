/*
 * Holds typed references to the root ScrollView and twenty child views of the
 * fragment_shipping_details layout. These are five TextInputEditText fields, each listed beside a
 * RemoteStringTextInputLayout, plus a region Spinner, a checkbox, and text and image views. Either
 * inflate overload ends in bind, which resolves every child by ID and hands them to the private
 * constructor, so a constructed instance never has a null field. All nine IDs that
 * FragmentSaveCardBinding looks up are looked up here too. Resource IDs are shared across a
 * module's layouts, so each class finds them in whichever layout root it is given.
 */
package gr.garrorel.payment_card_connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import gr.garrorel.core.framework.views.RemoteStringTextInputLayout;
import gr.garrorel.core.framework.views.RemoteStringTextView;
import gr.garrorel.payment_card_connection.R;

public final class FragmentShippingDetailsBinding implements ViewBinding {
  /**
   * The same object given to bind, narrowed to ScrollView and returned by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView paymentCardShipping3DSecureImageView;

  /**
   * Each TextInputEditText has a RemoteStringTextInputLayout listed right after it under the same
   * name stem. Both are looked up independently by their own IDs, so neither reference is derived
   * from the other.
   */
  @NonNull
  public final TextInputEditText paymentCardShippingAddressNumberTextInputEditText;

  @NonNull
  public final RemoteStringTextInputLayout paymentCardShippingAddressNumberTextInputLayout;

  @NonNull
  public final TextInputEditText paymentCardShippingAddressTextInputEditText;

  @NonNull
  public final RemoteStringTextInputLayout paymentCardShippingAddressTextInputLayout;

  @NonNull
  public final TextInputEditText paymentCardShippingCityTextInputEditText;

  @NonNull
  public final RemoteStringTextInputLayout paymentCardShippingCityTextInputLayout;

  @NonNull
  public final RemoteStringTextView paymentCardShippingContinueTextView;

  @NonNull
  public final TextInputEditText paymentCardShippingCountyTextInputEditText;

  @NonNull
  public final RemoteStringTextInputLayout paymentCardShippingCountyTextInputLayout;

  @NonNull
  public final RemoteStringTextView paymentCardShippingDescriptionTextView;

  @NonNull
  public final ImageView paymentCardShippingMastercardImageView;

  @NonNull
  public final TextInputEditText paymentCardShippingPostalCodeTextInputEditText;

  @NonNull
  public final RemoteStringTextInputLayout paymentCardShippingPostalCodeTextInputLayout;

  /**
   * Bound by ID like the others. This class sets no adapter or selection, so any such setup is up
   * to the caller after bind returns.
   */
  @NonNull
  public final Spinner paymentCardShippingRegionSpinner;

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
   * Private, so it runs only from bind after all twenty lookups have succeeded. It assigns each
   * reference as given, with no further checks.
   */
  private FragmentShippingDetailsBinding(@NonNull ScrollView rootView,
      @NonNull ImageView paymentCardShipping3DSecureImageView,
      @NonNull TextInputEditText paymentCardShippingAddressNumberTextInputEditText,
      @NonNull RemoteStringTextInputLayout paymentCardShippingAddressNumberTextInputLayout,
      @NonNull TextInputEditText paymentCardShippingAddressTextInputEditText,
      @NonNull RemoteStringTextInputLayout paymentCardShippingAddressTextInputLayout,
      @NonNull TextInputEditText paymentCardShippingCityTextInputEditText,
      @NonNull RemoteStringTextInputLayout paymentCardShippingCityTextInputLayout,
      @NonNull RemoteStringTextView paymentCardShippingContinueTextView,
      @NonNull TextInputEditText paymentCardShippingCountyTextInputEditText,
      @NonNull RemoteStringTextInputLayout paymentCardShippingCountyTextInputLayout,
      @NonNull RemoteStringTextView paymentCardShippingDescriptionTextView,
      @NonNull ImageView paymentCardShippingMastercardImageView,
      @NonNull TextInputEditText paymentCardShippingPostalCodeTextInputEditText,
      @NonNull RemoteStringTextInputLayout paymentCardShippingPostalCodeTextInputLayout,
      @NonNull Spinner paymentCardShippingRegionSpinner,
      @NonNull RemoteStringTextView paymentCardShippingTitleTextView,
      @NonNull RemoteStringTextView paymentCardShippingUserDetailsTextView,
      @NonNull ImageView paymentCardShippingVisaVerifiedImageView,
      @NonNull CheckBox saveCardShippingPersonalDataCheckBox,
      @NonNull RemoteStringTextView saveCardShippingPersonalDataTextView) {
    this.rootView = rootView;
    this.paymentCardShipping3DSecureImageView = paymentCardShipping3DSecureImageView;
    this.paymentCardShippingAddressNumberTextInputEditText = paymentCardShippingAddressNumberTextInputEditText;
    this.paymentCardShippingAddressNumberTextInputLayout = paymentCardShippingAddressNumberTextInputLayout;
    this.paymentCardShippingAddressTextInputEditText = paymentCardShippingAddressTextInputEditText;
    this.paymentCardShippingAddressTextInputLayout = paymentCardShippingAddressTextInputLayout;
    this.paymentCardShippingCityTextInputEditText = paymentCardShippingCityTextInputEditText;
    this.paymentCardShippingCityTextInputLayout = paymentCardShippingCityTextInputLayout;
    this.paymentCardShippingContinueTextView = paymentCardShippingContinueTextView;
    this.paymentCardShippingCountyTextInputEditText = paymentCardShippingCountyTextInputEditText;
    this.paymentCardShippingCountyTextInputLayout = paymentCardShippingCountyTextInputLayout;
    this.paymentCardShippingDescriptionTextView = paymentCardShippingDescriptionTextView;
    this.paymentCardShippingMastercardImageView = paymentCardShippingMastercardImageView;
    this.paymentCardShippingPostalCodeTextInputEditText = paymentCardShippingPostalCodeTextInputEditText;
    this.paymentCardShippingPostalCodeTextInputLayout = paymentCardShippingPostalCodeTextInputLayout;
    this.paymentCardShippingRegionSpinner = paymentCardShippingRegionSpinner;
    this.paymentCardShippingTitleTextView = paymentCardShippingTitleTextView;
    this.paymentCardShippingUserDetailsTextView = paymentCardShippingUserDetailsTextView;
    this.paymentCardShippingVisaVerifiedImageView = paymentCardShippingVisaVerifiedImageView;
    this.saveCardShippingPersonalDataCheckBox = saveCardShippingPersonalDataCheckBox;
    this.saveCardShippingPersonalDataTextView = saveCardShippingPersonalDataTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShippingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams can be generated for the root, so its layout_ attributes
    // take effect only once it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShippingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflated root, not the parent, comes back. The parent is
    // still used to create fitting LayoutParams for that root.
    View root = inflater.inflate(R.layout.fragment_shipping_details, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching first does not change the lookup, because bind searches under root, not under
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentShippingDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id is overwritten before every lookup, so on break it names the missing view. Example: if
    // the postal code input layout is absent, the thirteen lookups before it succeed, the
    // fourteenth breaks, and id stays R.id.paymentCardShippingPostalCodeTextInputLayout.
    missingId: {
      id = R.id.paymentCardShipping3DSecureImageView;
      ImageView paymentCardShipping3DSecureImageView = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardShipping3DSecureImageView == null) {
        break missingId;
      }

      // Each edit text is checked before its input layout, so if both of a pair are absent, the
      // error names the edit text's ID.
      id = R.id.paymentCardShippingAddressNumberTextInputEditText;
      TextInputEditText paymentCardShippingAddressNumberTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardShippingAddressNumberTextInputEditText == null) {
        break missingId;
      }

      id = R.id.paymentCardShippingAddressNumberTextInputLayout;
      RemoteStringTextInputLayout paymentCardShippingAddressNumberTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardShippingAddressNumberTextInputLayout == null) {
        break missingId;
      }

      id = R.id.paymentCardShippingAddressTextInputEditText;
      TextInputEditText paymentCardShippingAddressTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardShippingAddressTextInputEditText == null) {
        break missingId;
      }

      id = R.id.paymentCardShippingAddressTextInputLayout;
      RemoteStringTextInputLayout paymentCardShippingAddressTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardShippingAddressTextInputLayout == null) {
        break missingId;
      }

      id = R.id.paymentCardShippingCityTextInputEditText;
      TextInputEditText paymentCardShippingCityTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardShippingCityTextInputEditText == null) {
        break missingId;
      }

      id = R.id.paymentCardShippingCityTextInputLayout;
      RemoteStringTextInputLayout paymentCardShippingCityTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardShippingCityTextInputLayout == null) {
        break missingId;
      }

      id = R.id.paymentCardShippingContinueTextView;
      RemoteStringTextView paymentCardShippingContinueTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardShippingContinueTextView == null) {
        break missingId;
      }

      id = R.id.paymentCardShippingCountyTextInputEditText;
      TextInputEditText paymentCardShippingCountyTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardShippingCountyTextInputEditText == null) {
        break missingId;
      }

      id = R.id.paymentCardShippingCountyTextInputLayout;
      RemoteStringTextInputLayout paymentCardShippingCountyTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardShippingCountyTextInputLayout == null) {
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

      id = R.id.paymentCardShippingPostalCodeTextInputEditText;
      TextInputEditText paymentCardShippingPostalCodeTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardShippingPostalCodeTextInputEditText == null) {
        break missingId;
      }

      id = R.id.paymentCardShippingPostalCodeTextInputLayout;
      RemoteStringTextInputLayout paymentCardShippingPostalCodeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardShippingPostalCodeTextInputLayout == null) {
        break missingId;
      }

      // A view with this ID that is not a Spinner fails at this assignment with a
      // ClassCastException, rather than with the missing-view error below.
      id = R.id.paymentCardShippingRegionSpinner;
      Spinner paymentCardShippingRegionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardShippingRegionSpinner == null) {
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

      // Reached only when all twenty lookups succeeded. The ScrollView cast comes last, so a root
      // of another type fails with ClassCastException only after every child was found.
      return new FragmentShippingDetailsBinding((ScrollView) rootView,
          paymentCardShipping3DSecureImageView, paymentCardShippingAddressNumberTextInputEditText,
          paymentCardShippingAddressNumberTextInputLayout, paymentCardShippingAddressTextInputEditText,
          paymentCardShippingAddressTextInputLayout, paymentCardShippingCityTextInputEditText,
          paymentCardShippingCityTextInputLayout, paymentCardShippingContinueTextView,
          paymentCardShippingCountyTextInputEditText, paymentCardShippingCountyTextInputLayout,
          paymentCardShippingDescriptionTextView, paymentCardShippingMastercardImageView,
          paymentCardShippingPostalCodeTextInputEditText, paymentCardShippingPostalCodeTextInputLayout,
          paymentCardShippingRegionSpinner, paymentCardShippingTitleTextView,
          paymentCardShippingUserDetailsTextView, paymentCardShippingVisaVerifiedImageView,
          saveCardShippingPersonalDataCheckBox, saveCardShippingPersonalDataTextView);
    }
    // getResourceName gives the package:type/entry form, e.g. a name ending in
    // id/paymentCardShippingRegionSpinner when the spinner is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
