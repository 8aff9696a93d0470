/*
 * Binds the personal-details form layout: date, email and mobile-phone inputs, each with a
 * RemoteStringTextInputLayout, plus next and skip controls, a description text and a GDPR section.
 * inflate creates the tree from R.layout.fragment_personal_details and passes it to bind. bind
 * resolves each required view in order and throws, naming the first missing ID. The GDPR section
 * is found as a raw view and then wrapped in its own LayoutGdprCardConnectionBinding, so callers
 * reach its children through that nested holder rather than through fields here.
 */
package gr.garrorel.card_connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import gr.garrorel.card_connection.R;
import gr.garrorel.core.framework.views.RemoteStringTextInputLayout;
import gr.garrorel.core.framework.views.RemoteStringTextView;

public final class FragmentPersonalDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  /**
   * Each edit text is bound on its own, apart from the RemoteStringTextInputLayout that follows
   * it, so both IDs of every pair must exist for bind to succeed.
   */
  @NonNull
  public final TextInputEditText dateEditText;

  @NonNull
  public final RemoteStringTextInputLayout dateEditTextInputLayout;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final RemoteStringTextInputLayout emailTextInputLayout;

  @NonNull
  public final TextInputEditText mobilePhoneEditText;

  @NonNull
  public final RemoteStringTextInputLayout mobilePhoneTextInputLayout;

  @NonNull
  public final AppCompatButton nextButton;

  /**
   * Holds a nested binding rather than a View; the view found under R.id.profile_registration_gdpr
   * is what that binding wraps.
   */
  @NonNull
  public final LayoutGdprCardConnectionBinding profileRegistrationGdpr;

  @NonNull
  public final RemoteStringTextView shortDescriptionTextView;

  @NonNull
  public final TextView skipButton;

  private FragmentPersonalDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull TextInputEditText dateEditText,
      @NonNull RemoteStringTextInputLayout dateEditTextInputLayout,
      @NonNull TextInputEditText emailEditText,
      @NonNull RemoteStringTextInputLayout emailTextInputLayout,
      @NonNull TextInputEditText mobilePhoneEditText,
      @NonNull RemoteStringTextInputLayout mobilePhoneTextInputLayout,
      @NonNull AppCompatButton nextButton,
      @NonNull LayoutGdprCardConnectionBinding profileRegistrationGdpr,
      @NonNull RemoteStringTextView shortDescriptionTextView, @NonNull TextView skipButton) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.dateEditText = dateEditText;
    this.dateEditTextInputLayout = dateEditTextInputLayout;
    this.emailEditText = emailEditText;
    this.emailTextInputLayout = emailTextInputLayout;
    this.mobilePhoneEditText = mobilePhoneEditText;
    this.mobilePhoneTextInputLayout = mobilePhoneTextInputLayout;
    this.nextButton = nextButton;
    this.profileRegistrationGdpr = profileRegistrationGdpr;
    this.shortDescriptionTextView = shortDescriptionTextView;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same detached-then-attach pattern as the other layouts, so root stays the RelativeLayout
    // that bind casts.
    View root = inflater.inflate(R.layout.fragment_personal_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its ID.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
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

      id = R.id.nextButton;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.profile_registration_gdpr;
      // Looked up as a generic View because only its presence is checked here; typed access comes
      // from the nested bind below.
      View profileRegistrationGdpr = ViewBindings.findChildViewById(rootView, id);
      if (profileRegistrationGdpr == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it raises leaves this
      // method directly and skips the missingId message. In that case shortDescriptionTextView and
      // skipButton are never checked.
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

      // The nested binding object, not the raw included view, is passed for
      // profileRegistrationGdpr, matching the field's type.
      return new FragmentPersonalDetailsBinding((RelativeLayout) rootView, bottomLayout,
          dateEditText, dateEditTextInputLayout, emailEditText, emailTextInputLayout,
          mobilePhoneEditText, mobilePhoneTextInputLayout, nextButton,
          binding_profileRegistrationGdpr, shortDescriptionTextView, skipButton);
    }
    // Example: if the layout lacked emailEditText, id would hold R.id.emailEditText when the break
    // fires, and the message would end with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
