/*
 * Binds the card-binding screen of BindCardActivity: toolbar, buttons, input fields with their
 * TextInputLayout wrappers, and text and image views. It also binds five step containers and a
 * GDPR view, kept as plain View. The constructor resolves every field against one root view.
 * unbind nulls exactly that set, so the activity drops all view references at once. The target
 * field holds the activity only while bindings are live and is cleared first in unbind, so a
 * repeated unbind fails instead of passing silently.
 */
package gr.garrorel.shellsmart.activity.card.bind;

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

public class BindCardActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is non-null from construction until the first unbind and null
   * afterwards.
   */
  private BindCardActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the first required lookup throws.
   */
  @UiThread
  public BindCardActivity_ViewBinding(BindCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are resolved in the order written. Each typed lookup checks that the id exists and that
   * its view casts to the field type, and throws IllegalStateException naming the quoted field
   * otherwise. Fields before a failing lookup stay assigned and those after it stay null. The
   * activity's own references are then partly filled, even though the exception aborts
   * construction.
   */
  @UiThread
  public BindCardActivity_ViewBinding(BindCardActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'mToolBar'", Toolbar.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.nextButton, "field 'nextButton'", AppCompatButton.class);
    // skipButton is typed as the project's UnderlineTextView rather than a button class. The view
    // under R.id.skipButton must therefore be that class or a subclass, or the typed lookup
    // throws.
    target.skipButton = Utils.findRequiredViewAsType(source, R.id.skipButton, "field 'skipButton'", UnderlineTextView.class);
    target.focusLinearLayout = Utils.findRequiredViewAsType(source, R.id.focusLinearLayout, "field 'focusLinearLayout'", LinearLayout.class);
    target.cardImageSuccessView = Utils.findRequiredViewAsType(source, R.id.cardImageSuccessView, "field 'cardImageSuccessView'", AppCompatImageView.class);
    target.mobilePhoneEditText = Utils.findRequiredViewAsType(source, R.id.mobilePhoneEditText, "field 'mobilePhoneEditText'", AppCompatEditText.class);
    target.basicInfoRelativeLayout = Utils.findRequiredViewAsType(source, R.id.basicInfoRelativeLayout, "field 'basicInfoRelativeLayout'", RelativeLayout.class);
    target.phoneValidationEditText = Utils.findRequiredViewAsType(source, R.id.phoneValidationEditText, "field 'phoneValidationEditText'", AppCompatEditText.class);
    target.cardNumberEditText = Utils.findRequiredViewAsType(source, R.id.cardNumberEditText, "field 'cardNumberEditText'", AppCompatEditText.class);
    // Bound to R.id.dateEditText, not an id named after the field. Keep this pairing when
    // renaming.
    target.birthDateEditText = Utils.findRequiredViewAsType(source, R.id.dateEditText, "field 'birthDateEditText'", AppCompatEditText.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.emailEditText, "field 'emailEditText'", AppCompatEditText.class);
    // These five containers use findRequiredView, which checks only that the id exists and does no
    // cast. Ids profile_registration_step_one through step_five map in that order to
    // onAddBasicInfoBindCardView, onAskForCardNumberBindCardView, onSendOptInBindCardView,
    // onSuccessBindCardView and onCardAlreadyBindedView.
    target.onAddBasicInfoBindCardView = Utils.findRequiredView(source, R.id.profile_registration_step_one, "field 'onAddBasicInfoBindCardView'");
    target.onAskForCardNumberBindCardView = Utils.findRequiredView(source, R.id.profile_registration_step_two, "field 'onAskForCardNumberBindCardView'");
    target.onSendOptInBindCardView = Utils.findRequiredView(source, R.id.profile_registration_step_three, "field 'onSendOptInBindCardView'");
    target.onSuccessBindCardView = Utils.findRequiredView(source, R.id.profile_registration_step_four, "field 'onSuccessBindCardView'");
    target.onCardAlreadyBindedView = Utils.findRequiredView(source, R.id.profile_registration_step_five, "field 'onCardAlreadyBindedView'");
    target.networkingProgressRelativeLayout = Utils.findRequiredViewAsType(source, R.id.networkingProgressRelativeLayout, "field 'networkingProgressRelativeLayout'", RelativeLayout.class);
    target.navigationBack = Utils.findRequiredViewAsType(source, R.id.navigationBack, "field 'navigationBack'", AppCompatImageView.class);
    target.cardRelativeLayout = Utils.findRequiredViewAsType(source, R.id.cardRelativeLayout, "field 'cardRelativeLayout'", RelativeLayout.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.errorTextView, "field 'errorTextView'", AppCompatTextView.class);
    target.cardNumberTextView = Utils.findRequiredViewAsType(source, R.id.cardNumberTextView, "field 'cardNumberTextView'", AppCompatTextView.class);
    target.subTitleStepFourTextView = Utils.findRequiredViewAsType(source, R.id.subTitleStepFourTextView, "field 'subTitleStepFourTextView'", AppCompatTextView.class);
    target.shortDescriptionStepFourTextView = Utils.findRequiredViewAsType(source, R.id.shortDescriptionStepFourTextView, "field 'shortDescriptionStepFourTextView'", AppCompatTextView.class);
    target.telephoneTextView = Utils.findRequiredViewAsType(source, R.id.telephoneTextView, "field 'telephoneTextView'", AppCompatTextView.class);
    target.cardImageView = Utils.findRequiredViewAsType(source, R.id.cardImageView, "field 'cardImageView'", AppCompatImageView.class);
    // The five TextInputLayout fields wrap the phone, date, email, card number and validation
    // inputs bound above. Each one's id must resolve to a TextInputLayout.
    target.mobilePhoneTextInputLayout = Utils.findRequiredViewAsType(source, R.id.mobilePhoneTextInputLayout, "field 'mobilePhoneTextInputLayout'", TextInputLayout.class);
    target.dateEditTextInputLayout = Utils.findRequiredViewAsType(source, R.id.dateEditTextInputLayout, "field 'dateEditTextInputLayout'", TextInputLayout.class);
    target.emailTextInputLayout = Utils.findRequiredViewAsType(source, R.id.emailTextInputLayout, "field 'emailTextInputLayout'", TextInputLayout.class);
    target.cardNumberEditTextInputLayout = Utils.findRequiredViewAsType(source, R.id.cardNumberEditTextInputLayout, "field 'cardNumberEditTextInputLayout'", TextInputLayout.class);
    target.phoneValidationTextInputLayout = Utils.findRequiredViewAsType(source, R.id.phoneValidationTextInputLayout, "field 'phoneValidationTextInputLayout'", TextInputLayout.class);
    // Bound untyped like the step containers, so only its presence in the layout is checked.
    target.profileRegistrationGdpr = Utils.findRequiredView(source, R.id.profile_registration_gdpr, "field 'profileRegistrationGdpr'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is read and cleared before any field is touched. A second call therefore hits the
    // null check and throws instead of nulling fields again.
    BindCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.nextButton = null;
    target.skipButton = null;
    target.focusLinearLayout = null;
    target.cardImageSuccessView = null;
    target.mobilePhoneEditText = null;
    target.basicInfoRelativeLayout = null;
    target.phoneValidationEditText = null;
    target.cardNumberEditText = null;
    target.birthDateEditText = null;
    target.emailEditText = null;
    target.onAddBasicInfoBindCardView = null;
    target.onAskForCardNumberBindCardView = null;
    target.onSendOptInBindCardView = null;
    target.onSuccessBindCardView = null;
    target.onCardAlreadyBindedView = null;
    target.networkingProgressRelativeLayout = null;
    target.navigationBack = null;
    target.cardRelativeLayout = null;
    target.errorTextView = null;
    target.cardNumberTextView = null;
    target.subTitleStepFourTextView = null;
    target.shortDescriptionStepFourTextView = null;
    target.telephoneTextView = null;
    target.cardImageView = null;
    target.mobilePhoneTextInputLayout = null;
    target.dateEditTextInputLayout = null;
    target.emailTextInputLayout = null;
    target.cardNumberEditTextInputLayout = null;
    target.phoneValidationTextInputLayout = null;
    target.profileRegistrationGdpr = null;
  }
}
