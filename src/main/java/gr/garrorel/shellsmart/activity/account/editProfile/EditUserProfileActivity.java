/*
 * Lets a signed-in user edit their profile details and photo. onCreate fills the form from the
 * stored ProfileTable record, and click listeners wired in initLayout drive every action. Choosing
 * a photo runs through a storage permission check, the system image picker and onActivityResult.
 * That step resolves a file, copying the stream to a temporary file when no path exists, and
 * uploads it with Retrofit; the UploadListener callbacks move the progress bar. Saving builds a
 * query URL from the form fields, the birth date in seconds and the loyalty preference, then
 * queues it on Volley; a success returns RESULT_OK and closes the screen.
 */
package gr.garrorel.shellsmart.activity.account.editProfile;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.core.common.utils.permissions.Permission;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.google.android.gms.tagmanager.DataLayer;
import com.nispok.snackbar.Snackbar;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import gr.garrorel.shellsmart.R;
import gr.garrorel.shellsmart.activity.common.BaseActivity;
import gr.garrorel.shellsmart.common.application.CoralApplication;
import gr.garrorel.shellsmart.common.utils.AndroidUtils;
import gr.garrorel.shellsmart.common.utils.image.PicassoHandler;
import gr.garrorel.shellsmart.common.utils.io.FileUtils;
import gr.garrorel.shellsmart.common.utils.preferences.SharedPreferencesUtils;
import gr.garrorel.shellsmart.database.profile.ProfileTable;
import gr.garrorel.shellsmart.network.Volley;
import gr.garrorel.shellsmart.network.error.VolleyErrorHelper;
import gr.garrorel.shellsmart.network.parser.profile.editProfile.EditProfileParser;
import gr.garrorel.shellsmart.network.parser.profile.upload.ProfileUploadPhotoParser;
import gr.garrorel.shellsmart.network.request.GsonRequest;
import gr.garrorel.shellsmart.network.request.ProgressRequestBody;
import gr.garrorel.shellsmart.network.uploadPhoto.client.UploadPhotoClient;

import java.io.File;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.Calendar;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Implements the upload listener so that ProgressRequestBody can report upload progress straight
 * to progressBar.
 */
public class EditUserProfileActivity extends BaseActivity implements ProgressRequestBody.UploadListener {

    @BindView(R.id.profileIconImageView)
    AppCompatImageView profileIconImageView;

    @BindView(R.id.profileIconFrameLayout)
    FrameLayout profileIconFrameLayout;

    @BindView(R.id.emailEditText)
    AppCompatEditText emailEditText;

    @BindView(R.id.nameEditText)
    AppCompatEditText nameEditText;

    @BindView(R.id.surnameEditText)
    AppCompatEditText surnameEditText;

    @BindView(R.id.dateEditText)
    public AppCompatEditText birthDateEditText;

    @BindView(R.id.checkboxLoyaltyCommunicationsImageView)
    CheckBox checkboxLoyaltyCommunicationsImageView;

    @BindView(R.id.saveProfileButton)
    AppCompatButton saveProfileButton;

    @BindView(R.id.mobilePhoneEditText)
    AppCompatEditText mobilePhoneEditText;

    @BindView(R.id.cancel_action)
    AppCompatTextView cancelTextView;

    @BindView(R.id.networkingProgressRelativeLayout)
    RelativeLayout networkingProgressRelativeLayout;

    @BindView(R.id.toolbar_actionbar)
    public Toolbar mToolBar;

    @BindView(R.id.focusLinearLayout)
    public LinearLayout focusLinearLayout;

    @BindView(R.id.progressBar)
    public ProgressBar progressBar;

    /**
     * Today's day, month and year, copied from maxCalendar in initCalendar. The month is
     * zero-based, as Calendar.MONTH returns it.
     */
    protected int mDayMax;
    protected int mMonthMax;
    protected int mYearMax;

    /**
     * Another copy of today's date components, taken from the calendar that also seeds the picker.
     */
    protected int mDayToDate;
    protected int mMonthToDate;
    protected int mYearToDate;

