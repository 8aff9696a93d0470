/*
 * Drives a card-binding flow on one screen: step one collects phone, birth date and email, step
 * two a card number, step three a one-time code, step four shows success and step five an
 * already-bound card. The int field stepStateInButton holds the current step and decides what the
 * shared next button does. Server replies change the step through checkServerStateForBindCard,
 * which shows one of the five step views and hides the rest. Requests are Volley GsonRequests
 * whose URLs are filled from fields saved during validation, plus three consent flags read from a
 * GdprUtil helper. The profile-sync callback shows the success step and may send a follow-up
 * update request.
 */
package gr.garrorel.shellsmart.activity.card.bind;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.core.common.utils.common.string.StringUtils;
import android.core.common.utils.permissions.Permission;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.tagmanager.DataLayer;
import com.nispok.snackbar.Snackbar;
import com.squareup.picasso.Picasso;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import gr.garrorel.shellsmart.R;
import gr.garrorel.shellsmart.activity.common.BaseActivity;
import gr.garrorel.shellsmart.activity.home.HomeActivity;
import gr.garrorel.shellsmart.activity.welcome.WelcomeActivity;
import gr.garrorel.shellsmart.callbacks.profile.OnProfileSaveSyncCallback;
import gr.garrorel.shellsmart.common.application.CoralApplication;
import gr.garrorel.shellsmart.common.utils.AndroidUtils;
import gr.garrorel.shellsmart.common.utils.gdpr.GdprUtil;
import gr.garrorel.shellsmart.common.utils.preferences.SharedPreferencesUtils;
import gr.garrorel.shellsmart.database.profile.ProfileTable;
import gr.garrorel.shellsmart.database.profile.cards.CardsTable;
import gr.garrorel.shellsmart.network.Volley;
import gr.garrorel.shellsmart.network.error.VolleyErrorHelper;
import gr.garrorel.shellsmart.network.parser.profile.registration.RegistrationParser;
import gr.garrorel.shellsmart.network.parser.profile.registration.activationCode.RegistrationActivationCodeParser;
import gr.garrorel.shellsmart.network.parser.profile.update.UpdateParser;
import gr.garrorel.shellsmart.network.request.GsonRequest;
import gr.garrorel.shellsmart.ui.textView.UnderlineTextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * The activity receives onSuccessSaveProfileDatabase as its own OnProfileSaveSyncCallback. As its
 * own GdprUtil.IGdprUtil it also receives consent checkbox changes, which re-check whether the
 * next button is enabled.
 */
