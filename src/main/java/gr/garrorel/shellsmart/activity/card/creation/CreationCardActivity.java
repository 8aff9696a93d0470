/*
 * Runs a multi-step sign-up screen that collects name, surname, mobile number, birth date and
 * email with consent choices, registers or authenticates a card over HTTP, and confirms the number
 * with a one-time code. The int stepStateInButton selects what the shared next button does: 1
 * sends the details form, 2 resends them with the stored card number, 3 submits the code, 4 does
 * nothing and 5 leaves the flow. Requests go through the Volley wrapper with one shared error
 * listener, and the registration listener hands the server's response type to
 * checkServerStateForCreationCard, which swaps the visible step view and sets the next step. After
 * a successful code check the card and profile tables are synced, and onSuccessSaveProfileDatabase
 * shows the success view, may send an upgrade-seen request, and after a delay opens the home
 * screen or returns RESULT_OK to the caller.
 */
package gr.garrorel.shellsmart.activity.card.creation;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.core.common.utils.common.string.StringUtils;
import android.core.common.utils.permissions.Permission;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.Spanned;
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
import com.squareup.picasso.Picasso;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import gr.garrorel.shellsmart.R;
import gr.garrorel.shellsmart.activity.card.creation.terms.VirtualCardTermsActivity;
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
import gr.garrorel.shellsmart.network.parser.common.error.Error;
import gr.garrorel.shellsmart.network.parser.profile.registration.RegistrationParser;
import gr.garrorel.shellsmart.network.parser.profile.registration.activationCode.RegistrationActivationCodeParser;
import gr.garrorel.shellsmart.network.parser.profile.update.UpdateParser;
import gr.garrorel.shellsmart.network.request.GsonRequest;
import gr.garrorel.shellsmart.ui.textView.UnderlineTextView;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

/**
 * Implements the profile-save callback to learn when synced data is stored, and the consent
 * helper's interface to learn when a checkbox changes.
 */
public class CreationCardActivity extends BaseActivity implements OnProfileSaveSyncCallback, GdprUtil.IGdprUtil {

    @BindView(R.id.toolbar_actionbar)
    public Toolbar mToolBar;

    @BindView(R.id.navigationBack)
    public AppCompatImageView navigationBack;

    @BindView(R.id.basicInfoRelativeLayout)
    public RelativeLayout basicInfoRelativeLayout;

    @BindView(R.id.nameEditText)
    public AppCompatEditText nameEditText;

    @BindView(R.id.nameTextInputLayout)
    public TextInputLayout nameTextInputLayout;

    @BindView(R.id.surnameEditText)
    public AppCompatEditText surnameEditText;

    @BindView(R.id.surnameEditTextInputLayout)
    public TextInputLayout surnameEditTextInputLayout;

    @BindView(R.id.mobilePhoneEditText)
    public AppCompatEditText mobilePhoneEditText;

    @BindView(R.id.mobilePhoneTextInputLayout)
    public TextInputLayout mobilePhoneTextInputLayout;

    @BindView(R.id.phoneValidationEditText)
    public AppCompatEditText phoneValidationEditText;

    @BindView(R.id.phoneValidationTextInputLayout)
    public TextInputLayout phoneValidationTextInputLayout;

    @BindView(R.id.emailEditText)
    public AppCompatEditText emailEditText;

    @BindView(R.id.emailTextInputLayout)
    public TextInputLayout emailTextInputLayout;

    @BindView(R.id.dateEditText)
    public AppCompatEditText birthDateEditText;

    @BindView(R.id.dateEditTextInputLayout)
    public TextInputLayout dateEditTextInputLayout;

    @BindView(R.id.cardImageView)
    public AppCompatImageView cardImageView;

    @BindView(R.id.cardImageSuccessView)
    public AppCompatImageView cardImageSuccessView;

    @BindView(R.id.acceptTermsTextView)
    public AppCompatTextView acceptTermsTextView;

    @BindView(R.id.shortDescriptionStepFourTextView)
    public AppCompatTextView shortDescriptionStepFourTextView;

    @BindView(R.id.subTitleStepFourTextView)
    public AppCompatTextView subTitleStepFourTextView;

    @BindView(R.id.telephonePhoneUsedTextView)
    public AppCompatTextView telephonePhoneUsedTextView;

    @BindView(R.id.cardNumberPhoneUsedTextView)
    public AppCompatTextView cardNumberPhoneUsedTextView;

    @BindView(R.id.errorPhoneUsedTextView)
    public AppCompatTextView errorPhoneUsedTextView;

    @BindView(R.id.focusLinearLayout)
    public LinearLayout focusLinearLayout;

    @BindView(R.id.nextButton)
    public AppCompatButton nextButton;

    @BindView(R.id.skipButton)
    public UnderlineTextView skipButton;

    @BindView(R.id.networkingProgressRelativeLayout)
    public RelativeLayout networkingProgressRelativeLayout;

    @BindView(R.id.errorPhoneUsedRelativeLayout)
    public RelativeLayout errorPhoneUsedRelativeLayout;

    /**
     * Consent section; hidden once a registration response carries an activation code.
     */
    @BindView(R.id.profile_registration_gdpr)
    View profileRegistrationGdpr;

    /**
     * The five step views below are shown one at a time: every transition in this class sets
     * exactly one of them VISIBLE and the other four GONE.
     */
    @BindView(R.id.profile_registration_step_one)
    public View onAddInfoCreationCardView;

    @BindView(R.id.submitRelativeLayout)
    public RelativeLayout submitRelativeLayout;

    @BindView(R.id.profile_registration_step_two)
    public View onAskForCardNumberCreationCardView;

    @BindView(R.id.profile_registration_step_three)
    public View onSendOptInCreationCardView;

    @BindView(R.id.profile_registration_step_four)
    public View onSuccessCreationCardView;

    @BindView(R.id.profile_registration_step_five)
    public View onCardAlreadyBindedCreationCardView;