    /**
     * The date the picker dialog opens on. It starts as today, then becomes the last date chosen
     * in pickerListener, so reopening the dialog resumes there.
     */
    private int datePickerYear;
    private int datePickerMonth;
    private int datePickerDay;

    private final  int REGISTRATION_ACCOUNT = 20;
    /**
     * Request code for the storage permission prompt; onRequestPermissionsResult matches on it to
     * open the picker.
     */
    private final int REQUEST_WRITE_EXTERNAL_STORAGE = 10;
    /**
     * Request code for the image picker. onActivityResult tests the literal 1, which equals this
     * value.
     */
    private final int IMAGE_PICKER_SELECT = 1;

    private Snackbar snackbar;

    private String email;
    private String name;
    private String surname;
    /**
     * URL of the uploaded photo as returned by the upload service. It is empty when the reply
     * carried no response payload.
     */
    private String filePhoto;

    /**
     * Birth date in seconds since the epoch, the unit the profile record and the update request
     * both use. Multiply by 1000 before formatting.
     */
    private long birthDate;

    /**
     * Temporary copy of a picked image that had no file path. It is deleted once the upload
     * replies or fails.
     */
    private File streamTemporaryFile;

    /**
     * Upper bound for the date picker, set to the moment initCalendar ran, so future birth dates
     * can't be picked.
     */
    public Calendar maxCalendar;

