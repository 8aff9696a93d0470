/*
 * Binds the card-creation screen of CreationCardActivity: name, surname, phone, validation, email
 * and date inputs with their TextInputLayout wrappers, card images, and error and success texts.
 * It also binds five step containers and a GDPR view. Every field is looked up in the constructor
 * against one root view. unbind clears exactly that set again. The target reference is the only
 * state: it holds the activity while bindings are live and is nulled first in unbind, so unbinding
 * works once and a second attempt throws.
 */
package gr.garrorel.shellsmart.activity.card.creation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gr.garrorel.shellsmart.R;
import gr.garrorel.shellsmart.ui.textView.UnderlineTextView;

public class CreationCardActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are assigned. It is non-null only between construction and the first
   * unbind.
   */
  private CreationCardActivity target;

  /**
   * Uses the window's decor view as the root, so every id in the activity's content layout is
   * searchable. This needs setContentView to have run first.
   */
  @UiThread
  public CreationCardActivity_ViewBinding(CreationCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom. A missing id or a view of the wrong type makes ButterKnife throw
   * IllegalStateException naming the quoted field. For example, if R.id.submitRelativeLayout were
   * absent, the eighteen fields before it would stay set while it and the sixteen after it would
   * stay null.
   */
  @UiThread
  public CreationCardActivity_ViewBinding(CreationCardActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'mToolBar'", Toolbar.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.nextButton, "field 'nextButton'", AppCompatButton.class);
    // Typed as the project's UnderlineTextView, so the layout element under R.id.skipButton must
    // be that class or a subclass, or this lookup throws.
    target.skipButton = Utils.findRequiredViewAsType(source, R.id.skipButton, "field 'skipButton'", UnderlineTextView.class);
    target.focusLinearLayout = Utils.findRequiredViewAsType(source, R.id.focusLinearLayout, "field 'focusLinearLayout'", LinearLayout.class);
    target.cardImageSuccessView = Utils.findRequiredViewAsType(source, R.id.cardImageSuccessView, "field 'cardImageSuccessView'", AppCompatImageView.class);
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.nameEditText, "field 'nameEditText'", AppCompatEditText.class);
    target.surnameEditText = Utils.findRequiredViewAsType(source, R.id.surnameEditText, "field 'surnameEditText'", AppCompatEditText.class);
    target.mobilePhoneEditText = Utils.findRequiredViewAsType(source, R.id.mobilePhoneEditText, "field 'mobilePhoneEditText'", AppCompatEditText.class);
    target.phoneValidationEditText = Utils.findRequiredViewAsType(source, R.id.phoneValidationEditText, "field 'phoneValidationEditText'", AppCompatEditText.class);
    target.cardImageView = Utils.findRequiredViewAsType(source, R.id.cardImageView, "field 'cardImageView'", AppCompatImageView.class);
    target.basicInfoRelativeLayout = Utils.findRequiredViewAsType(source, R.id.basicInfoRelativeLayout, "field 'basicInfoRelativeLayout'", RelativeLayout.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.emailEditText, "field 'emailEditText'", AppCompatEditText.class);
    // The field is named birthDateEditText but binds to R.id.dateEditText. Both names must stay
    // paired across renames.
    target.birthDateEditText = Utils.findRequiredViewAsType(source, R.id.dateEditText, "field 'birthDateEditText'", AppCompatEditText.class);
    // Untyped lookups check presence only. BindCardActivity_ViewBinding binds the same
    // profile_registration_step ids, in the same order, to differently named fields, so the step
    // numbering lines up across the two screens.
    target.onAddInfoCreationCardView = Utils.findRequiredView(source, R.id.profile_registration_step_one, "field 'onAddInfoCreationCardView'");
    target.onAskForCardNumberCreationCardView = Utils.findRequiredView(source, R.id.profile_registration_step_two, "field 'onAskForCardNumberCreationCardView'");
    target.onSendOptInCreationCardView = Utils.findRequiredView(source, R.id.profile_registration_step_three, "field 'onSendOptInCreationCardView'");
    target.onSuccessCreationCardView = Utils.findRequiredView(source, R.id.profile_registration_step_four, "field 'onSuccessCreationCardView'");
    target.onCardAlreadyBindedCreationCardView = Utils.findRequiredView(source, R.id.profile_registration_step_five, "field 'onCardAlreadyBindedCreationCardView'");
    target.submitRelativeLayout = Utils.findRequiredViewAsType(source, R.id.submitRelativeLayout, "field 'submitRelativeLayout'", RelativeLayout.class);
    target.networkingProgressRelativeLayout = Utils.findRequiredViewAsType(source, R.id.networkingProgressRelativeLayout, "field 'networkingProgressRelativeLayout'", RelativeLayout.class);
    target.navigationBack = Utils.findRequiredViewAsType(source, R.id.navigationBack, "field 'navigationBack'", AppCompatImageView.class);
    // The three views below hold the phone-already-used error: its container, message and the card
    // number text shown with it. The telephone text view bound after them belongs with these too.
    target.errorPhoneUsedRelativeLayout = Utils.findRequiredViewAsType(source, R.id.errorPhoneUsedRelativeLayout, "field 'errorPhoneUsedRelativeLayout'", RelativeLayout.class);
    target.errorPhoneUsedTextView = Utils.findRequiredViewAsType(source, R.id.errorPhoneUsedTextView, "field 'errorPhoneUsedTextView'", AppCompatTextView.class);
    target.cardNumberPhoneUsedTextView = Utils.findRequiredViewAsType(source, R.id.cardNumberPhoneUsedTextView, "field 'cardNumberPhoneUsedTextView'", AppCompatTextView.class);
    target.subTitleStepFourTextView = Utils.findRequiredViewAsType(source, R.id.subTitleStepFourTextView, "field 'subTitleStepFourTextView'", AppCompatTextView.class);
    target.shortDescriptionStepFourTextView = Utils.findRequiredViewAsType(source, R.id.shortDescriptionStepFourTextView, "field 'shortDescriptionStepFourTextView'", AppCompatTextView.class);
    target.telephonePhoneUsedTextView = Utils.findRequiredViewAsType(source, R.id.telephonePhoneUsedTextView, "field 'telephonePhoneUsedTextView'", AppCompatTextView.class);
    // Six TextInputLayout wrappers follow, one for each text input bound above. Each id must
    // resolve to a TextInputLayout or the cast check throws.
    target.nameTextInputLayout = Utils.findRequiredViewAsType(source, R.id.nameTextInputLayout, "field 'nameTextInputLayout'", TextInputLayout.class);
    target.surnameEditTextInputLayout = Utils.findRequiredViewAsType(source, R.id.surnameEditTextInputLayout, "field 'surnameEditTextInputLayout'", TextInputLayout.class);
    target.mobilePhoneTextInputLayout = Utils.findRequiredViewAsType(source, R.id.mobilePhoneTextInputLayout, "field 'mobilePhoneTextInputLayout'", TextInputLayout.class);
    target.dateEditTextInputLayout = Utils.findRequiredViewAsType(source, R.id.dateEditTextInputLayout, "field 'dateEditTextInputLayout'", TextInputLayout.class);
    target.emailTextInputLayout = Utils.findRequiredViewAsType(source, R.id.emailTextInputLayout, "field 'emailTextInputLayout'", TextInputLayout.class);
    target.phoneValidationTextInputLayout = Utils.findRequiredViewAsType(source, R.id.phoneValidationTextInputLayout, "field 'phoneValidationTextInputLayout'", TextInputLayout.class);
    // acceptTermsTextView is typed AppCompatTextView, so that id's view must be that class or a
    // subclass of it.
    target.acceptTermsTextView = Utils.findRequiredViewAsType(source, R.id.acceptTermsTextView, "field 'acceptTermsTextView'", AppCompatTextView.class);
    // Bound untyped like the step containers above, so only its presence is checked.
    target.profileRegistrationGdpr = Utils.findRequiredView(source, R.id.profile_registration_gdpr, "field 'profileRegistrationGdpr'");
  }

  /**
   * Nulls all thirty-five fields the constructor assigned, in the same order. Any new binding
   * needs a matching null here, or the activity keeps a reference after unbinding. Subclasses
   * overriding this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Target is captured and cleared before the fields are nulled. A repeated call then throws
    // IllegalStateException instead of running twice.
    CreationCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.nextButton = null;
    target.skipButton = null;
    target.focusLinearLayout = null;
    target.cardImageSuccessView = null;
    target.nameEditText = null;
    target.surnameEditText = null;
    target.mobilePhoneEditText = null;
    target.phoneValidationEditText = null;
    target.cardImageView = null;
    target.basicInfoRelativeLayout = null;
    target.emailEditText = null;
    target.birthDateEditText = null;
    target.onAddInfoCreationCardView = null;
    target.onAskForCardNumberCreationCardView = null;
    target.onSendOptInCreationCardView = null;
    target.onSuccessCreationCardView = null;
    target.onCardAlreadyBindedCreationCardView = null;
    target.submitRelativeLayout = null;
    target.networkingProgressRelativeLayout = null;
    target.navigationBack = null;
    target.errorPhoneUsedRelativeLayout = null;
    target.errorPhoneUsedTextView = null;
    target.cardNumberPhoneUsedTextView = null;
    target.subTitleStepFourTextView = null;
    target.shortDescriptionStepFourTextView = null;
    target.telephonePhoneUsedTextView = null;
    target.nameTextInputLayout = null;
    target.surnameEditTextInputLayout = null;
    target.mobilePhoneTextInputLayout = null;
    target.dateEditTextInputLayout = null;
    target.emailTextInputLayout = null;
    target.phoneValidationTextInputLayout = null;
    target.acceptTermsTextView = null;
    target.profileRegistrationGdpr = null;
  }
}
