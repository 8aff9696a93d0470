/*
 * Gives typed access to the views of the personal details creation layout. inflate builds the
 * layout's view tree and hands its root to bind. bind looks up each required child by id, wraps
 * the included GDPR section in its own nested binding, and passes everything to the private
 * constructor. Callers then read the public final fields and use getRoot as the screen's view.
 * Instances are only made through bind, so a binding exists only when every listed view was found;
 * otherwise the first absent view stops bind with a NullPointerException naming its id.
 */
package gr.garrorel.card_connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import gr.garrorel.card_connection.R;
import gr.garrorel.core.framework.views.RemoteStringTextInputLayout;
import gr.garrorel.core.framework.views.RemoteStringTextView;

public final class FragmentPersonalDetailsCreationBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; bind casts the given
   * view to RelativeLayout to fill it, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView acceptTermsTextView;

  @NonNull
  public final TextInputEditText dateEditText;

  @NonNull
  public final RemoteStringTextInputLayout dateEditTextInputLayout;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final RemoteStringTextInputLayout emailTextInputLayout;

  @NonNull
  public final LinearLayout focusLinearLayout;

  @NonNull
  public final TextInputEditText mobilePhoneEditText;

  @NonNull
  public final RemoteStringTextInputLayout mobilePhoneTextInputLayout;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final RemoteStringTextInputLayout nameTextInputLayout;

  @NonNull
  public final AppCompatButton nextButton;

  /**
   * Holds the binding returned by LayoutGdprCardConnectionBinding.bind for the included section,
   * not the included view itself.
   */
  @NonNull
  public final LayoutGdprCardConnectionBinding profileRegistrationGdpr;

  @NonNull
  public final RemoteStringTextView shortDescriptionTextView;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final RelativeLayout submitRelativeLayout;

  @NonNull
  public final TextInputEditText surnameEditText;

  @NonNull
  public final RemoteStringTextInputLayout surnameEditTextInputLayout;

  private FragmentPersonalDetailsCreationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView acceptTermsTextView, @NonNull TextInputEditText dateEditText,
      @NonNull RemoteStringTextInputLayout dateEditTextInputLayout,
      @NonNull TextInputEditText emailEditText,
      @NonNull RemoteStringTextInputLayout emailTextInputLayout,
      @NonNull LinearLayout focusLinearLayout, @NonNull TextInputEditText mobilePhoneEditText,
      @NonNull RemoteStringTextInputLayout mobilePhoneTextInputLayout,
      @NonNull TextInputEditText nameEditText,
      @NonNull RemoteStringTextInputLayout nameTextInputLayout, @NonNull AppCompatButton nextButton,
      @NonNull LayoutGdprCardConnectionBinding profileRegistrationGdpr,
      @NonNull RemoteStringTextView shortDescriptionTextView, @NonNull TextView skipButton,
      @NonNull RelativeLayout submitRelativeLayout, @NonNull TextInputEditText surnameEditText,
      @NonNull RemoteStringTextInputLayout surnameEditTextInputLayout) {
    this.rootView = rootView;
    this.acceptTermsTextView = acceptTermsTextView;
    this.dateEditText = dateEditText;
    this.dateEditTextInputLayout = dateEditTextInputLayout;
    this.emailEditText = emailEditText;
    this.emailTextInputLayout = emailTextInputLayout;
    this.focusLinearLayout = focusLinearLayout;
    this.mobilePhoneEditText = mobilePhoneEditText;
    this.mobilePhoneTextInputLayout = mobilePhoneTextInputLayout;
    this.nameEditText = nameEditText;
    this.nameTextInputLayout = nameTextInputLayout;
    this.nextButton = nextButton;
    this.profileRegistrationGdpr = profileRegistrationGdpr;
    this.shortDescriptionTextView = shortDescriptionTextView;
    this.skipButton = skipButton;
    this.submitRelativeLayout = submitRelativeLayout;
    this.surnameEditText = surnameEditText;
    this.surnameEditTextInputLayout = surnameEditTextInputLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays unattached, so the
   * caller must add getRoot to a view hierarchy itself.
   */
  @NonNull
  public static FragmentPersonalDetailsCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalDetailsCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root receives layout params suited to that container, but
    // attachment is false so inflate returns the layout's own root rather than the parent, which
    // is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_personal_details_creation, parent, false);
    // Attaching is done by hand after inflation; when attachToParent is true, parent must be
    // non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalDetailsCreationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id in id first, so a break leaves id naming the view that was
    // missing. The order below decides which id is reported when several are absent: with both
    // nextButton and skipButton gone, nextButton is checked first, id is R.id.nextButton at the
    // break, and skipButton is never searched.
    missingId: {
      id = R.id.acceptTermsTextView;
      AppCompatTextView acceptTermsTextView = ViewBindings.findChildViewById(rootView, id);
      if (acceptTermsTextView == null) {
        break missingId;
      }

      id = R.id.dateEditText;
      TextInputEditText dateEditText = ViewBindings.findChildViewById(rootView, id);
      if (dateEditText == null) {
        break missingId;
      }

      id = R.id.dateEditTextInputLayout;
      RemoteStringTextInputLayout dateEditTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateEditTextInputLayout == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailTextInputLayout;
      RemoteStringTextInputLayout emailTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.focusLinearLayout;
      LinearLayout focusLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (focusLinearLayout == null) {
        break missingId;
      }

      id = R.id.mobilePhoneEditText;
      TextInputEditText mobilePhoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (mobilePhoneEditText == null) {
        break missingId;
      }

      id = R.id.mobilePhoneTextInputLayout;
      RemoteStringTextInputLayout mobilePhoneTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobilePhoneTextInputLayout == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      TextInputEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.nameTextInputLayout;
      RemoteStringTextInputLayout nameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.nextButton;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.profile_registration_gdpr;
      View profileRegistrationGdpr = ViewBindings.findChildViewById(rootView, id);
      if (profileRegistrationGdpr == null) {
        break missingId;
      }
      // Runs only after the null check, so LayoutGdprCardConnectionBinding.bind always gets a
      // found view; the include's id is profile_registration_gdpr while the field uses the
      // camel-case name.
      LayoutGdprCardConnectionBinding binding_profileRegistrationGdpr = LayoutGdprCardConnectionBinding.bind(profileRegistrationGdpr);

      id = R.id.shortDescriptionTextView;
      RemoteStringTextView shortDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (shortDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.skipButton;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.submitRelativeLayout;
      RelativeLayout submitRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitRelativeLayout == null) {
        break missingId;
      }

      id = R.id.surnameEditText;
      TextInputEditText surnameEditText = ViewBindings.findChildViewById(rootView, id);
      if (surnameEditText == null) {
        break missingId;
      }

      id = R.id.surnameEditTextInputLayout;
      RemoteStringTextInputLayout surnameEditTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (surnameEditTextInputLayout == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view; the cast to RelativeLayout throws
      // ClassCastException if rootView is of another type.
      return new FragmentPersonalDetailsCreationBinding((RelativeLayout) rootView, acceptTermsTextView,
          dateEditText, dateEditTextInputLayout, emailEditText, emailTextInputLayout,
          focusLinearLayout, mobilePhoneEditText, mobilePhoneTextInputLayout, nameEditText,
          nameTextInputLayout, nextButton, binding_profileRegistrationGdpr,
          shortDescriptionTextView, skipButton, submitRelativeLayout, surnameEditText,
          surnameEditTextInputLayout);
    }
    // Runs only after a break out of the block, and turns the numeric id into its resource name,
    // in package:type/entry form, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