    /**
     * Wait in milliseconds before leaving the success screen, used by both postDelayed calls; 3000
     * ms gives the user three seconds on that view.
     */
    private final int DELAY = 3000;
    /**
     * Current step as read by onNextStepClickListener; starts at 1 (details form) and is changed
     * in this class only by checkServerStateForCreationCard (to 2, 3 or 5) and
     * onSuccessSaveProfileDatabase (to 4).
     */
    public int stepStateInButton = 1;
    /**
     * When true, finishing the flow returns a result to the calling activity instead of opening
     * the home or welcome screen.
     */
    public boolean isPreviousAccountScreen;
    /**
     * Set to now in initCalendar and used as the picker's upper limit, so no future birth date can
     * be chosen.
     */
    public Calendar maxCalendar;
    /**
     * Date the picker opens on: today at first, then the last date the user picked.
     */
    private int datePickerYear, datePickerMonth, datePickerDay;
    /**
     * These two sets of fields both hold today's year, zero-based month and day from initCalendar.
     */
    protected int mDayMax, mYearMax, mMonthMax;
    protected int mDayToDate, mYearToDate, mMonthToDate;
    /**
     * Birth date in seconds as sent in the query; onDateSet overwrites this default with the
     * picked day's millisecond timestamp divided by 1000.
     */
    public long birthDate = -2177452800L;
    /**
     * Request state carried between steps: msisdn, name, surname and email are set on step 1, card
     * and galaxyResponseCardType come from the registration response, opt holds the code entered
     * on step 3. They start as empty strings rather than null because String.replace throws on a
     * null replacement.
     */
    public String msisdn = "", validationCode = "", email = "", name = "", surname = "", card = "", opt = "", galaxyResponseCardType = "";
    /**
     * Flags taken from server responses; isProfileUpdated picks which branch
     * onSuccessSaveProfileDatabase takes.
     */
    public boolean isActivated = false, isProfileUpdated = false, isUpdatedSeen = false, isLocked = false;
    /**
     * Set by the activation-code listener and sent as userID in the update request.
     */
    private long userId;
    /**
     * Request code passed along with the CALL_PHONE permission request.
     */
    private final int REQUEST_CALL_PHONE = 2;
    private Snackbar snackbar;

    /**
     * Consent helper built with this activity; bound in onCreate and read for the three accept
     * flags placed in the registration, authentication and activation URLs.
     */
    @NonNull
    final GdprUtil gdprUtil = new GdprUtil(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_virtual_card_creation);

        // ButterKnife.bind must run before anything touches the @BindView fields, so it precedes
        // every init call.
        ButterKnife.bind(this);
        // The helper is bound before initLayout, which already asks it to set the next button's
        // state.
        gdprUtil.bind(this);

        initToolBar();

        // initCalendar must have run before the birth-date picker opens, since the picker reads
        // maxCalendar and the datePicker fields.
        initCalendar();

        initLayout();

        initPhoneCall();

        checkInputCharacters();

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
        super.onDestroy();