public class BindCardActivity extends BaseActivity
        implements OnProfileSaveSyncCallback, GdprUtil.IGdprUtil {

    /**
     * Used by the update customer request
     */
    private long userId;

    /**
     * Toolbar
     */

    @BindView(R.id.toolbar_actionbar)
    public Toolbar mToolBar;


    //Step one

    @BindView(R.id.profile_registration_step_one)
    public View onAddBasicInfoBindCardView;

    /**
     * Each step's input sits in a TextInputLayout, and the next-button handler shows validation
     * errors on that layout; the one exception is server response type 2, which sets the error on
     * the card edit text itself.
     */
    @BindView(R.id.mobilePhoneTextInputLayout)
    public  TextInputLayout mobilePhoneTextInputLayout;

    @BindView(R.id.mobilePhoneEditText)
    public  AppCompatEditText mobilePhoneEditText;

    @BindView(R.id.dateEditTextInputLayout)
    public  TextInputLayout dateEditTextInputLayout;

    /**
     * A click on this field opens a date picker, and onDateSet writes the chosen date as
     * dd/MM/yyyy text; step one only checks that this text is not empty.
     */
    @BindView(R.id.dateEditText)
    public  AppCompatEditText birthDateEditText;

    @BindView(R.id.emailTextInputLayout)
    public  TextInputLayout emailTextInputLayout;

    @BindView(R.id.emailEditText)
    public  AppCompatEditText emailEditText;

    /**
     * Takes focus just before the date picker opens, so focus leaves the text fields.
     */
    @BindView(R.id.focusLinearLayout)
    public LinearLayout focusLinearLayout;

    @BindView(R.id.profile_registration_gdpr)
    View profileRegistrationGdpr;

    /**
     * One button serves every step: stepStateInButton picks its click action, and GdprUtil enables
     * or disables it from the consent checkboxes.
     */
    @BindView(R.id.nextButton)
    public AppCompatButton nextButton;

    //Step two
    @BindView(R.id.profile_registration_step_two)
    public View onAskForCardNumberBindCardView;

    @BindView(R.id.basicInfoRelativeLayout)
    public RelativeLayout basicInfoRelativeLayout;

    @BindView(R.id.cardNumberTextView)
    public AppCompatTextView cardNumberTextView;

    @BindView(R.id.cardNumberEditTextInputLayout)
    public  TextInputLayout cardNumberEditTextInputLayout;

    @BindView(R.id.cardNumberEditText)
    public  AppCompatEditText cardNumberEditText;

    //Step three
    @BindView(R.id.profile_registration_step_three)
    public View onSendOptInBindCardView;

    @BindView(R.id.phoneValidationTextInputLayout)
    public  TextInputLayout phoneValidationTextInputLayout;

    @BindView(R.id.phoneValidationEditText)
    public  AppCompatEditText phoneValidationEditText;

    /**
     * Steps four and five hide it; its click saves the skip and activation flags and leaves the
     * flow.
     */
    @BindView(R.id.skipButton)
    public UnderlineTextView skipButton;

    //Step four

    @BindView(R.id.profile_registration_step_four)
    public View onSuccessBindCardView;

    /**
     * The success image is picked in onSuccessSaveProfileDatabase from the type of the first
     * stored card.
     */
    @BindView(R.id.cardImageSuccessView)
    public AppCompatImageView cardImageSuccessView;

    @BindView(R.id.subTitleStepFourTextView)
    public AppCompatTextView subTitleStepFourTextView;

    @BindView(R.id.shortDescriptionStepFourTextView)
    public AppCompatTextView shortDescriptionStepFourTextView;

    //Step Five
    @BindView(R.id.profile_registration_step_five)
    public View onCardAlreadyBindedView;

    /**
     * Card background on the already-bound step, picked from galaxyResponseCardType.
     */
    @BindView(R.id.cardImageView)
    public AppCompatImageView cardImageView;

    @BindView(R.id.cardRelativeLayout)
    public RelativeLayout cardRelativeLayout;

    /**
     * Shows the server's error message on step five and is hidden when the response carries no
     * error object.
     */
    @BindView(R.id.errorTextView)
    public AppCompatTextView errorTextView;

    /**
     * Loading view
     */

    @BindView(R.id.networkingProgressRelativeLayout)
    public RelativeLayout networkingProgressRelativeLayout;

    /**
     * Go Back Button and telephone
     */
    @BindView(R.id.navigationBack)
    public AppCompatImageView navigationBack;

    /**
     * Underlined in initPhoneCall; tapping it opens a call-confirmation dialog or requests the
     * CALL_PHONE permission.
     */
    @BindView(R.id.telephoneTextView)
    public AppCompatTextView telephoneTextView;

    /**
     * Calendar
     */
    private int datePickerYear;
    /**
     * The picker's start date is set to today in initCalendar and then overwritten by each date
     * the user picks, so reopening the picker starts at the last choice.
     */
    private int datePickerMonth;
    private int datePickerDay;
    /**
     * Holds the moment initCalendar ran and is passed to setMaxDate, so no birth date after that
     * day can be picked.
     */
    public Calendar maxCalendar;

    /**
     * Date
     */
    protected int mMonthMax;
    /**
     * Today's year, month and day, with the month zero-based as in Calendar, filled by
     * initCalendar.
     */
    protected int mDayMax;
    protected int mYearMax;

    protected int mMonthToDate;
    protected int mDayToDate;
    protected int mYearToDate;

    /**
     * Variables
     */
    public int stepStateInButton = 1;
    /**
     * Birth date in seconds (the picker's milliseconds divided by 1000), sent as-is in the bind
     * URL; it keeps this starting value until a date is picked.
     */
    public long birthDate = -2177452800L;
    /**
     * Phone as sent to the server: the prefix_msisdn string followed by the typed digits, built
     * only after step one passes validation.
     */
    public String msisdn = "";
    /**
     * Activation code from a successful bind response; reset to empty when the response's user has
     * no code.
     */
    public String validationCode = "";
    public String email = "";
    /**
     * Card number sent with each bind request: empty during step one, then the value typed in step
     * two, or replaced by a number the server returns.
     */
    public String card = "";
    /**
     * Code typed in step three, sent as the otp URL parameter.
     */
    public String opt = "";
    /**
     * Card type kept as a numeric string; step five parses it, with 0, 1 and 2 choosing the blue,
     * red and black backgrounds and empty meaning blue.
     */
    public String galaxyResponseCardType = "";
    public boolean isActivated = false;
    /**
     * Both are set from the activation response's user. When the user is upgraded and has not seen
     * the notice, the success step shows the updated-card text and sends the update request.
     */
    public boolean isProfileUpdated = false;
    public boolean isUpdatedSeen = false;
    public boolean isLocked = false;

    /**
     * Snackbar
     */
    private Snackbar snackbar;

    /**
     * Bundle
     */
    public boolean isPreviousAccountScreen;

    /**
     * Make Call
     */
    private final int REQUEST_CALL_PHONE = 2;

    /**
     * Built in the constructor with this activity and set up against the views in onCreate; every
     * request reads its three consent flags from it.
     */
    @NonNull
    private final GdprUtil gdprUtil;

    public BindCardActivity() { gdprUtil = new GdprUtil(this); }

    /** Lifecycle **/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_profile_registration);
        // Fills every @BindView field. All the init calls below touch those views, so this call
        // has to come first.
        ButterKnife.bind(this);
        gdprUtil.bind(this);

        // initCalendar must run before the picker can be used. getPassData reads the extra that
        // later decides where steps four and five and the skip button go.
        initCalendar();
        getPassData();
        initToolBar();
        // Shows only step one and attaches the next, skip and birth-date listeners.
        initLayout();
        initPhoneCall();

        // Runs after initLayout, which has already asked GdprUtil to set the next button's enabled
        // state.
        gdprUtil.initLayout(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Dismisses a snackbar that is still showing so it does not outlive the activity, then
        // drops the reference.
        super.onDestroy();
        if (snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
        }
    }

    /** OnProfileSaveSyncCallback interface **/
    @Override
    public void onSuccessSaveProfileDatabase() {
        // Ignored once the activity is finishing. This is the only place stepStateInButton becomes
        // 4, so step four appears only through this callback.
        if (!isFinishing()) {
            //Card type decides the success image
            List<CardsTable> cardsTables = CardsTable.getProfileCards();
            // A null or empty card list falls back to the blue check. A card type outside 0 to 2
            // loads nothing and leaves the view's current image.
            if (cardsTables != null && !cardsTables.isEmpty()) {
                //0 == Blue, 1 = Red and 2 = Black
                if (cardsTables.get(0).cardType == 0) {
                    Picasso.get().load(R.mipmap.ic_registration_check).into(cardImageSuccessView);
                } else if (cardsTables.get(0).cardType == 1) {
                    Picasso.get().load(R.mipmap.ic_registration_check_red).into(cardImageSuccessView);
                } else if (cardsTables.get(0).cardType == 2) {
                    Picasso.get().load(R.mipmap.ic_registration_check_black).into(cardImageSuccessView);
                }
            } else {
                Picasso.get().load(R.mipmap.ic_registration_check).into(cardImageSuccessView);
            }
            // From now on the next button leaves the flow, either to home or back to the caller,
            // as isPreviousAccountScreen decides.
            stepStateInButton = 4;
            //background
            networkingProgressRelativeLayout.setVisibility(View.GONE);
            //steps
            onAddBasicInfoBindCardView.setVisibility(View.GONE);
            onAskForCardNumberBindCardView.setVisibility(View.GONE);
            onSendOptInBindCardView.setVisibility(View.GONE);
            onSuccessBindCardView.setVisibility(View.VISIBLE);
            onCardAlreadyBindedView.setVisibility(View.GONE);
            //Go To App Button
            nextButton.setVisibility(View.VISIBLE);
            skipButton.setVisibility(View.GONE);
            nextButton.setText(getResources().getString(R.string.map_destination_clear_filters_dialog_button_text));
            skipButton.setText(getResources().getString(R.string.profile_registration_skip_button));
            // The update request sends userId, which the activation response stored, to the
            // upgrade-notification endpoint.
            if (isProfileUpdated && !isUpdatedSeen) {
                subTitleStepFourTextView.setText(R.string.profile_registration_step_four_congratulation);
                shortDescriptionStepFourTextView.setText(R.string.profile_registration_step_four_updated_card);
                //Update Profile
                addGsonUpdateCustomerRequest();
            } else {
                subTitleStepFourTextView.setText(R.string.profile_registration_step_four_subtitle);
                // A normal bind shows the standard subtitle and description and sends no further
                // request.
                shortDescriptionStepFourTextView.setText(R.string.profile_registration_step_four_description);
            }
            //Screen Name
            if (getApplication()!=null) {
                ((CoralApplication) getApplication()).setScreenToTagManager(DataLayer.mapOf(getResources().getString(R.string.screenName),
                        getResources().getString(R.string.registration_four)));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, which matches the single CALL_PHONE permission
        // requested with code 2 in initPhoneCall; when it is granted, the call confirmation dialog
        // opens right away.
        if (requestCode == REQUEST_CALL_PHONE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            makeCall();
        }
    }

    /** Get Pass Data **/

    public void getPassData(){
        // Extras can be absent. Then isPreviousAccountScreen is false, and the flow ends by
        // opening home or the welcome screen instead of returning a result.
        Bundle bundle = getIntent().getExtras();
        isPreviousAccountScreen = bundle!=null && bundle.getBoolean(getResources().getString(R.string.isPreviousAccountScreen));
    }

    /**************
     * Init ToolBar
     ***************/

    public void initToolBar() {
        // The custom toolbar replaces the action bar; its title, home and logo are turned off
        // because the navigationBack image handles navigation.
        setSupportActionBar(mToolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayUseLogoEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(false);
            // Back is wired only when an action bar exists. It opens WelcomeActivity and finishes,
            // rather than returning to whatever started this screen.
            navigationBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(BindCardActivity.this, WelcomeActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
        }
    }

    /** Layout Initialization **/
    public void initLayout() {
        // Sets the next button's starting enabled state from the consent checkboxes; later changes
        // arrive through onIGdprUtilCheckboxChecked.
        gdprUtil.enableDisableSubmitButton(nextButton, getResources());
        //Initialize step one on layout
        onAddBasicInfoBindCardView.setVisibility(View.VISIBLE);
        // Steps two to five start hidden. Every later step change repeats this show-one,
        // hide-the-rest toggle in checkServerStateForBindCard and onSuccessSaveProfileDatabase.
        onAskForCardNumberBindCardView.setVisibility(View.GONE);
        onSendOptInBindCardView.setVisibility(View.GONE);
        onSuccessBindCardView.setVisibility(View.GONE);
        onCardAlreadyBindedView.setVisibility(View.GONE);
        //Birth Date
        birthDateEditText.setOnClickListener(onBirthDateClickListener);
        //Buttons
        skipButton.setOnClickListener(onSkipButtonClickListener);
        nextButton.setOnClickListener(onNextStepClickListener);
        //Screen Name
        CoralApplication.setScreenToTagManager(this, DataLayer.mapOf(getResources().getString(R.string.screenName),
                getResources().getString(R.string.registration_one)));
    }

    /** Initialize Calendar **/
    private void initCalendar() {
        //Init Date Picker
        final Calendar sDatePicker = Calendar.getInstance();
        // Both calendars are read at the same moment, so the picker opens on today and cannot go
        // past it.
        datePickerYear = sDatePicker.get(Calendar.YEAR);
        datePickerMonth = sDatePicker.get(Calendar.MONTH);
        datePickerDay = sDatePicker.get(Calendar.DAY_OF_MONTH);
        //Date
        final Calendar maxDate = Calendar.getInstance();
        // Keeps the Calendar object itself, because setMaxDate takes a Calendar rather than
        // separate fields.
        maxCalendar = maxDate;
        mYearMax = maxDate.get(Calendar.YEAR);
        mMonthMax = maxDate.get(Calendar.MONTH);
        mDayMax = maxDate.get(Calendar.DAY_OF_MONTH);
        mYearToDate = sDatePicker.get(Calendar.YEAR);
        mMonthToDate = sDatePicker.get(Calendar.MONTH);
        mDayToDate = sDatePicker.get(Calendar.DAY_OF_MONTH);
    }

    /** Server State **/
    public void checkServerStateForBindCard(long validateResponseType,
                                            gr.garrorel.shellsmart.network.parser.common.error.Error error) {
        // validateResponseType arrives as a long and is cast to int. Any value without a case
        // below goes to default, which only hides the progress overlay.
        switch ((int) validateResponseType) {
            //Success
            case 0: //send opt (third step)
                // Type 0 moves to step three, where the next button validates and sends the
                // one-time code.
                stepStateInButton = 3;
                onAddBasicInfoBindCardView.setVisibility(View.GONE);
                onAskForCardNumberBindCardView.setVisibility(View.GONE);
                onSendOptInBindCardView.setVisibility(View.VISIBLE);
                onSuccessBindCardView.setVisibility(View.GONE);
                onCardAlreadyBindedView.setVisibility(View.GONE);
                //Screen Name
                CoralApplication.setScreenToTagManager(this, DataLayer.mapOf(getResources().getString(R.string.screenName),
                        getResources().getString(R.string.registration_three)));
                break;
            // Type 1 shows the server message, or a server-down text when no error object came,
            // then logs a bindError event.
            case 1:
                if (error!=null) {
                    showErrorSnackBar(error.getErrorMessage());
                } else {
                    showErrorSnackBar(getResources().getString(R.string.generic_server_down));
                }
                CoralApplication.setEventsToTagManager(this, getResources().getString(R.string.registrationErrors),
                        DataLayer.mapOf(getResources().getString(R.string.actionName),
                        getResources().getString(R.string.bindError)));
                break;
            // Type 2 puts the error on the card field itself and keeps the user on step two to
            // type it again.
            case 2:
                cardNumberEditText.setError(getResources().getString(R.string.registration_screen_error_verification_failure));
                CoralApplication.setEventsToTagManager(this, getResources().getString(R.string.registrationErrors),
                        DataLayer.mapOf(getResources().getString(R.string.actionName),
                        getResources().getString(R.string.cardFailure)));
                break;
            // Type 3 asks for a card, moving from step one to step two; the next bind request then
            // carries the typed card.
            case 3: //ask for card number (second step)
                stepStateInButton = 2;
                onAddBasicInfoBindCardView.setVisibility(View.GONE);
                onAskForCardNumberBindCardView.setVisibility(View.VISIBLE);
                onSendOptInBindCardView.setVisibility(View.GONE);
                onSuccessBindCardView.setVisibility(View.GONE);
                onCardAlreadyBindedView.setVisibility(View.GONE);
                //Screen Name
                CoralApplication.setScreenToTagManager(this, DataLayer.mapOf(getResources().getString(R.string.screenName),
                        getResources().getString(R.string.registration_two)));
                break;
            // Without an error object, type 4 shows the invalid-phone text and type 5 the
            // empty-date text; each logs its own event.
            case 4:
                if (error!=null) {
                    showErrorSnackBar(error.getErrorMessage());
                } else {
                    showErrorSnackBar(getResources().getString(R.string.registration_screen_invalid_msisdn));
                }
                CoralApplication.setEventsToTagManager(this, getResources().getString(R.string.registrationErrors),
                        DataLayer.mapOf(getResources().getString(R.string.actionName),
                        getResources().getString(R.string.invalidCard)));
                break;
            case 5:
                if (error!=null) {
                    showErrorSnackBar(error.getErrorMessage());
                } else {
                    showErrorSnackBar(getResources().getString(R.string.registration_screen_empty_date));
                }
                CoralApplication.setEventsToTagManager(this, getResources().getString(R.string.registrationErrors),
                        DataLayer.mapOf(getResources().getString(R.string.actionName),
                        getResources().getString(R.string.wrongDateBirth)));
                break;
            // Type 6 only records an event; the visible step stays the same.
            case 6:
                CoralApplication.setEventsToTagManager(this, getResources().getString(R.string.registrationErrors),
                        DataLayer.mapOf(getResources().getString(R.string.actionName),
                        getResources().getString(R.string.registrationOpt)));
                break;
            // Type 7 shows the generic error both when no error object came and when the error's
            // message is null.
            case 7:
                if (error!=null) {
                    if (error.getErrorMessage()!=null) {
                        showErrorSnackBar(error.getErrorMessage());
                    } else {
                        showErrorSnackBar(getResources().getString(R.string.generic_error));
                    }
                } else {
                    showErrorSnackBar(getResources().getString(R.string.generic_error));
                }
                CoralApplication.setEventsToTagManager(this, getResources().getString(R.string.registrationErrors),
                        DataLayer.mapOf(getResources().getString(R.string.actionName),
                        getResources().getString(R.string.communicationError)));
                break;
            // Type 8 shows step five, where the next button leads back to the welcome screen or
            // simply closes.
            case 8: //card already binded screen
                stepStateInButton = 5;
                onAddBasicInfoBindCardView.setVisibility(View.GONE);
                onAskForCardNumberBindCardView.setVisibility(View.GONE);
                onSendOptInBindCardView.setVisibility(View.GONE);
                onSuccessBindCardView.setVisibility(View.GONE);
                onCardAlreadyBindedView.setVisibility(View.VISIBLE);
                //Go To App Button
                nextButton.setVisibility(View.VISIBLE);
                nextButton.setText(getResources().getString(R.string.registration_screen_return_again));
                skipButton.setVisibility(View.GONE);
                //Error Message
                if (error!=null) {
                    errorTextView.setVisibility(View.VISIBLE);
                    errorTextView.setText(error.getErrorMessage());
                } else {
                    errorTextView.setVisibility(View.GONE);
                }
                //Card background by card type { 0 == Blue, 1 = Red and 2 = Black }
                if (StringUtils.isEmptyOrNull(galaxyResponseCardType)) {
                    // An empty type loads blue. Otherwise the string is parsed, and a value
                    // outside 0 to 2 leaves the image as it was.
                    Picasso.get().load(R.mipmap.bg_card_blue).into(cardImageView);
                } else {
                    if (Integer.parseInt(galaxyResponseCardType)==0) {
                        Picasso.get().load(R.mipmap.bg_card_blue).into(cardImageView);
                    } else if (Integer.parseInt(galaxyResponseCardType)==1) {
                        Picasso.get().load(R.mipmap.bg_card_red).into(cardImageView);
                    } else if (Integer.parseInt(galaxyResponseCardType)==2) {
                        Picasso.get().load(R.mipmap.bg_card_black).into(cardImageView);
                    }
                }
                //Card Number
                if (!StringUtils.isEmptyOrNull(card)) {
                    // Shows the card known so far, whether typed or taken from the bind response,
                    // and hides the row when there is none.
                    cardRelativeLayout.setVisibility(View.VISIBLE);
                    cardNumberTextView.setText(card);
                } else {
                    cardRelativeLayout.setVisibility(View.GONE);
                }
                //Screen Name
                CoralApplication.setScreenToTagManager(this, DataLayer.mapOf(getResources().getString(R.string.screenName),
                        getResources().getString(R.string.registration_five)));
                break;
            // Type 12 shows the server message in a modal dialog instead of a snackbar; OK only
            // dismisses it.
            case 12: // show the server message in a dialog
                new MaterialDialog
                        .Builder(this)
                        .title(getResources().getString(R.string.app_name))
                        .titleColor(ContextCompat.getColor(this, android.R.color.black))
                        .content(error!=null? error.getErrorMessage() : getResources().getString(R.string.generic_error))
                        .backgroundColor(ContextCompat.getColor(this, android.R.color.white))
                        .contentColor(ContextCompat.getColor(this, android.R.color.black))
                        .positiveText(getResources().getString(android.R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
            default:
                break;
        }
        // Runs after every case, so the overlay shown by checkNetworkServices is hidden whichever
        // branch ran.
        networkingProgressRelativeLayout.setVisibility(View.GONE);
    }

    /** Make Call **/
    /**
     * InitData the phone call
     */
    public void initPhoneCall() {
        // OR-ing keeps the existing paint flags and adds the underline.
        telephoneTextView.setPaintFlags(telephoneTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        telephoneTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With the permission and a telephone feature, the confirmation dialog opens. With
                // the permission but no telephone, nothing happens. Without the permission, it is
                // requested and the answer arrives in onRequestPermissionsResult.
                if (Permission.checkCallServicesPermission(BindCardActivity.this)) {
                    if (AndroidUtils.hasTelephone(BindCardActivity.this)) {
                        makeCall();
                    }
                } else {
                    // Request code 2 is what onRequestPermissionsResult compares against
                    // REQUEST_CALL_PHONE.
                    ActivityCompat.requestPermissions(BindCardActivity.this, new String[]{Manifest.permission.CALL_PHONE},
                            REQUEST_CALL_PHONE);
                }
            }
        });
    }


    /**
     * Asks for confirmation before dialing; OK starts ACTION_CALL with the number from resources,
     * and Cancel just closes the dialog.
     */
    private void makeCall() {
        new MaterialDialog
                .Builder(this)
                .title(getResources().getString(R.string.help_communication_dialog_Title))
                .titleColor(ContextCompat.getColor(this, android.R.color.black))
                .content(getResources().getString(R.string.card_creation_telephone_number))
                .backgroundColor(ContextCompat.getColor(this, android.R.color.white))
                .contentColor(ContextCompat.getColor(this, android.R.color.black))
                .positiveText(getResources().getString(android.R.string.ok))
                .negativeText(getResources().getString(android.R.string.cancel))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse(getResources().getString(R.string.card_creation_telephone_number_call)));
                        startActivity(intent);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();

    }

    /** Check Network Services **/
    public void checkNetworkServices() {
        // When offline, no request is sent: the overlay stays hidden, a snackbar says so, and the
        // step does not change.
        if (AndroidUtils.isNetworkAvailable(this)) {
            // The overlay shown here is hidden again by checkServerStateForBindCard, by a failed
            // response, or by the error listener.
            networkingProgressRelativeLayout.setVisibility(View.VISIBLE);
            // Steps one and two both send this same bind request, and the server's
            // validateResponseType decides where the flow goes next.
            addGsonBindCardRequest();
        } else {
            networkingProgressRelativeLayout.setVisibility(View.GONE);
            showErrorSnackBar(getResources().getString(R.string.no_internet));
        }
    }

    /** Check Network Services With Activation Code **/
    public void checkNetworkServiceWithActivationCode() {
        if (AndroidUtils.isNetworkAvailable(this)) {
            networkingProgressRelativeLayout.setVisibility(View.VISIBLE);
            addGsonBindCardWithActivationCodeRequest();
        } else  {
            networkingProgressRelativeLayout.setVisibility(View.GONE);
            showErrorSnackBar(getResources().getString(R.string.no_internet));
        }
    }

    /** Gson Requests **/
    public void addGsonBindCardRequest() {
        String url = "https://api.loyalty.example/MobileApi/AuthenticationGDPR/ValidateWithEmail?la={language}&msisdn={number}&birthdate={birthdate}&card={card}&email={email}&acceptLoyaltyCommunications={acceptLoyaltyCommunications}&acceptLoyalty={acceptLoyalty}&acceptInformationProcessing={acceptInformationProcessing}".
                replace("{language}", String.valueOf(SharedPreferencesUtils.getLanguageSelectionPreference(this))).
                replace("{card}", Uri.encode(card)).
                replace("{email}", Uri.encode(email)).
                replace("{birthdate}", String.valueOf(birthDate)).
                replace("{number}", Uri.encode(msisdn)).
                replace("{acceptLoyaltyCommunications}", String.valueOf(gdprUtil.isLoyaltyCommunicationsAccepted())).
                replace("{acceptLoyalty}", String.valueOf(gdprUtil.isTermsAccepted())).
                replace("{acceptInformationProcessing}", String.valueOf(gdprUtil.isInformationProcessingAccepted()));
        // The reply is parsed into RegistrationParser and delivered either to
        // onSuccessRegistrationResponse or to the shared error listener.
        GsonRequest<RegistrationParser> request = new GsonRequest<>(url, RegistrationParser.class, onSuccessRegistrationResponse(), onErrorResponseListener());
        // Timeout is 60000 ms with at most one retry. On a retry Volley adds timeout times
        // multiplier, so with 1.0 the retry waits up to 120000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(60 * 1000, 1, 1.0f));
        Volley.getInstance(this).addToRequestQueue(request);
        Timber.d("*****************************************************");
        Timber.d("URL REQUEST: " + request.getUrl());
        Timber.d("*****************************************************");
    }

    public void addGsonBindCardWithActivationCodeRequest() {
        // Uses the same phone and consent flags as the bind request, plus the step-three code as
        // otp; no card or email is sent.
        String url = "https://api.loyalty.example/MobileApi/AuthenticationGDPR/ValidateCustomerActivationCodeWithUpgrade?la={language}&msisdn={number}&otp={opt}&acceptLoyaltyCommunications={acceptLoyaltyCommunications}&acceptLoyalty={acceptLoyalty}&acceptInformationProcessing={acceptInformationProcessing}".
                replace("{language}", String.valueOf(SharedPreferencesUtils.getLanguageSelectionPreference(this))).
                replace("{number}", Uri.encode(msisdn)).
                replace("{opt}", opt).
                replace("{acceptLoyaltyCommunications}", String.valueOf(gdprUtil.isLoyaltyCommunicationsAccepted())).
                replace("{acceptLoyalty}", String.valueOf(gdprUtil.isTermsAccepted())).
                replace("{acceptInformationProcessing}", String.valueOf(gdprUtil.isInformationProcessingAccepted()));
        // Its success handler stores the profile but does not change the step; step four comes
        // only through onSuccessSaveProfileDatabase.
        GsonRequest<RegistrationActivationCodeParser> request = new GsonRequest<>(url, RegistrationActivationCodeParser.class, onSuccessRegistrationWithActivationCodeResponse(), onErrorResponseListener());
        request.setRetryPolicy(new DefaultRetryPolicy(60 * 1000, 1, 1.0f));
        Volley.getInstance(this).addToRequestQueue(request);
        // The URL line below hides the code, so otp=1234 is logged as otp=****. The match works
        // because opt was inserted without encoding, so the same text appears in the URL.
        Timber.d("*****************************************************");
        // The one-time code is masked in the log
        Timber.d("URL REQUEST: " + request.getUrl().replace("otp=" + opt, "otp=****"));
        Timber.d("*****************************************************");
    }

    private void addGsonUpdateCustomerRequest() {
        // userId is still 0 unless an activation response set it before this request is built.
        String url = "https://api.loyalty.example/MobileApi/Customer/UpgradeNotificationView?userID={userId}&la={language}".
                replace("{userId}", String.valueOf(userId)).
                replace("{language}", String.valueOf(SharedPreferencesUtils.getLanguageSelectionPreference(this)));
        GsonRequest<UpdateParser> request = new GsonRequest<>(url, UpdateParser.class, onSuccessUpdateResponse(), onErrorResponseListener());
        request.setRetryPolicy(new DefaultRetryPolicy(60 * 1000, 1, 1.0f));
        Volley.getInstance(this).addToRequestQueue(request);
        Timber.d("*****************************************************");
        Timber.d("URL REQUEST: " + request.getUrl());
        Timber.d("*****************************************************");
    }

    /** Response Listener **/
    Response.Listener<UpdateParser> onSuccessUpdateResponse() {
        // On success only the loyalty-communications choice is saved. A failed response shows the
        // server's message, and a null response shows the generic error through the
        // string-resource overload.
        return new Response.Listener<UpdateParser>() {
            @Override
            public void onResponse(UpdateParser response) {
                if (response!=null) {
                    // Responses that arrive after the activity has begun finishing are logged and
                    // otherwise ignored.
                    if (!isFinishing()) {
                        // Check for errors
                        if (response.isSuccess()) {
                            // Save Policies
                            SharedPreferencesUtils.setLoyaltyCommunications(BindCardActivity.this, gdprUtil.isLoyaltyCommunicationsAccepted());
                            Timber.i("Success: Response");
                        } else {
                            showErrorSnackBar(response.getError().getErrorMessage());
                        }
                    } else {
                        Timber.i("Activity is not running ... We not refresh the database");
                    }
                } else {
                    showErrorSnackBar(R.string.generic_error);
                }
            }
        };
    }

    Response.Listener<RegistrationActivationCodeParser> onSuccessRegistrationWithActivationCodeResponse() {
        // Handles the reply to the one-time code sent from step three.
        return new Response.Listener<RegistrationActivationCodeParser>() {
            @Override
            public void onResponse(RegistrationActivationCodeParser response) {
                if (response != null) {
                    if (!isFinishing()) {
                        // Check for errors
                        if (response.isSuccess()) {
                            // Save Policies
                            SharedPreferencesUtils.setLoyaltyCommunications(BindCardActivity.this, gdprUtil.isLoyaltyCommunicationsAccepted());

                            // Profile
                            isProfileUpdated = response.getResponse().getUser().isUpgraded();
                            // These fields must be set before the success step runs, because it
                            // reads isProfileUpdated, isUpdatedSeen and userId to decide whether
                            // to send the update request.
                            isUpdatedSeen = response.getResponse().getUser().isUpgradeSeen();
                            isLocked = response.getResponse().getUser().isLocked();
                            userId = response.getResponse().getUser().getId();

                            // Save Cards / Profile
                            CardsTable.sync(response);
                            // Card rows are synced before the profile, and
                            // onSuccessSaveProfileDatabase reads the first stored card to pick the
                            // success image.
                            ProfileTable.sync(response, BindCardActivity.this);

                            // Save Profile
                            SharedPreferencesUtils.saveActivationProfile(BindCardActivity.this, true);
                        } else {
                            // A failure hides the overlay here, since no step change follows to
                            // hide it.
                            networkingProgressRelativeLayout.setVisibility(View.GONE);
                            showErrorSnackBar(response.getError().getErrorMessage());
                        }
                    } else {
                        Timber.i("Activity is not running ... We not refresh the database");
                    }
                } else {
                    showErrorSnackBar(getResources().getString(R.string.generic_error));
                }
            }
        };
    }

    Response.Listener<RegistrationParser> onSuccessRegistrationResponse() {
        return new Response.Listener<RegistrationParser>() {
            @Override
            public void onResponse(RegistrationParser response) {
                if (response != null) {
                    if (!isFinishing()) {
                        // Check for errors
                        if (response.isSuccess()) {
                            // Save Policies
                            SharedPreferencesUtils.setLoyaltyCommunications(BindCardActivity.this, gdprUtil.isLoyaltyCommunicationsAccepted());
                            //check validateResponseType
                            if (response.getResponse().getUser()!= null) {
                                // Only a user with an activation code updates the fields below; a
                                // user without one gets an error and an empty validationCode. When
                                // the user is null neither branch runs, yet the state switch below
                                // still runs.
                                if (response.getResponse().getUser().getActivationCode() != null) {
                                    // The server's information-processing date is turned into
                                    // milliseconds using the pattern shown and saved in
                                    // preferences.
                                    SharedPreferencesUtils.setAcceptInformationProcessingUpdatedDate(BindCardActivity.this,
                                            AndroidUtils.parseStringDateToMillis(response.getResponse().getUser()
                                            .getAcceptInformationProcessingUpdatedDate(), "yyyy-MM-dd:HH:mm:SS"));
                                    validationCode = response.getResponse().getUser().getActivationCode();
                                    isActivated = response.getResponse().getUser().isActivated();
                                    //Card
                                    if (!StringUtils.isEmptyOrNull(response.getResponse().getCardNumber())) {
                                        // A card number from the server replaces the typed one.
                                        // Otherwise the current value is kept, and a null value
                                        // becomes an empty string.
                                        card = response.getResponse().getCardNumber();
                                    } else  {
                                        if (StringUtils.isEmptyOrNull(card)) {
                                            card = "";
                                        }
                                    }
                                    //CardType { 0 Blue, 1 Red, 2 Black }
                                    if (!StringUtils.isEmptyOrNull(response.getResponse().getGalaxyResponseCardType())) {
                                        galaxyResponseCardType = response.getResponse().getGalaxyResponseCardType();
                                    } else {
                                        galaxyResponseCardType = "";
                                    }
                                } else {
                                    if (response.getResponse().getError() != null && response.getResponse().getError().getErrorMessage()!=null) {
                                        showErrorSnackBar(response.getResponse().getError().getErrorMessage());
                                    } else {
                                        showErrorSnackBar(getResources().getString(R.string.generic_error));
                                    }
                                    validationCode = "";
                                }
                            }

                            // The state switch runs after the fields above are updated, so step
                            // five can show card and galaxyResponseCardType from this same reply.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    checkServerStateForBindCard(response.getResponse().getValidateResponseType(), response.getResponse().getError());
                                }
                            });

                        } else {
                            // A failed response hides the overlay and shows its own error message;
                            // the step stays the same.
                            networkingProgressRelativeLayout.setVisibility(View.GONE);
                            showErrorSnackBar(response.getError().getErrorMessage());
                        }
                    } else {
                        Timber.i("Activity is not running ... We not refresh the database");
                    }
                } else {
                    showErrorSnackBar(getResources().getString(R.string.generic_error));
                }
            }
        };
    }

    /**
     * Shared by all three requests. Transport failures, including timeouts after the retry, end
     * here: the helper's message is shown and the overlay hidden, unless the activity is
     * finishing.
     */
    Response.ErrorListener onErrorResponseListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!isFinishing()) {
                    if (error != null) {
                        Timber.e(error.toString());
                        showErrorSnackBar(VolleyErrorHelper.getMessage(error, BindCardActivity.this));
                    } else {
                        showErrorSnackBar(getResources().getString(R.string.generic_error));
                    }
                    networkingProgressRelativeLayout.setVisibility(View.GONE);
                }
            }
        };
    }

    /** Button Listeners **/
    View.OnClickListener onNextStepClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //Hide soft Keyboard
            AndroidUtils.closeSoftKeyboard(BindCardActivity.this);
            // Each case validates the current step's input and returns at the first failure, so
            // the fields before it have their errors cleared and the fields after it are left
            // untouched.
            switch (stepStateInButton) {
                case 1:
                    if (mobilePhoneEditText.getEditableText().toString().isEmpty()) {
                        mobilePhoneTextInputLayout.setErrorEnabled(true);
                        mobilePhoneTextInputLayout.setError(getResources().getString(R.string.registration_screen_empty_msisdn));
                    } else {
                        mobilePhoneTextInputLayout.setError(null);
                        mobilePhoneTextInputLayout.setErrorEnabled(false);
                        // Accepted input has at least 10 characters and starts with 69: 6912345678
                        // passes, while 2101234567 and 691234 get the invalid-phone error.
                        if (mobilePhoneEditText.getEditableText().toString().length() >= 10 && mobilePhoneEditText.getEditableText().toString().startsWith("69")) {
                            mobilePhoneTextInputLayout.setError(null);
                            mobilePhoneTextInputLayout.setErrorEnabled(false);
                        } else {
                            mobilePhoneTextInputLayout.setErrorEnabled(true);
                            mobilePhoneTextInputLayout.setError(getResources().getString(R.string.registration_screen_invalid_msisdn));
                            return;
                        }
                        //date birth
                        if (birthDateEditText.getEditableText().toString().isEmpty()) {
                            dateEditTextInputLayout.setErrorEnabled(true);
                            dateEditTextInputLayout.setError(getResources().getString(R.string.registration_screen_empty_date));
                            return;
                        } else {
                            dateEditTextInputLayout.setErrorEnabled(false);
                            dateEditTextInputLayout.setError(null);
                        }
                        //email
                        if (emailEditText.getEditableText().toString().isEmpty()) {
                            emailTextInputLayout.setErrorEnabled(true);
                            emailTextInputLayout.setError(getResources().getString(R.string.registration_screen_empty_email));
                            return;
                        } else {
                            emailTextInputLayout.setErrorEnabled(false);
                            emailTextInputLayout.setError(null);
                        }
                        if (!StringUtils.isValidEmail(emailEditText.getEditableText().toString())) {
                            emailTextInputLayout.setErrorEnabled(true);
                            emailTextInputLayout.setError(getResources().getString(R.string.registration_screen_invalid_email));
                            return;
                        } else {
                            emailTextInputLayout.setErrorEnabled(false);
                            emailTextInputLayout.setError(null);
                        }
                        //Save data
                        email = emailEditText.getEditableText().toString().trim();
                        // The typed digits are stored untrimmed after the prefix_msisdn string;
                        // Uri.encode is applied only when the URL is built.
                        msisdn = getResources()
                                .getString(R.string.prefix_msisdn) + mobilePhoneEditText.getEditableText().toString();
                        // The first bind request goes out with card still empty, unless an earlier
                        // reply filled it.
                        checkNetworkServices();
                    }
                    break;
                case 2:
                    if (cardNumberEditText.getEditableText().toString().isEmpty()) {
                        cardNumberEditTextInputLayout.setErrorEnabled(true);
                        cardNumberEditTextInputLayout.setError(getResources().getString(R.string.registration_screen_empty_card_number));
                    } else {
                        cardNumberEditTextInputLayout.setErrorEnabled(false);
                        cardNumberEditTextInputLayout.setError(null);
                        // A card needs at least 17 characters: a 16-character entry is rejected
                        // and a 17-character one goes through.
                        if (cardNumberEditText.getEditableText().toString().length() >= 17) {
                            cardNumberEditTextInputLayout.setErrorEnabled(false);
                            cardNumberEditTextInputLayout.setError(null);
                        } else {
                            cardNumberEditTextInputLayout.setErrorEnabled(true);
                            cardNumberEditTextInputLayout.setError(getResources().getString(R.string.registration_screen_invalid_card_number));
                            return;
                        }
                        // The trimmed card goes out through the same bind request as step one,
                        // together with the phone, email and birth date already saved.
                        card = cardNumberEditText.getEditableText().toString().trim();
                        checkNetworkServices();
                    }
                    break;
                case 3:
                    if (phoneValidationEditText.getEditableText().toString().isEmpty()) {
                        phoneValidationTextInputLayout.setErrorEnabled(true);
                        phoneValidationTextInputLayout.setError(getResources().getString(R.string.registration_screen_empty_validation_number));
                        return;
                    } else {
                        phoneValidationTextInputLayout.setErrorEnabled(false);
                        phoneValidationTextInputLayout.setError(null);
                    }
                    // The code needs at least 4 characters: 123 is rejected and logs a wrong-code
                    // event, while 1234 is sent.
                    if (phoneValidationEditText.getEditableText().toString().length() >= 4) {
                        phoneValidationTextInputLayout.setErrorEnabled(false);
                        phoneValidationTextInputLayout.setError(null);
                    } else {
                        phoneValidationTextInputLayout.setErrorEnabled(true);
                        phoneValidationTextInputLayout.setError(getResources().getString(R.string.registration_screen_invalid_validation_number));
                        //Tag Manager Error
                        CoralApplication.setEventsToTagManager(BindCardActivity.this, getResources().getString(R.string.registration_three),
                                DataLayer.mapOf(getResources().getString(R.string.actionName),
                                getResources().getString(R.string.wrong_activation_code)));
                        return;
                    }
                    opt = phoneValidationEditText.getEditableText().toString().trim();
                    checkNetworkServiceWithActivationCode();
                    break;
                // Step four. Without a calling account screen, it goes home with CLEAR_TOP, which
                // closes activities above an existing HomeActivity in the task; otherwise it
                // reports RESULT_OK to the caller.
                case 4:
                    if (!isPreviousAccountScreen) {
                        Intent intent = new Intent(BindCardActivity.this, HomeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    } else {
                        setResult(RESULT_OK);
                        finish();
                    }
                    break;
                // Step five. Without a calling account screen, it returns to the welcome screen;
                // otherwise it just finishes, which leaves the caller the default RESULT_CANCELED.
                case 5:
                    if (!isPreviousAccountScreen) {
                        Intent startNow = new Intent(BindCardActivity.this, WelcomeActivity.class);
                        startActivity(startNow);
                        finish();
                    } else {
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Birth Date View
     */
    View.OnClickListener onBirthDateClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            focusLinearLayout.requestFocus();
            // Opens on the last picked date, or on today the first time.
            DatePickerDialog dpd = DatePickerDialog.newInstance(
                    pickerListener, datePickerYear, datePickerMonth, datePickerDay
            );
            // Opens on the year list, and setMaxDate keeps the creation day as the latest day that
            // can be chosen.
            dpd.showYearPickerFirst(true);
            dpd.setMaxDate(maxCalendar);
            dpd.show(getFragmentManager(), "Datepickerdialog");
        }
    };

    /**
     * Skip Button
     */
    View.OnClickListener onSkipButtonClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // Both flags are saved and loyalty communications are set to false, whatever the
            // checkboxes say.
            SharedPreferencesUtils.saveSkipRegistration(BindCardActivity.this,true);
            SharedPreferencesUtils.saveActivationProfile(BindCardActivity.this, true);
            //Tag Manager Error
            ((CoralApplication)getApplication()).setEventsToTagManager(getResources().getString(R.string.registrationErrors),
                    DataLayer.mapOf(getResources().getString(R.string.actionName),
                    getResources().getString(R.string.skip)));
            SharedPreferencesUtils.setLoyaltyCommunications(BindCardActivity.this, false);
            // Without a calling account screen, it goes home with CLEAR_TOP and an empty extras
            // bundle; otherwise it returns RESULT_CANCELED, unlike the RESULT_OK of step four.
            if (!isPreviousAccountScreen) {
                Intent startNow = new Intent(BindCardActivity.this, HomeActivity.class);
                startNow.putExtras(new Bundle());
                startNow.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(startNow);
                finish();
            } else {
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    };

    /**
     * Date Listener
     */
    DatePickerDialog.OnDateSetListener pickerListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePickerDialog view, int year, int month, int day) {
            // The month is zero-based as in Calendar, so picking 15 March gives month 2. Storing
            // these values makes the picker reopen on this date.
            datePickerYear = year;
            datePickerMonth = month;
            datePickerDay = day;
            // The helper's value is treated as milliseconds, as SimpleDateFormat.format does with
            // a Number just below; dividing by 1000 gives the seconds sent in the URL, so
            // 631152000000 ms becomes 631152000.
            birthDate = AndroidUtils.getFromTimeTheTimestamp(datePickerYear, datePickerMonth, datePickerDay) / 1000;
            birthDateEditText.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.US).
                    format(AndroidUtils.getFromTimeTheTimestamp(datePickerYear, datePickerMonth, datePickerDay)));
        }
    };

    @Override
    public void onIGdprUtilCheckboxChecked() {
        // Each checkbox change re-runs the same enable check used in initLayout, so the next
        // button follows the current consent state on every step.
        gdprUtil.enableDisableSubmitButton(nextButton, getResources());
    }
}