    /**
     * Profile snapshot read when the activity instance is created; initLayout fills the form from
     * it.
     */
    ProfileTable currentProfileTable = ProfileTable.getProfile();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_edit_profile);
        // Binding has to follow setContentView so the @BindView fields resolve. initLayout then
        // relies on those bound views.
        ButterKnife.bind(this);

        // Calendar values are set before any listener can open the date picker.
        initCalendar();

        initToolBar();

        initLayout();
    }

    @Override
    protected void onStart() {
        // Reports the account settings screen name to tag manager each time the screen becomes
        // visible.
        if (getApplication() != null) {
            ((CoralApplication) getApplication()).setScreenToTagManager(DataLayer.mapOf(getResources().getString(R.string.screenName), getResources().getString(R.string.account_settings_screen)));
        }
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
        // Dismisses any visible snackbar so it isn't left attached to a destroyed window.
        if (snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the storage request is handled here; any other code goes to the base class.
        if (requestCode == REQUEST_WRITE_EXTERNAL_STORAGE) {
            // Request for storage permission.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // On grant, the picker opens at once, carrying on the tap that triggered the
                // permission prompt.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(intent, IMAGE_PICKER_SELECT);

            } else {
                // A denial, or an empty result when the prompt is interrupted, ends with an info
                // message.
                showInfoSnackBar(R.string.permissions_not_granted);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        InputStream input = null;
        Cursor cursor = null;
        // 1 is IMAGE_PICKER_SELECT. A cancelled pick returns a result other than RESULT_OK and
        // nothing happens.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            try {
                // Asks the media store for the DATA column, the file path behind the picked
                // content URI.
                String[] projection = {MediaStore.Images.Media.DATA};
                Uri imageUri = intent.getData();

                cursor = getContentResolver().query(imageUri, projection, null, null, null);
                cursor.moveToFirst();

                String imageFilePath = cursor.getString(cursor.getColumnIndex(projection[0]));

                if (imageFilePath == null || imageFilePath.equals("")) {
                    // No file path available, copy the content stream to a temporary file
                    Uri selectedImage = intent.getData();
                    // The empty image file becomes the target of the copy. It is kept in the field
                    // so the upload callbacks can delete it.
                    streamTemporaryFile = FileUtils.External.generateEmptyImage();
                    input = getContentResolver().openInputStream(selectedImage);
                    AndroidUtils.copyInputStreamToFile(input, streamTemporaryFile);
                    checkNetworkServicesUploadProfilePhoto(streamTemporaryFile);
                } else {
                    // A real path is uploaded in place, and no temporary file is made.
                    checkNetworkServicesUploadProfilePhoto(new File(imageFilePath));
                }

            } catch (Exception e) {
                // Any exception here, such as a null cursor or a failed copy, ends with the
                // generic server message instead of an upload.
                Timber.d(e,e.getMessage());
                showErrorSnackBar(R.string.generic_server_down);
            } finally {
                // The stream and cursor are closed whether or not the upload started; input stays
                // null on the file-path branch.
                AndroidUtils.safeClose(input);
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

    }

    /*Method to initialize layout*/
    private void initLayout() {
        // Seeds birthDate from the record, so saving without touching the picker sends the stored
        // value.
        birthDate = currentProfileTable.birthDate;

        // Shows the number without its first two characters and makes it read-only. The save
        // request uses the full stored number, not this field.
        mobilePhoneEditText.setText(currentProfileTable.msisdn.substring(2));
        mobilePhoneEditText.setEnabled(false);

        nameEditText.setText(currentProfileTable.name);
        surnameEditText.setText(currentProfileTable.surname);
        emailEditText.setText(currentProfileTable.email);

        // Stored seconds are turned into milliseconds for display.
        updateBirthDateInfo(currentProfileTable.birthDate*1000L);
        // The checkbox shows the saved preference, not a value from the profile record.
        checkboxLoyaltyCommunicationsImageView.setChecked(SharedPreferencesUtils.isLoyaltyCommunicationsChecked(EditUserProfileActivity.this));

        // A missing or empty photo URL falls back to the bundled placeholder. Remote photos are
        // resized to 100 by 100.
        if(currentProfileTable.photo != null && !currentProfileTable.photo.equals("")){
            PicassoHandler.getInstance(this).
                    load(currentProfileTable.photo).
                    resize(100,100).
                    into(profileIconImageView);
        }else{
            PicassoHandler.getInstance(this).
                    load(R.mipmap.ic_no_profile_image).
                    into(profileIconImageView);
        }

        // The listeners are fields set up when the instance is created, so they already exist when
        // this wiring runs.
        cancelTextView.setOnClickListener(OnCancelTextViewClicked);
        checkboxLoyaltyCommunicationsImageView.setOnClickListener(OnCheckboxLoyaltyCommunicationsImageViewClicked);
        birthDateEditText.setOnClickListener(onBirthDateClickListener);
        saveProfileButton.setOnClickListener(onSaveProfileButtonClicked);
        profileIconFrameLayout.setOnClickListener(onUploadPhotoClickListener);
    }

    /*Method to initialize ToolBar*/
    public void initToolBar() {
        setSupportActionBar(mToolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true); //show or hide the default home button
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.profile_my_account_text));
            mToolBar.setNavigationIcon(ContextCompat.getDrawable(this, R.mipmap.ic_action_navigation_arrow_back));
            mToolBar.setTitleTextColor(ContextCompat.getColor(this,R.color.colorTextPrimary));
        }
    }

    /*Method initialize calendar for data picker*/
    private void initCalendar(){
        //getting current date and time using Calendar class
        Calendar calendar = Calendar.getInstance();
        datePickerYear = calendar.get(Calendar.YEAR);
        datePickerMonth = calendar.get(Calendar.MONTH);
        datePickerDay = calendar.get(Calendar.DAY_OF_MONTH);

        maxCalendar = Calendar.getInstance();

        mYearMax = maxCalendar.get(Calendar.YEAR);
        mMonthMax = maxCalendar.get(Calendar.MONTH);
        mDayMax = maxCalendar.get(Calendar.DAY_OF_MONTH);

        mYearToDate = calendar.get(Calendar.YEAR);
        mMonthToDate = calendar.get(Calendar.MONTH);
        mDayToDate = calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Upload Photo Service - Listener
     */

    View.OnClickListener onUploadPhotoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ((CoralApplication) getApplication()).setEventsToTagManager(getResources().getString(R.string.account_settings_screen), DataLayer.mapOf(getResources().getString(R.string.actionName), getResources().getString(R.string.accountSettingsPhotoEvent)));

            // The storage permission is checked first. Without it, the system prompt is shown and
            // the flow continues in onRequestPermissionsResult.
            if (Permission.checkWriteExternalPermission(EditUserProfileActivity.this)) {

                // The network is checked before picking, because the picked image is uploaded
                // straight away.
                if (AndroidUtils.isNetworkAvailable(EditUserProfileActivity.this)) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    startActivityForResult(intent, IMAGE_PICKER_SELECT);
                } else {
                    showErrorSnackBar(R.string.no_internet);
                }
            } else {
                // Permission has not been granted. Request it directly.
                ActivityCompat.requestPermissions(EditUserProfileActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_EXTERNAL_STORAGE);
            }

        }
    };

    /**
     * Uploads the selected profile photo.
     *
     * @param imageFile file selected from user
     */
    public void checkNetworkServicesUploadProfilePhoto(File imageFile) {
        // The overlay goes up before the upload starts and comes down in either callback.
        networkingProgressRelativeLayout.setVisibility(View.VISIBLE);

        if (imageFile != null) {
            //This only used for the uploading its a must
            ProgressRequestBody fileBody = new ProgressRequestBody(imageFile, EditUserProfileActivity.this);

            // The multipart field is named image and carries the original file name. fileBody
            // reports progress to this activity while it is written.
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("image", imageFile.getName(), fileBody);
            // The extension is the text after the last dot in the full path; for example,
            // /sdcard/DCIM/pic.holiday.jpg gives jpg.
            String[] tempFile = imageFile.getAbsolutePath().split("\\.");
            String fileExtension = tempFile[tempFile.length - 1];

            // Sends the access token, extension, selected language and file part. enqueue runs the
            // call in the background, and Retrofit on Android posts the callbacks back to the main
            // thread.
            Call<ProfileUploadPhotoParser> call = UploadPhotoClient.uploadPhoto(ProfileTable.getProfile().accessToken,
                    fileExtension,
                    String.valueOf(SharedPreferencesUtils.getLanguageSelectionPreference(EditUserProfileActivity.this)),
                    filePart);

            call.enqueue(new Callback<ProfileUploadPhotoParser>() {
                @Override
                public void onResponse(Call<ProfileUploadPhotoParser> call, Response<ProfileUploadPhotoParser> response) {
                    networkingProgressRelativeLayout.setVisibility(View.GONE);
                    // body() is null for replies without a success code, so those fall into the
                    // placeholder branch.
                    final ProfileUploadPhotoParser responseParser = response.body();
                    if (responseParser != null && responseParser.getResponse() != null) {
                        filePhoto = responseParser.getResponse().getCoralUserPhoto();
                        if(filePhoto!=null && !filePhoto.equals("")){
                            PicassoHandler.getInstance(EditUserProfileActivity.this).
                                    load(filePhoto).
                                    resize(100,100).
                                    into(profileIconImageView);
                        }else{
                            PicassoHandler.getInstance(EditUserProfileActivity.this).
                                    load(R.mipmap.ic_no_profile_image).
                                    into(profileIconImageView);
                        }
                    } else {
                        // A reply without a response payload clears filePhoto and shows the
                        // placeholder.
                        filePhoto = "";
                        PicassoHandler.getInstance(EditUserProfileActivity.this).
                                load(R.mipmap.ic_no_profile_image).
                                into(profileIconImageView);
                    }
                    // The temporary copy is no longer needed once the server has replied.
                    if(streamTemporaryFile!=null){
                        streamTemporaryFile.delete();
                    }
                }

                // Called for transport failures such as no connection or a timeout, not for HTTP
                // error codes. It logs an upload-failed event before showing the error.
                @Override
                public void onFailure(Call<ProfileUploadPhotoParser> call, Throwable t) {
                    ((CoralApplication) getApplication()).setEventsToTagManager(getResources().getString(R.string.account), DataLayer.mapOf(getResources().getString(R.string.actionName), getResources().getString(R.string.uploadFailed)));

                    Timber.d(String.valueOf(t.getCause()));
                    networkingProgressRelativeLayout.setVisibility(View.GONE);
                    showErrorSnackBar(R.string.generic_error);
                    if (streamTemporaryFile != null) {
                        streamTemporaryFile.delete();
                    }
                }
            });
        }
    }



    /*Listener for cancelTextView*/
    View.OnClickListener OnCancelTextViewClicked = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ((CoralApplication) getApplication()).setEventsToTagManager(getResources().getString(R.string.account_settings_screen), DataLayer.mapOf(getResources().getString(R.string.actionName), getResources().getString(R.string.accountSettingsCancelEvent)));

            // Closes without saving. The loyalty preference was already written on each checkbox
            // tap, so cancelling doesn't undo it.
            finish();
        }
    };

    /*Listener for loyalty communication checkButton*/
    View.OnClickListener OnCheckboxLoyaltyCommunicationsImageViewClicked =   new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // isChecked already holds the new state when the click fires. The stored preference
            // therefore follows the box at once, and the save request reads it from there later.
            SharedPreferencesUtils.setLoyaltyCommunications(EditUserProfileActivity.this, checkboxLoyaltyCommunicationsImageView.isChecked());

            if(checkboxLoyaltyCommunicationsImageView.isChecked()){
                ((CoralApplication) getApplication()).setEventsToTagManager(getResources().getString(R.string.account_settings_screen), DataLayer.mapOf(getResources().getString(R.string.actionName), getResources().getString(R.string.accountSettingsAcceptCommunicationsTrueEvent)));

            }else{
                ((CoralApplication) getApplication()).setEventsToTagManager(getResources().getString(R.string.account_settings_screen), DataLayer.mapOf(getResources().getString(R.string.actionName), getResources().getString(R.string.accountSettingsAcceptCommunicationsFalseEvent)));

            }

        }
    };

    View.OnClickListener onBirthDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            //first focus me
            focusLinearLayout.requestFocus();

            // Opens on the last chosen date, or today, shows the year list first and allows no
            // date after maxCalendar.
            DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(pickerListener, datePickerYear, datePickerMonth, datePickerDay);
            datePickerDialog.showYearPickerFirst(true);
            datePickerDialog.setMaxDate(maxCalendar);
            datePickerDialog.show(getFragmentManager(), "Datepickerdialog");

        }
    };

    /*Listener -> Choose Date dialog for birthday*/
    DatePickerDialog.OnDateSetListener pickerListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
            // Keeps the chosen date so the dialog reopens on it.
            datePickerYear = year;
            datePickerMonth = monthOfYear;
            datePickerDay = dayOfMonth;

            // The helper's millisecond result is divided by 1000 to keep birthDate in seconds; for
            // example, 946684800000 becomes 946684800. The display call multiplies it back.
            birthDate = (AndroidUtils.getFromTimeTheTimestamp(datePickerYear, datePickerMonth, datePickerDay))/ 1000L;
            updateBirthDateInfo(birthDate*1000L);
        }
    };

    View.OnClickListener onSaveProfileButtonClicked = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ((CoralApplication) getApplication()).setEventsToTagManager(getResources().getString(R.string.account_settings_screen), DataLayer.mapOf(getResources().getString(R.string.actionName), getResources().getString(R.string.accountSettingsSaveEvent)));

            checkNetworkServices();
        }
    };

    private void updateBirthDateInfo(long birthDate){
        // Callers pass milliseconds; the pattern gives a two-digit day, two-digit month and
        // four-digit year separated by slashes.
        birthDateEditText.setText(AndroidUtils.getFormattedDate(birthDate, "dd/MM/yyyy"));
    }

    /**
     * Method for check if we have the right network Services
     */
    public void checkNetworkServices() {
        // Without a connection, no request is built and the overlay stays hidden.
        if (AndroidUtils.isNetworkAvailable(this)) {
            networkingProgressRelativeLayout.setVisibility(View.VISIBLE);
            addGsonEditUserProfileRequest();
        } else {
            networkingProgressRelativeLayout.setVisibility(View.GONE);
            showErrorSnackBar(getResources().getString(R.string.no_internet));
        }
    }

    /*Request that sends the edited user details*/
    public void addGsonEditUserProfileRequest() {

        ProfileTable profile = ProfileTable.getProfile();

        // Only the email is trimmed; name and surname keep any surrounding spaces.
        email = emailEditText.getEditableText().toString().trim();
        name = nameEditText.getEditableText().toString();
        surname = surnameEditText.getEditableText().toString();

        try {
            // Values are form-encoded before they go into the query; for example, Anna Maria
            // becomes Anna+Maria and @ becomes %40. If encoding throws, any value not yet encoded
            // stays raw.
            email = URLEncoder.encode(email,"UTF-8");
            name = URLEncoder.encode(name,"UTF-8");
            surname = URLEncoder.encode(surname,"UTF-8");
        } catch (Exception exception) {
            Timber.d("Encoding error in name and surname" + exception.getMessage());
        }

        // Each placeholder in braces is swapped for a value in the next step.
        String CONNECTION_SERVICE = "https://webapi.example/MobileApi/" + "AuthenticationGDPR/UpdateUserDetails?" +
                "msisdn={number}&" +
                "name={name}&" +
                "surname={surname}&" +
                "birthdate={birthdate}&" +
                "acceptLoyaltyCommunications={acceptLoyaltyCommunications}&" +
                "email={email}";

        // Each placeholder appears once, so each replace fills one slot. The number and birth date
        // go in unencoded, and the loyalty flag goes in as true or false from the stored
        // preference.
        final String postUrl = CONNECTION_SERVICE.replace("{email}", email)
                .replace("{number}", profile.msisdn)
                .replace("{name}", name)
                .replace("{surname}", surname)
                .replace("{birthdate}", String.valueOf(birthDate))
                .replace("{acceptLoyaltyCommunications}", String.valueOf(SharedPreferencesUtils.isLoyaltyCommunicationsChecked(EditUserProfileActivity.this)));


        // Replies are parsed into EditProfileParser and routed to the two listener factories
        // below.
        GsonRequest gsonRequest = new GsonRequest<>(postUrl,
                EditProfileParser.class,
                onSuccessEditProfile(),
                onErrorResponseListener());
        // Allows 60 seconds per attempt, with Volley's default retry count and backoff multiplier.
        gsonRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        Volley.getInstance(EditUserProfileActivity.this).addToRequestQueue(gsonRequest);

        Timber.d("*****************************************************");
        Timber.d("URL REQUEST: " + gsonRequest.getUrl());
        Timber.d("*****************************************************");
    }

    //On Response Listener for the edit profile request
    com.android.volley.Response.Listener<EditProfileParser> onSuccessEditProfile() {
        return new com.android.volley.Response.Listener<EditProfileParser>() {
            @Override
            public void onResponse(EditProfileParser response) {
                if (response != null) {
                    // Skips all UI work when the screen is already closing.
                    if (!isFinishing()) {
                        if (response.isSuccess()) {
                            // On success, RESULT_OK goes back to the caller and the screen closes.
                            // The overlay isn't hidden because the activity is finishing.
                            Intent intent = new Intent();
                            setResult(RESULT_OK,intent);
                            finish();
                        } else {
                            networkingProgressRelativeLayout.setVisibility(View.GONE);
                            // Shows the server's own error text from the parsed reply.
                            showErrorSnackBar(response.getError().getErrorMessage());
                        }
                    } else {
                        Timber.i("Activity is not running ... We not refresh the database");
                    }
                } else {
                    // A null parsed reply hides the overlay and falls back to the generic error
                    // text.
                    networkingProgressRelativeLayout.setVisibility(View.GONE);
                    showErrorSnackBar(getResources().getString(R.string.generic_error));
                }
            }
        };
    }

    /*Volley default error method, it will be eventually called on network failure.*/
    com.android.volley.Response.ErrorListener onErrorResponseListener() {
        return new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Does nothing once the activity is finishing. Otherwise it shows the message from
                // VolleyErrorHelper, or the generic text for a null error, and hides the overlay.
                if (!isFinishing()) {
                    if (error != null) {
                        Timber.e(error.toString());
                        showErrorSnackBar(VolleyErrorHelper.getMessage(error, EditUserProfileActivity.this));
                    } else {
                        showErrorSnackBar(getResources().getString(R.string.generic_error));
                    }
                    networkingProgressRelativeLayout.setVisibility(View.GONE);
                }
            }
        };
    }

    @Override
    public void onProgressUpdate(int percentage) {
        //set current progress to progressbar
        progressBar.setProgress(percentage);
    }

    @Override
    public void onError() {

    }

    /**
     * Sets the bar to full when the request body reports that it has finished.
     */
    @Override
    public void onFinish() {
        //progress to 100
        progressBar.setProgress(100);
    }
}