        // Dismisses any snackbar still held and drops the reference along with the activity.
        if (snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
        }
    }

    /* ===========================================================
       OnProfileSaveSyncCallback
   ===========================================================
    */

    @Override
    public void onSuccessSaveProfileDatabase() {
        // Ignored once the activity is finishing, since it updates views and may start navigation.
        if (!this.isFinishing()) {
            CoralApplication.setScreenToTagManager(this, DataLayer.mapOf(getResources().getString(R.string.screenName), getResources().getString(R.string.creation_four)));

            // The first profile card's cardType picks the success icon: 0 the default check, 1
            // red, 2 black; with no cards the default is used, and any other type leaves the view
            // unchanged.
            List<CardsTable> compositeCard = CardsTable.getProfileCards();

            if (compositeCard != null && !compositeCard.isEmpty()) {
                if (compositeCard.get(0).cardType == 0) {
                    Picasso.get().load(R.mipmap.ic_registration_check).into(cardImageSuccessView);
                } else if (compositeCard.get(0).cardType == 1) {
                    Picasso.get().load(R.mipmap.ic_registration_check_red).into(cardImageSuccessView);
                } else if (compositeCard.get(0).cardType == 2) {
                    Picasso.get().load(R.mipmap.ic_registration_check_black).into(cardImageSuccessView);
                }
            } else {
                Picasso.get().load(R.mipmap.ic_registration_check).into(cardImageSuccessView);
            }

                // Switches to step 4, whose click does nothing, and hides both buttons and the
                // spinner so the success view stands alone.
                stepStateInButton = 4;
                networkingProgressRelativeLayout.setVisibility(View.GONE);
                onAddInfoCreationCardView.setVisibility(View.GONE);
                onAskForCardNumberCreationCardView.setVisibility(View.GONE);
                onSendOptInCreationCardView.setVisibility(View.GONE);
                onSuccessCreationCardView.setVisibility(View.VISIBLE);
                onCardAlreadyBindedCreationCardView.setVisibility(View.GONE);
                nextButton.setVisibility(View.GONE);
                skipButton.setVisibility(View.GONE);

                // An upgraded profile first reports the view to the server and leaves navigation
                // to that request's success listener; otherwise navigation is scheduled right
                // here.
                if (isProfileUpdated) {
                    subTitleStepFourTextView.setText(R.string.profile_registration_step_four_congratulation);
                    shortDescriptionStepFourTextView.setText(R.string.profile_registration_step_four_updated_card);
                    addGsonUpdateCustomerRequest();
                } else {
                    subTitleStepFourTextView.setText(R.string.profile_registration_step_four_subtitle);
                    shortDescriptionStepFourTextView.setText(R.string.profile_registration_step_four_description);

                    // new Handler() binds to the calling thread's looper, so the runnable runs on
                    // that thread DELAY ms later.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            // With no caller waiting for a result, home is opened with
                            // FLAG_ACTIVITY_CLEAR_TOP so an existing home instance is reused and
                            // the activities above it are closed.
                            if (!isPreviousAccountScreen) {
                                Intent intent = new Intent(CreationCardActivity.this, HomeActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            } else {
                                setResult(Activity.RESULT_OK);
                                finish();
                            }
                        }
                    }, DELAY);
                }
            }
    }

    /* ===========================================================
      Init
    ===========================================================
    */

    public void initToolBar() {
        // The action bar keeps only custom content; the default up, home, title and logo are all
        // turned off.
        setSupportActionBar(mToolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayUseLogoEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(false);

            // The back arrow always goes to the welcome screen and closes this one, whatever step
            // is showing; it is wired only when an action bar exists.
            navigationBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CreationCardActivity.this, WelcomeActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
        }
    }

    public void initLayout() {
        // Sets the next button's initial state from the consent helper before the first step is
        // shown.
        gdprUtil.enableDisableSubmitButton(nextButton, getResources());
        onAddInfoCreationCardView.setVisibility(View.VISIBLE);
        submitRelativeLayout.setVisibility(View.VISIBLE);
        onAskForCardNumberCreationCardView.setVisibility(View.GONE);
        onSendOptInCreationCardView.setVisibility(View.GONE);
        onSuccessCreationCardView.setVisibility(View.GONE);
        onCardAlreadyBindedCreationCardView.setVisibility(View.GONE);

        acceptTermsTextView.setOnClickListener(onAcceptTermsClickListener);
        birthDateEditText.setOnClickListener(onBirthDateClickListener);
        skipButton.setOnClickListener(onSkipButtonClickListener);
        nextButton.setOnClickListener(onNextStepClickListener);
        // The details container shares the next-step listener, so tapping it runs the current
        // step's action just like the button.
        basicInfoRelativeLayout.setOnClickListener(onNextStepClickListener);

        nextButton.setText(getResources().getString(R.string.profile_registration_accept_button));
        skipButton.setText(getResources().getString(R.string.profile_registration_skip_button));

        nextButton.setVisibility(View.VISIBLE);
        skipButton.setVisibility(View.VISIBLE);

        // Reports the first step's screen name to the tag manager.
        CoralApplication.setScreenToTagManager(this, DataLayer.mapOf(getResources().getString(R.string.screenName), getResources().getString(R.string.creation_one)));
    }

    private void initCalendar() {
        // Both Calendar instances hold the current moment; maxCalendar caps the picker and the int
        // fields copy year, zero-based month and day.
        Calendar startDate = Calendar.getInstance();
        maxCalendar = Calendar.getInstance();
        datePickerYear = maxCalendar.get(Calendar.YEAR);
        datePickerMonth = maxCalendar.get(Calendar.MONTH);
        datePickerDay = maxCalendar.get(Calendar.DAY_OF_MONTH);

        mYearMax = startDate.get(Calendar.YEAR);
        mMonthMax = startDate.get(Calendar.MONTH);
        mDayMax = startDate.get(Calendar.DAY_OF_MONTH);

        mYearToDate = startDate.get(Calendar.YEAR);
        mMonthToDate = startDate.get(Calendar.MONTH);
        mDayToDate = startDate.get(Calendar.DAY_OF_MONTH);
    }

    private void checkInputCharacters() {
        // Accepts only Greek or Latin letters and spaces in name fields
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, @NonNull Spanned dest, int dstart, int dend) {
                // If the incoming chunk holds a Greek character anywhere (find, not a full match),
                // the whole chunk is accepted; typing "α" keeps it.
                Pattern VALID_CHARACTERS = Pattern.compile("\\p{InGreek}", Pattern.CASE_INSENSITIVE);
                Matcher m = VALID_CHARACTERS.matcher(source);

                if (m.find()) {
                    return source;
                } else if (source.toString().matches("[a-zA-Z ]+")) {
                    return source;
                }
                // Returning "" discards the chunk. A deletion arrives with an empty source,
                // matches neither test and also returns "", which equals what it replaces, so
                // deleting still works.
                return "";
            }
        };
        // One filter instance serves both fields and replaces any filters set on them before.
        nameEditText.setFilters(new InputFilter[]{inputFilter});
        surnameEditText.setFilters(new InputFilter[]{inputFilter});
    }

    public void initPhoneCall() {
        // ORing keeps the existing paint flags and adds only the underline.
        telephonePhoneUsedTextView.setPaintFlags(telephonePhoneUsedTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        telephonePhoneUsedTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With CALL_PHONE granted and a telephony-capable device a confirmation dialog is
                // shown; granted without telephony does nothing; without the permission it is
                // requested under REQUEST_CALL_PHONE and no call is made on this tap.
                if (Permission.checkCallServicesPermission(CreationCardActivity.this)) {
                    if (AndroidUtils.hasTelephone(CreationCardActivity.this)) {
                        makeCall();
                    }
                } else {
                    ActivityCompat.requestPermissions(CreationCardActivity.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL_PHONE);
                }
            }
        });
    }

    /**
     * Shows the support number from resources and starts the call only on OK; ACTION_CALL dials
     * directly instead of opening the dialer, which is why CALL_PHONE is needed.
     */
    private void makeCall() {
        new MaterialDialog.Builder(CreationCardActivity.this)
                .title(getResources().getString(R.string.help_communication_dialog_Title))
                .backgroundColor(ContextCompat.getColor(CreationCardActivity.this, android.R.color.white))
                .titleColor(ContextCompat.getColor(CreationCardActivity.this, android.R.color.black))
                .content(getResources().getString(R.string.card_creation_telephone_number))
                .contentColor(ContextCompat.getColor(CreationCardActivity.this, android.R.color.black))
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

    /* ===========================================================
     Check Network State
    ===========================================================
    */

    public void checkServerStateForCreationCard(long validateResponseType, Error error) {
        // Maps the server's validateResponseType to a view change, snackbar or dialog; the long is
        // narrowed to int, and values with no case, such as 10, only hide the spinner below.
        switch ((int) validateResponseType) {
            // Type 0 advances to the code-entry view as step 3; the button keeps the text it had.
            case 0:
                stepStateInButton = 3;
                onAddInfoCreationCardView.setVisibility(View.GONE);
                onAskForCardNumberCreationCardView.setVisibility(View.GONE);
                onSendOptInCreationCardView.setVisibility(View.VISIBLE);
                onSuccessCreationCardView.setVisibility(View.GONE);
                onCardAlreadyBindedCreationCardView.setVisibility(View.GONE);

                CoralApplication.setScreenToTagManager(this, DataLayer.mapOf(getResources().getString(R.string.screenName), getResources().getString(R.string.creation_three)));
                break;
            // Type 1 shows the server's message, or a server-down text when no error object came,
            // and logs an error event.
            case 1:
                if (error != null) {
                    showErrorSnackBar(error.getErrorMessage());
                } else {
                    showErrorSnackBar(getResources().getString(R.string.generic_server_down));
                }

                CoralApplication.setEventsToTagManager(this, getResources().getString(R.string.cardCreationErrors), DataLayer.mapOf(getResources().getString(R.string.actionName), getResources().getString(R.string.creationError)));
                break;
            // Types 2 and 6 only log an event; the visible step stays as it was.
            case 2:
                CoralApplication.setEventsToTagManager(this, getResources().getString(R.string.cardCreationErrors), DataLayer.mapOf(getResources().getString(R.string.actionName), getResources().getString(R.string.creationCardFailure)));
                break;
            // Type 3 moves to the card-number view as step 2, relabels the next button and hides
            // skip.
            case 3:
                stepStateInButton = 2;
                onAddInfoCreationCardView.setVisibility(View.GONE);
                onAskForCardNumberCreationCardView.setVisibility(View.VISIBLE);
                onSendOptInCreationCardView.setVisibility(View.GONE);
                onSuccessCreationCardView.setVisibility(View.GONE);
                onCardAlreadyBindedCreationCardView.setVisibility(View.GONE);

                nextButton.setText(getResources().getString(R.string.map_destination_clear_filters_dialog_button_text));
                skipButton.setText(getResources().getString(R.string.profile_registration_skip_button));
                nextButton.setVisibility(View.VISIBLE);
                skipButton.setVisibility(View.GONE);

                CoralApplication.setScreenToTagManager(this, DataLayer.mapOf(getResources().getString(R.string.screenName), getResources().getString(R.string.registration_two)));
                break;
            // Type 4 falls back to the invalid-number text when no error object came.
            case 4:
                if (error != null) {
                    showErrorSnackBar(error.getErrorMessage());
                } else {
                    showErrorSnackBar(getResources().getString(R.string.registration_screen_invalid_msisdn));
                }

                CoralApplication.setEventsToTagManager(this, getResources().getString(R.string.cardCreationErrors), DataLayer.mapOf(getResources().getString(R.string.actionName), getResources().getString(R.string.creationInvalidCard)));
                break;
            // Type 5 falls back to the empty-date text when no error object came.
            case 5:
                if (error != null) {
                    showErrorSnackBar(error.getErrorMessage());
                } else {
                    showErrorSnackBar(getResources().getString(R.string.registration_screen_empty_date));
                }

                CoralApplication.setEventsToTagManager(this, getResources().getString(R.string.cardCreationErrors), DataLayer.mapOf(getResources().getString(R.string.actionName), getResources().getString(R.string.creationDateBirthError)));
                break;
            case 6:
                CoralApplication.setEventsToTagManager(this, getResources().getString(R.string.cardCreationErrors), DataLayer.mapOf(getResources().getString(R.string.actionName), getResources().getString(R.string.creationOpt)));
                break;
            // Type 7 also covers an error object whose message is null, using the generic text
            // then.
            case 7:
                if (error != null) {
                    if (error.getErrorMessage() != null) {
                        showErrorSnackBar(error.getErrorMessage());
                    } else {
                        showErrorSnackBar(getResources().getString(R.string.generic_error));
                    }
                } else {
                    showErrorSnackBar(getResources().getString(R.string.generic_error));
                }

                CoralApplication.setEventsToTagManager(this, getResources().getString(R.string.cardCreationErrors), DataLayer.mapOf(getResources().getString(R.string.actionName), getResources().getString(R.string.creationCommunication)));
                break;
            // Type 8 shows the already-bound view as step 5, so the next button leaves the flow;
            // the server message and the number are each shown only when present.
            case 8:
                stepStateInButton = 5;
                onAddInfoCreationCardView.setVisibility(View.GONE);
                onAskForCardNumberCreationCardView.setVisibility(View.GONE);
                onSendOptInCreationCardView.setVisibility(View.GONE);
                onSuccessCreationCardView.setVisibility(View.GONE);
                onCardAlreadyBindedCreationCardView.setVisibility(View.VISIBLE);
                nextButton.setVisibility(View.VISIBLE);
                skipButton.setVisibility(View.GONE);
                nextButton.setText(R.string.registration_screen_return_again);
                if (error != null) {
                    errorPhoneUsedTextView.setVisibility(View.VISIBLE);
                    errorPhoneUsedTextView.setText(error.getErrorMessage());
                } else {
                    errorPhoneUsedTextView.setVisibility(View.GONE);
                }

                // msisdn here is the prefixed number built on step 1.
                if (!StringUtils.isEmptyOrNull(msisdn)) {
                    errorPhoneUsedRelativeLayout.setVisibility(View.VISIBLE);
                    cardNumberPhoneUsedTextView.setText(msisdn);
                } else {
                    errorPhoneUsedRelativeLayout.setVisibility(View.GONE);
                }

                CoralApplication.setScreenToTagManager(this, DataLayer.mapOf(getResources().getString(R.string.screenName), getResources().getString(R.string.creation_five)));
                break;
            // Type 9 shows the same card-number view as type 3 but also sets the card image from
            // galaxyResponseCardType, which the registration listener fills before calling here.
            case 9:
                stepStateInButton = 2;
                onAddInfoCreationCardView.setVisibility(View.GONE);
                onAskForCardNumberCreationCardView.setVisibility(View.VISIBLE);
                onSendOptInCreationCardView.setVisibility(View.GONE);
                onSuccessCreationCardView.setVisibility(View.GONE);
                onCardAlreadyBindedCreationCardView.setVisibility(View.GONE);

                nextButton.setText(getResources().getString(R.string.map_destination_clear_filters_dialog_button_text));
                skipButton.setText(getResources().getString(R.string.profile_registration_skip_button));
                nextButton.setVisibility(View.VISIBLE);
                skipButton.setVisibility(View.GONE);
                // Empty type or 0 gives the default check, 1 red, 2 black; other numbers leave the
                // image unchanged. For example "1" parses to 1 and loads the red icon.
                if (StringUtils.isEmptyOrNull(galaxyResponseCardType)) {
                    Picasso.get().load(R.mipmap.ic_registration_check).into(cardImageView);
                } else if (Integer.parseInt(galaxyResponseCardType) == 0) {
                    Picasso.get().load(R.mipmap.ic_registration_check).into(cardImageView);
                } else if (Integer.parseInt(galaxyResponseCardType) == 1) {
                    Picasso.get().load(R.mipmap.ic_registration_check_red).into(cardImageView);
                } else if (Integer.parseInt(galaxyResponseCardType) == 2) {
                    Picasso.get().load(R.mipmap.ic_registration_check_black).into(cardImageView);
                }

                CoralApplication.setScreenToTagManager(this, DataLayer.mapOf(getResources().getString(R.string.screenName), getResources().getString(R.string.creation_two)));
                break;
            // Type 11 matches type 8 except the button is labelled continue; its click still runs
            // step 5.
            case 11:
                stepStateInButton = 5;
                onAddInfoCreationCardView.setVisibility(View.GONE);
                onAskForCardNumberCreationCardView.setVisibility(View.GONE);
                onSendOptInCreationCardView.setVisibility(View.GONE);
                onSuccessCreationCardView.setVisibility(View.GONE);
                onCardAlreadyBindedCreationCardView.setVisibility(View.VISIBLE);
                nextButton.setVisibility(View.VISIBLE);
                skipButton.setVisibility(View.GONE);
                nextButton.setText(R.string.card_creation_continue_button);
                if (error != null) {
                    errorPhoneUsedTextView.setVisibility(View.VISIBLE);
                    errorPhoneUsedTextView.setText(error.getErrorMessage());
                } else {
                    errorPhoneUsedTextView.setVisibility(View.GONE);
                }

                if (!StringUtils.isEmptyOrNull(msisdn)) {
                    errorPhoneUsedRelativeLayout.setVisibility(View.VISIBLE);
                    cardNumberPhoneUsedTextView.setText(msisdn);
                } else {
                    errorPhoneUsedRelativeLayout.setVisibility(View.GONE);
                }

                CoralApplication.setScreenToTagManager(this, DataLayer.mapOf(getResources().getString(R.string.screenName), getResources().getString(R.string.creation_five)));
                break;
            // Type 12 shows a modal dialog instead of a snackbar, with the server message or a
            // generic text, and changes no step.
            case 12:
                new MaterialDialog.Builder(CreationCardActivity.this)
                        .title(getResources().getString(R.string.app_name))
                        .titleColor(ContextCompat.getColor(this, android.R.color.black))
                        .content(error != null ? error.getErrorMessage() : getResources().getString(R.string.generic_error))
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

        // Every path, unknown types included, ends by hiding the spinner shown when the request
        // was sent.
        networkingProgressRelativeLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the spinner and sends the details registration only when a network is reported;
     * offline it shows a snackbar and the step is unchanged.
     */
    public void checkNetworkServices() {
        if (AndroidUtils.isNetworkAvailable(this)) {
            networkingProgressRelativeLayout.setVisibility(View.VISIBLE);
            addGsonVirtualRegistrationRequest();
        } else {
            networkingProgressRelativeLayout.setVisibility(View.GONE);
            showErrorSnackBar(getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Same gate as checkNetworkServices, in front of the card authentication request used on step
     * 2.
     */
    public void checkNetworkServicesWithAuthentication() {
        if (AndroidUtils.isNetworkAvailable(this)) {
            networkingProgressRelativeLayout.setVisibility(View.VISIBLE);
            addGsonVirtualAuthenticationRequest();
        } else {
            networkingProgressRelativeLayout.setVisibility(View.GONE);
            showErrorSnackBar(getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Same gate again, in front of the code check used on step 3.
     */
    public void checkNetworkServiceWithActivationCode() {
        if (AndroidUtils.isNetworkAvailable(this)) {
            networkingProgressRelativeLayout.setVisibility(View.VISIBLE);
            addGsonRegistrationWithActivationCodeRequest();
        } else {
            networkingProgressRelativeLayout.setVisibility(View.GONE);
            showErrorSnackBar(getResources().getString(R.string.no_internet));
        }
    }

    /* ===========================================================
    Networking
    ===========================================================
    */

    public void addGsonVirtualAuthenticationRequest() {
        // Placeholders are filled by plain string replacement; name, surname and email are
        // URL-encoded, while card, msisdn and birthDate go in as they are.
        String url = "https://api.example/MobileApi/AuthenticationGDPR/AuthenticateCardAndSendOTP?la={language}&msisdn={number}&birthdate={birthdate}&email={email}&surname={surname}&name={name}&card={card}&acceptLoyaltyCommunications={acceptLoyaltyCommunications}&acceptLoyalty={acceptLoyalty}&acceptInformationProcessing={acceptInformationProcessing}";
        url = url.replace("{language}", String.valueOf(SharedPreferencesUtils.getLanguageSelectionPreference(this)))
                .replace("{email}", URLEncoder.encode(email))
                .replace("{name}", URLEncoder.encode(name))
                .replace("{card}", card)
                .replace("{surname}", URLEncoder.encode(surname))
                .replace("{birthdate}", String.valueOf(birthDate))
                .replace("{number}", msisdn)
                .replace("{acceptLoyaltyCommunications}", String.valueOf(gdprUtil.isLoyaltyCommunicationsAccepted()))
                .replace("{acceptLoyalty}", String.valueOf(gdprUtil.isTermsAccepted()))
                .replace("{acceptInformationProcessing}", String.valueOf(gdprUtil.isInformationProcessingAccepted()));

        // The answer goes to the same listener as step 1, so its validateResponseType drives the
        // next screen here too.
        GsonRequest request = new GsonRequest<>(url, RegistrationParser.class, onSuccessRegistrationResponse(), onErrorResponseListener());
        // 60 s timeout with one retry; DefaultRetryPolicy adds timeout × multiplier on a retry, so
        // with 1.0 the retry may wait up to 120 s.
        request.setRetryPolicy(new DefaultRetryPolicy(60 * 1000, 1, 1.0f));

        // The request runs on the singleton queue of the Volley wrapper class imported above.
        Volley.getInstance(this).addToRequestQueue(request);

        Timber.d("*****************************************************");
        Timber.d("URL REQUEST: " + request.getUrl());
        Timber.d("*****************************************************");
    }

    public void addGsonVirtualRegistrationRequest() {
        // Same query as the authentication request minus the card parameter.
        String url = "https://api.example/MobileApi/AuthenticationGDPR/CreateOnlineSmartClubCard?la={language}&msisdn={number}&birthdate={birthdate}&email={email}&surname={surname}&name={name}&acceptLoyaltyCommunications={acceptLoyaltyCommunications}&acceptLoyalty={acceptLoyalty}&acceptInformationProcessing={acceptInformationProcessing}";
        url = url.replace("{language}", String.valueOf(SharedPreferencesUtils.getLanguageSelectionPreference(this)))
                .replace("{email}", URLEncoder.encode(email))
                .replace("{name}", URLEncoder.encode(name))
                .replace("{surname}", URLEncoder.encode(surname))
                .replace("{birthdate}", String.valueOf(birthDate))
                .replace("{number}", msisdn)
                .replace("{acceptLoyaltyCommunications}", String.valueOf(gdprUtil.isLoyaltyCommunicationsAccepted()))
                .replace("{acceptLoyalty}", String.valueOf(gdprUtil.isTermsAccepted()))
                .replace("{acceptInformationProcessing}", String.valueOf(gdprUtil.isInformationProcessingAccepted()));

        GsonRequest request = new GsonRequest<>(url, RegistrationParser.class, onSuccessRegistrationResponse(), onErrorResponseListener());
        request.setRetryPolicy(new DefaultRetryPolicy(60 * 1000, 1, 1.0f));

        Volley.getInstance(this).addToRequestQueue(request);

        Timber.d("*****************************************************");
        Timber.d("URL REQUEST: " + request.getUrl());
        Timber.d("*****************************************************");
    }

    public void addGsonRegistrationWithActivationCodeRequest() {
        // Sends the step-1 number and the entered code as otp; the parsed answer goes to the
        // activation-code listener rather than the registration one.
        String url = "https://api.example/MobileApi/AuthenticationGDPR/ValidateCustomerActivationCodeWithUpgrade?la={language}&msisdn={number}&otp={opt}&acceptLoyaltyCommunications={acceptLoyaltyCommunications}&acceptLoyalty={acceptLoyalty}&acceptInformationProcessing={acceptInformationProcessing}";
        url = url.replace("{language}", String.valueOf(SharedPreferencesUtils.getLanguageSelectionPreference(this)))
                .replace("{number}", msisdn)
                .replace("{opt}", opt)
                .replace("{acceptLoyaltyCommunications}", String.valueOf(gdprUtil.isLoyaltyCommunicationsAccepted()))
                .replace("{acceptLoyalty}", String.valueOf(gdprUtil.isTermsAccepted()))
                .replace("{acceptInformationProcessing}", String.valueOf(gdprUtil.isInformationProcessingAccepted()));

        GsonRequest request = new GsonRequest<>(url, RegistrationActivationCodeParser.class, onSuccessRegistrationWithActivationCodeResponse(), onErrorResponseListener());
        request.setRetryPolicy(new DefaultRetryPolicy(60 * 1000, 1, 1.0f));

        Volley.getInstance(this).addToRequestQueue(request);

        // The query carries the one-time code, so only the path is logged
        Timber.d("*****************************************************");
        Timber.d("URL REQUEST: " + request.getUrl().split("\\?")[0]);
        Timber.d("*****************************************************");
    }

    private void addGsonUpdateCustomerRequest() {
        // Uses the userId stored by the activation-code listener; called only from
        // onSuccessSaveProfileDatabase when isProfileUpdated is true, and it carries no consent
        // flags.
        String url = "https://api.example/MobileApi/Customer/UpgradeNotificationView?userID={userId}&la={language}";
        url = url.replace("{userId}", String.valueOf(userId))
                .replace("{language}", String.valueOf(SharedPreferencesUtils.getLanguageSelectionPreference(this)));

        GsonRequest request = new GsonRequest<>(url, UpdateParser.class, onSuccessUpdateResponse(), onErrorResponseListener());
        request.setRetryPolicy(new DefaultRetryPolicy(60 * 1000, 1, 1.0f));

        Volley.getInstance(this).addToRequestQueue(request);

        Timber.d("*****************************************************");
        Timber.d("URL REQUEST: " + request.getUrl());
        Timber.d("*****************************************************");
    }

    /* ===========================================================
      Listeners
      ===========================================================
  */

    @NonNull
    Response.Listener<UpdateParser> onSuccessUpdateResponse() {
        return new Response.Listener<UpdateParser>() {
            @Override
            public void onResponse(UpdateParser response) {
                // A null response gives a generic snackbar, a finishing activity drops the result,
                // and success saves the consent flag then navigates after DELAY exactly as the
                // non-upgraded path does.
                if (response != null) {
                    if (!CreationCardActivity.this.isFinishing()) {
                        if (response.isSuccess()) {
                            SharedPreferencesUtils.setLoyaltyCommunications(CreationCardActivity.this, gdprUtil.isLoyaltyCommunicationsAccepted());

                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    if (!isPreviousAccountScreen) {
                                        Intent intent = new Intent(CreationCardActivity.this, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        setResult(Activity.RESULT_OK);
                                        finish();
                                    }
                                }
                            }, DELAY);
                        } else {
                            // On failure the user stays on the success view with the message; next
                            // and skip are hidden there, so no step action remains.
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

    @NonNull
    Response.Listener<RegistrationActivationCodeParser> onSuccessRegistrationWithActivationCodeResponse() {
        return new Response.Listener<RegistrationActivationCodeParser>() {
            @Override
            public void onResponse(RegistrationActivationCodeParser response) {
                // A null response shows a generic snackbar without touching the spinner or step.
                if (response != null) {
                    if (!CreationCardActivity.this.isFinishing()) {
                        if (response.isSuccess()) {
                            SharedPreferencesUtils.setLoyaltyCommunications(CreationCardActivity.this, gdprUtil.isLoyaltyCommunicationsAccepted());

                            // The upgrade flags and user id are stored before the tables are
                            // synced, ready for onSuccessSaveProfileDatabase (isProfileUpdated)
                            // and the update request (userId).
                            isProfileUpdated = response.getResponse().getUser().isUpgraded();
                            isUpdatedSeen = response.getResponse().getUser().isUpgradeSeen();
                            isLocked = response.getResponse().getUser().isLocked();
                            userId = response.getResponse().getUser().getId();

                            // Cards are synced before the profile; ProfileTable.sync receives this
                            // activity, which implements the save callback that shows the success
                            // step.
                            CardsTable.sync(response);
                            ProfileTable.sync(response, CreationCardActivity.this);
                            SharedPreferencesUtils.saveActivationProfile(CreationCardActivity.this, true);
                        } else {
                            // A failed check hides the spinner and keeps step 3, so the user can
                            // change the code and tap next again.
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

    @NonNull
    Response.Listener<RegistrationParser> onSuccessRegistrationResponse() {
        return new Response.Listener<RegistrationParser>() {
            @Override
            public void onResponse(RegistrationParser response) {
                if (response != null) {
                    if (!CreationCardActivity.this.isFinishing()) {
                        // On success the consent flag is saved first; a missing user block skips
                        // straight to the response-type handling.
                        if (response.isSuccess()) {
                            SharedPreferencesUtils.setLoyaltyCommunications(CreationCardActivity.this, gdprUtil.isLoyaltyCommunicationsAccepted());

                            if (response.getResponse().getUser() != null) {
                                // An activation code means the details were accepted: the consent
                                // section is hidden and the code, activation flag, card number and
                                // card type are kept.
                                if (response.getResponse().getUser().getActivationCode() != null) {

                                    // The acceptance time string is parsed to milliseconds with
                                    // the given pattern and saved in preferences.
                                    SharedPreferencesUtils.setAcceptInformationProcessingUpdatedDate(CreationCardActivity.this, AndroidUtils.parseStringDateToMillis(response.getResponse().getUser().getAcceptInformationProcessingUpdatedDate(), "yyyy-MM-dd:HH:mm:SS"));

                                    profileRegistrationGdpr.setVisibility(View.GONE);

                                    validationCode = response.getResponse().getUser().getActivationCode();
                                    isActivated = response.getResponse().getUser().isActivated();

                                    // A card number from the server replaces the stored one; when
                                    // none comes the previous card is kept, and one StringUtils
                                    // reports empty or null is reset to "" so later URL building
                                    // has a string.
                                    if (!StringUtils.isEmptyOrNull(response.getResponse().getCardNumber())) {
                                        card = response.getResponse().getCardNumber();
                                    } else {
                                        if (StringUtils.isEmptyOrNull(card)) {
                                            card = "";
                                        }
                                    }

                                    // Card type becomes "" when absent, so case 9 of
                                    // checkServerStateForCreationCard falls back to the default
                                    // icon.
                                    if (!StringUtils.isEmptyOrNull(response.getResponse().getGalaxyResponseCardType())) {
                                        galaxyResponseCardType = response.getResponse().getGalaxyResponseCardType();
                                    } else {
                                        galaxyResponseCardType = "";
                                    }
                                } else {
                                    // Without an activation code the server's nested error
                                    // message, or a generic text, is shown and validationCode is
                                    // cleared; the response type is still handled below.
                                    if (response.getResponse().getError() != null && response.getResponse().getError().getErrorMessage() != null) {
                                        showErrorSnackBar(response.getResponse().getError().getErrorMessage());
                                    } else {
                                        showErrorSnackBar(getResources().getString(R.string.generic_error));
                                    }

                                    validationCode = "";
                                }
                            }

                            // Runs after the fields above are set because cases 8, 9 and 11 read
                            // msisdn and galaxyResponseCardType; runOnUiThread runs it at once on
                            // the UI thread and posts it otherwise.
                            CreationCardActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    checkServerStateForCreationCard(response.getResponse().getValidateResponseType(), response.getResponse().getError());
                                }
                            });
                        } else {
                            // A top-level failure hides the spinner and keeps the current step.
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

    @NonNull
    Response.ErrorListener onErrorResponseListener() {
        // Shared by all four requests: while the activity is running it logs the Volley error,
        // shows the helper's message or a generic text, and hides the spinner in both cases; while
        // finishing it touches nothing.
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!CreationCardActivity.this.isFinishing()) {
                    if (error != null) {
                        Timber.e(error.toString());
                        showErrorSnackBar(VolleyErrorHelper.getMessage(error, CreationCardActivity.this));
                    } else {
                        showErrorSnackBar(getResources().getString(R.string.generic_error));
                    }
                    networkingProgressRelativeLayout.setVisibility(View.GONE);
                }
            }
        };
    }

    /* ===========================================================
      Onclick Listeners
    ===========================================================
    */

    View.OnClickListener onNextStepClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AndroidUtils.closeSoftKeyboard(CreationCardActivity.this);
            // Every case returns; a value outside 1 to 5 does nothing.
            switch (stepStateInButton) {
                case 1:
                    // Checks run in the order name, surname, number, number format, birth date,
                    // email, email format; the first failure sets that field's error and returns,
                    // and each passing check clears its field's old error. Example: a valid name
                    // with an empty surname shows only the surname error.
                    if (nameEditText.getEditableText().toString().isEmpty()) {
                        nameTextInputLayout.setErrorEnabled(true);
                        nameTextInputLayout.setError(getResources().getString(R.string.registration_screen_empty_name));
                        return;
                    } else {
                        nameTextInputLayout.setErrorEnabled(false);
                        nameTextInputLayout.setError(null);
                    }

                    if (surnameEditText.getEditableText().toString().isEmpty()) {
                        surnameEditTextInputLayout.setErrorEnabled(true);
                        surnameEditTextInputLayout.setError(getResources().getString(R.string.registration_screen_empty_surname));
                        return;
                    } else {
                        surnameEditTextInputLayout.setErrorEnabled(false);
                        surnameEditTextInputLayout.setError(null);
                    }

                    if (mobilePhoneEditText.getEditableText().toString().isEmpty()) {
                        mobilePhoneTextInputLayout.setErrorEnabled(true);
                        mobilePhoneTextInputLayout.setError(getResources().getString(R.string.registration_screen_empty_msisdn));
                        return;
                    } else {
                        mobilePhoneTextInputLayout.setErrorEnabled(false);
                        mobilePhoneTextInputLayout.setError(null);
                    }

                    // The number needs at least 10 characters and must start with "69":
                    // "6912345678" passes, while "691234567" (9 characters) and "2101234567" fail.
                    if (mobilePhoneEditText.getEditableText().toString().length() >= 10 && mobilePhoneEditText.getEditableText().toString().startsWith("69")) {
                        mobilePhoneTextInputLayout.setErrorEnabled(false);
                        mobilePhoneTextInputLayout.setError(null);
                    } else {
                        mobilePhoneTextInputLayout.setErrorEnabled(true);
                        mobilePhoneTextInputLayout.setError(getResources().getString(R.string.registration_screen_invalid_msisdn));
                        return;
                    }

                    if (birthDateEditText.getEditableText().toString().isEmpty()) {
                        dateEditTextInputLayout.setErrorEnabled(true);
                        dateEditTextInputLayout.setError(getResources().getString(R.string.registration_screen_empty_date));
                        return;
                    } else {
                        dateEditTextInputLayout.setErrorEnabled(false);
                        dateEditTextInputLayout.setError(null);
                    }

                    if (emailEditText.getEditableText().toString().isEmpty()) {
                        emailTextInputLayout.setErrorEnabled(true);
                        emailTextInputLayout.setError(getResources().getString(R.string.registration_screen_empty_email));
                        return;
                    } else {
                        emailTextInputLayout.setErrorEnabled(false);
                        emailTextInputLayout.setError(null);
                    }

                    // StringUtils.isValidEmail decides the format; the empty check above runs
                    // first so an empty field gets its own text.
                    if (StringUtils.isValidEmail(emailEditText.getEditableText().toString())) {
                        emailTextInputLayout.setErrorEnabled(false);
                        emailTextInputLayout.setError(null);
                    } else {
                        emailTextInputLayout.setErrorEnabled(true);
                        emailTextInputLayout.setError(getResources().getString(R.string.registration_screen_invalid_email));
                        return;
                    }

                    // The prefix resource is put in front of the trimmed digits to form msisdn;
                    // name, surname and email are trimmed too, while the checks above read the
                    // untrimmed text.
                    msisdn = getResources().getString(R.string.prefix_msisdn) + mobilePhoneEditText.getEditableText().toString().trim();
                    name = nameEditText.getEditableText().toString().trim();
                    surname = surnameEditText.getEditableText().toString().trim();
                    email = emailEditText.getEditableText().toString().trim();

                    checkNetworkServices();
                    return;
                // Step 2 resends the stored details together with the card kept from the
                // registration response.
                case 2:
                    checkNetworkServicesWithAuthentication();
                    return;
                case 3:
                    // The code must be non-empty and at least 4 characters long; a short code also
                    // logs a wrong-code event under the step-three screen name. Example: "123" is
                    // refused, "1234" is stored in opt and sent.
                    if (phoneValidationEditText.getEditableText().toString().isEmpty()) {
                        phoneValidationTextInputLayout.setErrorEnabled(true);
                        phoneValidationTextInputLayout.setError(getResources().getString(R.string.registration_screen_empty_validation_number));
                        return;
                    } else {
                        phoneValidationTextInputLayout.setErrorEnabled(false);
                        phoneValidationTextInputLayout.setError(null);
                    }

                    if (phoneValidationEditText.getEditableText().toString().length() >= 4) {
                        phoneValidationTextInputLayout.setErrorEnabled(false);
                        phoneValidationTextInputLayout.setError(null);
                    } else {
                        phoneValidationTextInputLayout.setErrorEnabled(true);
                        phoneValidationTextInputLayout.setError(getResources().getString(R.string.registration_screen_invalid_validation_number));
                        CoralApplication.setEventsToTagManager(CreationCardActivity.this, getResources().getString(R.string.creation_three), DataLayer.mapOf(getResources().getString(R.string.actionName), getResources().getString(R.string.wrong_activation_code)));
                        return;
                    }

                    opt = phoneValidationEditText.getEditableText().toString();

                    checkNetworkServiceWithActivationCode();
                    return;
                // Step 4 is the success view, where the next button is hidden anyway.
                case 4:
                    return;
                // Step 5 leaves: to the welcome screen normally, or by finishing with no result
                // set when a caller waits, so the caller gets the default RESULT_CANCELED.
                case 5:
                    if (!isPreviousAccountScreen) {
                        Intent intent = new Intent(CreationCardActivity.this, WelcomeActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        finish();
                    }

                    return;
            }
        }
    };

    View.OnClickListener onBirthDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Focus moves to a neutral layout so the date field does not keep focus while the
            // picker is open.
            focusLinearLayout.requestFocus();

            // The picker opens on the last chosen date (today at first), shows the year list first
            // and is capped at today.
            DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(pickerListener, datePickerYear, datePickerMonth, datePickerDay);
            datePickerDialog.showYearPickerFirst(true);
            datePickerDialog.setMaxDate(maxCalendar);
            datePickerDialog.show(getFragmentManager(), "Datepickerdialog");
        }
    };

    @NonNull
    View.OnClickListener onAcceptTermsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Terms open on top without finishing this screen, so back returns here.
            Intent intent = new Intent(CreationCardActivity.this, VirtualCardTermsActivity.class);
            startActivity(intent);
        }
    };

    View.OnClickListener onSkipButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Skipping stores the skip and activation flags, sets loyalty communications to false
            // and logs a skip event before leaving.
            SharedPreferencesUtils.saveSkipRegistration(CreationCardActivity.this, true);
            SharedPreferencesUtils.saveActivationProfile(CreationCardActivity.this, true);
            SharedPreferencesUtils.setLoyaltyCommunications(CreationCardActivity.this, false);
            CoralApplication.setEventsToTagManager(CreationCardActivity.this, getResources().getString(R.string.cardCreationErrors), DataLayer.mapOf(getResources().getString(R.string.actionName), getResources().getString(R.string.skip)));

            // Like the success path, goes home with CLEAR_TOP when no caller waits; otherwise
            // returns RESULT_CANCELED.
            if (!isPreviousAccountScreen) {
                Intent intent = new Intent(CreationCardActivity.this, HomeActivity.class);
                intent.putExtras(new Bundle());
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } else {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        }
    };

    @NonNull
    DatePickerDialog.OnDateSetListener pickerListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
            // The picked values are kept so the picker reopens on them.
            datePickerYear = year;
            datePickerMonth = monthOfYear;
            datePickerDay = dayOfMonth;

            // The helper's timestamp is formatted by SimpleDateFormat as milliseconds, so dividing
            // it by 1000 gives the seconds sent as birthdate; the same instant is shown as
            // dd/MM/yyyy in the date field.
            birthDate = (AndroidUtils.getFromTimeTheTimestamp(datePickerYear, datePickerMonth, datePickerDay)) / 1000;
            birthDateEditText.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(AndroidUtils.getFromTimeTheTimestamp(datePickerYear, datePickerMonth, datePickerDay)));
        }
    };

    @Override
    public void onIGdprUtilCheckboxChecked() {
        // Called by the consent helper when a checkbox changes; re-runs the button check from
        // initLayout so the next button follows the current choices.
        gdprUtil.enableDisableSubmitButton(nextButton, getResources());

    }
}
