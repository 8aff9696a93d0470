/*
 * Shows the loyalty account screen: a header with the user's name, points and profile photo, and a
 * tab pager holding a card info fragment and a transaction list fragment. onCreate binds the
 * views, sets the header by login state, attaches the pager and calls checkNetworkServices. When
 * the user is logged in and online, that call requests profile details through Volley; a
 * successful reply is synced into CardsTable and ProfileTable with this activity as the save
 * callback, and onSuccessSaveProfileDatabase then requests transactions or fills the header
 * directly. When offline or logged out, the screen is built from local data instead. Photo upload
 * goes through a Retrofit multipart call, card unbinding through Volley, and the result code
 * returned to the caller reports whether home content must refresh.
 */
package gr.garrorel.shellsmart.activity.account;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.core.common.utils.common.string.StringUtils;
import android.core.common.utils.permissions.Permission;
import android.database.Cursor;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.StackingBehavior;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.google.android.gms.tagmanager.DataLayer;
import com.squareup.picasso.Picasso;
import com.surveymonkey.surveymonkeyandroidsdk.SurveyMonkey;

import gr.garrorel.shellsmart.R;
import gr.garrorel.shellsmart.activity.account.editProfile.EditUserProfileActivity;
import gr.garrorel.shellsmart.activity.common.BaseActivity;
import gr.garrorel.shellsmart.activity.welcome.WelcomeActivity;
import gr.garrorel.shellsmart.callbacks.card.OnCardSuccessfulCallback;
import gr.garrorel.shellsmart.callbacks.profile.OnProfileSaveSyncCallback;
import gr.garrorel.shellsmart.common.application.CoralApplication;
import gr.garrorel.shellsmart.common.utils.AndroidUtils;
import gr.garrorel.shellsmart.common.utils.image.PicassoHandler;
import gr.garrorel.shellsmart.common.utils.io.FileUtils;
import gr.garrorel.shellsmart.common.utils.preferences.SharedPreferencesUtils;
import gr.garrorel.shellsmart.database.profile.ProfileTable;
import gr.garrorel.shellsmart.database.profile.cards.CardsTable;
import gr.garrorel.shellsmart.events.home.upgrade.UpgradeCard;
import gr.garrorel.shellsmart.fragment.account.cardInfo.CardInfoFragment;
import gr.garrorel.shellsmart.fragment.account.transactions.TransactionFragment;
import gr.garrorel.shellsmart.network.Volley;
import gr.garrorel.shellsmart.network.error.VolleyErrorHelper;
import gr.garrorel.shellsmart.network.parser.profile.GetProfileDetailsParser;
import gr.garrorel.shellsmart.network.parser.profile.transactions.TransactionParser;
import gr.garrorel.shellsmart.network.parser.profile.transactions.Transactions;
import gr.garrorel.shellsmart.network.parser.profile.transactions.transactionDetails.TransactionDetails;
import gr.garrorel.shellsmart.network.parser.profile.unBind.UnBindParser;
import gr.garrorel.shellsmart.network.parser.profile.upload.ProfileUploadPhotoParser;
import gr.garrorel.shellsmart.network.request.GsonRequest;
import gr.garrorel.shellsmart.network.request.ProgressRequestBody;
import gr.garrorel.shellsmart.network.uploadPhoto.client.UploadPhotoClient;
import gr.garrorel.shellsmart.ui.imageView.CircleImageView;
import gr.garrorel.shellsmart.ui.pagerTabStrip.PagerSlidingTabStrip;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Acts as the callback for profile and card database saves and as the upload progress listener for
 * the multipart photo body built in checkNetworkServicesUploadProfilePhoto.
 */
public class AccountActivity extends BaseActivity implements OnProfileSaveSyncCallback, OnCardSuccessfulCallback, ProgressRequestBody.UploadListener {

    /**
     * Request codes matched by the switch in onActivityResult and by onRequestPermissionsResult,
     * so each must stay distinct from the others.
     */
    private final int IMAGE_PICKER_SELECT = 1;
    private final int REQUEST_WRITE_EXTERNAL_STORAGE = 10;
    private final int REGISTRATION_ACCOUNT = 20;
    private final int SM_REQUEST_CODE = 140;
    private final int EDIT_USER_PROFILE = 30;
    /**
     * Assigned by AccountPagerAdapter.getItem when the pager creates a page and null until then,
     * so every caller checks them for null first.
     */
    public CardInfoFragment cardInfoFragment;
    public TransactionFragment transactionFragment;
    public @BindView(R.id.toolbar_actionbar)
    Toolbar mToolBar;
    public @BindView(R.id.pagerSlidingTabStrip)
    PagerSlidingTabStrip pagerSlidingTabStrip;
    public @BindView(R.id.viewPager)
    ViewPager viewPager;
    public @BindView(R.id.progressBarHorizontal)
    ProgressBar progressBarHorizontal;
    public @BindView(R.id.nameProfileTextView)
    AppCompatTextView nameProfileTextView;
    public @BindView(R.id.pointsTitleTextView)
    AppCompatTextView pointsTitleTextView;
    public @BindView(R.id.pointsValueTextView)
    AppCompatTextView pointsValueTextView;
    public @BindView(R.id.profileIconFrameLayout)
    FrameLayout profileIconFrameLayout;
    public @BindView(R.id.profileIconImageView)
    CircleImageView profileIconImageView;
    public @BindView(R.id.emptyViewRelativeLayout)
    RelativeLayout emptyViewRelativeLayout;
    @BindView(R.id.editProfileImageView)
    AppCompatImageView editProfileImageView;
    /**
     * Progress overlay shown while the profile, transactions or unbind request runs; the success,
     * error and offline paths hide it again.
     */
    public @BindView(R.id.networkingProgressRelativeLayout)
    RelativeLayout networkingProgressRelativeLayout;
    /**
     * Separate overlay used only during the photo upload; the upload callbacks and the shared
     * Volley error listener hide it.
     */
    public @BindView(R.id.networkingRelativeLayout)
    RelativeLayout networkingRelativeLayout;
    /**
     * Holds a copy of the picked image when the media store gives no file path; both upload
     * callbacks delete it once the call ends.
     */
    private File streamTemporaryFile;

    private SurveyMonkey surveyMonkey;
    private MaterialDialog mSuccessfulTransactionDialog;
    /**
     * Photo URL returned by the upload response, or an empty string when the response carries no
     * body or no inner response.
     */
    private String filePhoto;

    /**
     * Maps each transaction to its detail list; it is handed with transactionsList to the
     * transaction fragment and is cleared rather than recreated on each refresh.
     */
    private HashMap<Transactions, List<TransactionDetails>> transactionDetailsHashMap;
    private List<Transactions> transactionsList;
    /**
     * Cards read back after the profile save; addGsonGetTransactionsRequest uses its first entry,
     * so it must be non-empty before that request is built.
     */
    private List<CardsTable> currentCardsTable; // Database table with card info

    /**
     * Page index last reported by the pager listener; 0 means the card info tab and is the only
     * value for which the unbind menu item is shown.
     */
    private int isSelectedCardInfoFragment;

    /**
     * Set only after a successful registration result; the up and back handlers return RESULT_OK
     * when it is true and RESULT_CANCELED otherwise.
     */
    private boolean isUpdateHomeContent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_new_account);
        // Binding has to follow setContentView and come before initToolBar and initLayout, which
        // both read the bound views.
        ButterKnife.bind(this);
        initToolBar();
        initLayout();
        setAccountPagerAdapter();
        // Runs after the adapter is attached; the pager fragments may not exist yet, which is why
        // later fragment updates check for null.
        checkNetworkServices();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The guard matters because EventBus throws when the same subscriber is registered twice,
        // and onStart runs again after every onStop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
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
        // Unregistering here means UpgradeCard events reach this screen only between onStart and
        // onStop.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog here keeps it from outliving its window when the activity is
        // destroyed while the dialog is open.
        if (mSuccessfulTransactionDialog != null) {
            mSuccessfulTransactionDialog.dismiss();
        }
    }

    /**
     * Runs on the main thread for each UpgradeCard event; it records the screen with the tag
     * manager and replaces any earlier success dialog with a new one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final UpgradeCard upgradeCard) {
        if (!isFinishing()) {
            CoralApplication.setScreenToTagManager(this, DataLayer.mapOf(getResources().getString(R.string.screenName), getResources().getString(R.string.transaction_success)));
            if (mSuccessfulTransactionDialog != null) {
                mSuccessfulTransactionDialog.dismiss();
            }
            @SuppressLint("InflateParams") final View view = getLayoutInflater().inflate(R.layout.layout_dialog_successful_transaction, null);
            // autoDismiss(false) and canceledOnTouchOutside(false) mean only the continue and
            // opinion clicks below close this dialog.
            mSuccessfulTransactionDialog = new MaterialDialog.Builder(this)
                    .customView(view, false)
                    .autoDismiss(false)
                    .stackingBehavior(StackingBehavior.ADAPTIVE)
                    .canceledOnTouchOutside(false)
                    .backgroundColor(ContextCompat.getColor(this, android.R.color.white))
                    .build();
            ((AppCompatButton) view.findViewById(R.id.continueTransactionTextView)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSuccessfulTransactionDialog.dismiss();
                }
            });
            AppCompatTextView opinionTextView = (AppCompatTextView) view.findViewById(R.id.opinionTextView);
            // OR-ing the underline flag keeps any paint flags already set on the text view.
            opinionTextView.setPaintFlags(opinionTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            opinionTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // open website
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.url_about)));
                    startActivity(i);
                    // The dialog is closed right after the browser intent is sent, so it is not
                    // still showing when the user comes back.
                    mSuccessfulTransactionDialog.dismiss();
                }
            });
            if (mSuccessfulTransactionDialog != null) {
                mSuccessfulTransactionDialog.dismiss();
                // The freshly built dialog is shown only after any previous one has been
                // dismissed.
                mSuccessfulTransactionDialog.show();
            }
        }
    }

    // The menu is created every time we call the invalidate options menu method
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // This runs again after each invalidateOptionsMenu call, from the page listener and after
        // an unbind, so visibility follows both login state and the current tab.
        if (ProfileTable.isLogged()) {
            menu.findItem(R.id.action_unbind).setVisible(isSelectedCardInfoFragment == 0);
        } else {
            menu.findItem(R.id.action_unbind).setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_account, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Both handled items fall through to the super call at the end, so its return value is
        // what the framework receives.
        switch (menuItem.getItemId()) {
            case android.R.id.home: {
                // Up navigation reports the same result code as the back key below, so the caller
                // sees one outcome whichever way the screen is left.
                if (isUpdateHomeContent) {
                    setResult(Activity.RESULT_OK);
                } else {
                    setResult(Activity.RESULT_CANCELED);
                }
                finish();
                break;
            }
            // Confirms the unbind first; continuing starts the survey when a new survey hash
            // exists, logs the event, stores the current hash as seen and then sends the unbind
            // request.
            case R.id.action_unbind: {
                final MaterialDialog dialog = new MaterialDialog.Builder(this)
                        .customView(R.layout.layout_dialog_confirm_unbind_card, false)
                        .backgroundColor(ContextCompat.getColor(this, android.R.color.white))
                        .canceledOnTouchOutside(false)
                        .build();
                // The click handlers and show() are reached only when the dialog has a custom
                // view; otherwise the item does nothing visible.
                if (dialog.getCustomView() != null) {
                    ((AppCompatTextView) dialog.getCustomView().findViewById(R.id.continueTextView)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Start new survey
                            startSurvey();
                            // Add event to tag manager
                            CoralApplication.setEventsToTagManager(AccountActivity.this, getResources().getString(R.string.account), DataLayer.mapOf(getResources().getString(R.string.actionName), getResources().getString(R.string.removeCard)));
                            // Save the last hash to avoid reappearing this survey
                            SharedPreferencesUtils.setOldTransactionSurveyMonkeyHash(AccountActivity.this, SharedPreferencesUtils.getTransactionSurveyMonkeyHash(AccountActivity.this));
                            // Network connection, request
                            addGsonUnBindRequestRequest();
                            dialog.dismiss();
                        }
                    });

                    AppCompatTextView appCompatTextView = (AppCompatTextView) dialog.getCustomView().findViewById(R.id.cancelTextView);
                    appCompatTextView.setPaintFlags(appCompatTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    appCompatTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //Execute code if user pressed the cancel button...
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
                break;
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key by returning true stops the default back handling from finishing
        // the activity a second time without the result code.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (isUpdateHomeContent) {
                setResult(Activity.RESULT_OK);
            } else {
                setResult(Activity.RESULT_CANCELED);
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSuccessSaveProfileDatabase() {
        if (!isFinishing()) {
            // We request merchant's transaction history only if the userProfile has bond cards
            currentCardsTable = CardsTable.getProfileCards();
            if (currentCardsTable != null && currentCardsTable.size() > 0) {
                addGsonGetTransactionsRequest();
            } else {
                setProfileDetailsInterface();
                if (transactionFragment != null) {
                    transactionFragment.setAdapterToRecyclerView(null, null);
                }
            }
        }
    }

    @Override
    public void onSuccessSaveCardDatabase() {
        // Empty body
    }

    // Handles the result of the external storage permission request.
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        // Only the storage request code is handled here; other codes go to super. Exactly one
        // result is expected because one permission is requested, and on a grant the picker opens
        // without the network check the click listener makes.
        if (requestCode == REQUEST_WRITE_EXTERNAL_STORAGE) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent imagePickerIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                imagePickerIntent.setType("image/*");
                startActivityForResult(imagePickerIntent, IMAGE_PICKER_SELECT);
            } else {
                showInfoSnackBar(R.string.permissions_not_granted);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Turns the picked image into a File for upload: it first looks up the media store
            // DATA column for a filesystem path and, when that is null or empty, copies the
            // content stream into a fresh temporary image file.
            case IMAGE_PICKER_SELECT: {
                if (resultCode == AppCompatActivity.RESULT_OK) {
                    InputStream inputStream = null;
                    try {
                        final String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        Uri selectedImage = data.getData();
                        final Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                        final String filePath;
                        try {
                            cursor.moveToFirst();
                            final int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            filePath = cursor.getString(columnIndex);
                        } finally {
                            // The inner finally closes the cursor even when moving to the first
                            // row or reading the column throws.
                            cursor.close();
                        }
                        if (filePath != null && !filePath.equals("")) {
                            checkNetworkServicesUploadProfilePhoto(new File(filePath));
                        } else {
                            // No file path available, copy the content into a temporary file
                            Uri uri = data.getData();
                            streamTemporaryFile = FileUtils.External.generateEmptyImage();
                            inputStream = getContentResolver().openInputStream(uri);
                            AndroidUtils.copyInputStreamToFile(inputStream, streamTemporaryFile);
                            checkNetworkServicesUploadProfilePhoto(streamTemporaryFile);
                        }
                    } catch (Exception e) {
                        Timber.d(e, e.getMessage());
                        showErrorSnackBar(R.string.generic_server_down);
                    } finally {
                        AndroidUtils.safeClose(inputStream);
                    }
                }
                break;
            }
            // After a successful registration the header is rebuilt for the new login state and
            // the profile is fetched again, and home content is marked for refresh.
            case REGISTRATION_ACCOUNT: {
                if (resultCode == AppCompatActivity.RESULT_OK) {
                    isUpdateHomeContent = true;
                    initLayout();
                    checkNetworkServices();
                }
                break;
            }
            // Editing the profile changes only server data, so a reload is enough and the layout
            // is not rebuilt.
            case EDIT_USER_PROFILE: {
                if (resultCode == Activity.RESULT_OK) {
                    checkNetworkServices();
                }
                break;
            }
            // The seen-hash is stored whatever the survey activity's result code is, so a survey
            // that was closed early is not offered again either.
            case SM_REQUEST_CODE: {
                // After user takes the survey, its "hash" is saved in shared preferences so as to avoid showing it again to the user.
                SharedPreferencesUtils.setOldTransactionSurveyMonkeyHash(AccountActivity.this, SharedPreferencesUtils.getTransactionSurveyMonkeyHash(AccountActivity.this));
                break;
            }
        }
    }

    public void initToolBar() {
        // The toolbar must be bound before this call, because setSupportActionBar needs the view
        // that ButterKnife injects.
        setSupportActionBar(mToolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.account_screen_action_bar_title));
            mToolBar.setNavigationIcon(ContextCompat.getDrawable(this, R.mipmap.ic_action_navigation_arrow_back));
            mToolBar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorTextPrimary));
        }
    }

    /**
     * Switches the header between the logged-out empty view and the profile views, and creates a
     * new survey SDK instance on every call. It runs again after registration, unbinding and
     * credential resets.
     */
    private void initLayout() {
        // Save information to tag manager
        CoralApplication.setScreenToTagManager(this, DataLayer.mapOf(getResources().getString(R.string.screenName), getResources().getString(R.string.account)));

        // Initialize SurveyMonkey SDK
        surveyMonkey = new SurveyMonkey();

        // Initialize layout elements
        if (!ProfileTable.isLogged()) {
            emptyViewRelativeLayout.setVisibility(View.VISIBLE);
            emptyViewRelativeLayout.setOnClickListener(onRegistrationClickListener);
            profileIconFrameLayout.setVisibility(View.GONE);
            pointsTitleTextView.setVisibility(View.GONE);
            pointsValueTextView.setVisibility(View.GONE);
            editProfileImageView.setVisibility(View.GONE);
            nameProfileTextView.setVisibility(View.GONE);
        } else {
            emptyViewRelativeLayout.setVisibility(View.GONE);
            profileIconFrameLayout.setVisibility(View.VISIBLE);
            profileIconFrameLayout.setOnClickListener(onUploadPhotoClickListener);
            editProfileImageView.setOnClickListener(onEditProfileImageViewClickListener);
            editProfileImageView.setVisibility(View.VISIBLE);
            nameProfileTextView.setVisibility(View.VISIBLE);
            pointsTitleTextView.setVisibility(View.VISIBLE);
            pointsValueTextView.setVisibility(View.VISIBLE);
            // Removing the listener before adding it keeps a single registration when initLayout
            // runs more than once on the same pager.
            viewPager.removeOnPageChangeListener(onPageChangeListener);
            viewPager.addOnPageChangeListener(onPageChangeListener);
        }
    }

    /**
     * Builds the screen from local data when there is no network, when the user is logged out, or
     * right after the local profile has been wiped. The fragments are refreshed 200 ms later
     * through a main-thread Handler, and fragments that do not exist yet are skipped.
     */
    private void initLayoutWhenConnectionDown() {
        if (ProfileTable.isLogged()) {
            // Layout from the locally stored profile
            ProfileTable profileTable = ProfileTable.getProfile();
            if (profileTable != null) {
                pointsValueTextView.setText(String.valueOf(profileTable.totalPoints));
                nameProfileTextView.setText(profileTable.fullName);
                // Show the default profile image
                Picasso.get().load(R.mipmap.ic_no_profile_image).into(profileIconImageView);
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (cardInfoFragment != null) {
                        cardInfoFragment.initLayout();
                    }
                    if (transactionFragment != null) {
                        // Passing nulls for both the map and the list tells the transaction
                        // fragment there is nothing to show.
                        transactionFragment.setAdapterToRecyclerView(null, null);
                    }
                }
            }, 200);
            pointsTitleTextView.setVisibility(View.VISIBLE);
            pointsValueTextView.setVisibility(View.VISIBLE);
            networkingProgressRelativeLayout.setVisibility(View.GONE);
            viewPager.removeOnPageChangeListener(onPageChangeListener);
            viewPager.addOnPageChangeListener(onPageChangeListener);
        } else {
            viewPager.addOnPageChangeListener(null);
            emptyViewRelativeLayout.setVisibility(View.VISIBLE);
            profileIconFrameLayout.setVisibility(View.GONE);
            pointsTitleTextView.setVisibility(View.GONE);
            pointsValueTextView.setVisibility(View.GONE);
            emptyViewRelativeLayout.setOnClickListener(onRegistrationClickListener);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (cardInfoFragment != null) {
                        cardInfoFragment.initLayout();
                    }
                    if (transactionFragment != null) {
                        transactionFragment.setAdapterToRecyclerView(null, null);
                    }
                }
            }, 200);
        }
    }

    /**
     * Fills the header from the stored profile. When the photo field is empty or null, or the
     * photo URL fails to load, the default image is shown. Then the cards tab is refreshed from
     * the freshly synced tables and the progress overlay is hidden.
     */
    private void setProfileDetailsInterface() {
        ProfileTable profileTable = ProfileTable.getProfile();
        if (profileTable != null) {
            pointsValueTextView.setText(String.valueOf(profileTable.totalPoints));
            nameProfileTextView.setText(profileTable.fullName);
            if (!StringUtils.isEmptyOrNull(profileTable.photo)) {
                // Load the profile photo, falling back to the default image on error
                Picasso.get().load(profileTable.photo)
                        .error(R.mipmap.ic_no_profile_image)
                        .into(profileIconImageView);
            } else {
                // No profile photo available
                Picasso.get().load(R.mipmap.ic_no_profile_image).into(profileIconImageView);
            }
        }
        if (cardInfoFragment != null) {
            // Refresh the cards tab with the information we got back from the server
            cardInfoFragment.initLayout();
        }
        networkingProgressRelativeLayout.setVisibility(View.GONE);
    }

    /**
     * Rebuilds the transaction data from a successful response. Each transaction becomes a key
     * mapped to its own details, so three transactions give three entries, and the list is then
     * replaced by the response's own list. A transaction equal to an earlier key replaces that
     * entry. When the response has no transactions, the fragment gets an empty map and an empty
     * list.
     */
    private void setProfileTransactionsInterface(final TransactionParser transactionParser) {
        // Reuse the existing containers or create them if not yet initialized.
        if (transactionDetailsHashMap != null) {
            transactionDetailsHashMap.clear();
        } else {
            transactionDetailsHashMap = new HashMap<>();
        }
        if (transactionsList != null) {
            transactionsList.clear();
        } else {
            transactionsList = new ArrayList<>();
        }
        if (transactionParser.getResponse().getTransations() != null) {
            for (int i = 0; i < transactionParser.getResponse().getTransations().size(); i++) {
                transactionDetailsHashMap.put(transactionParser.getResponse().getTransations().get(i), transactionParser.getResponse().getTransations().get(i).getTransactionDetails());
            }
            // This reassignment drops the list that was just cleared and points the field at the
            // response's list object.
            transactionsList = transactionParser.getResponse().getTransations();
        }
        if (transactionDetailsHashMap != null) {
            if (transactionFragment != null) {
                transactionFragment.setAdapterToRecyclerView(transactionDetailsHashMap, transactionsList);
            }
        }
        networkingProgressRelativeLayout.setVisibility(View.GONE);
    }

    private void setAccountPagerAdapter() {
        // The adapter reads its tab titles from the activity's resources, and the tab strip is
        // attached only after the pager has its adapter.
        AccountPagerAdapter accountPagerAdapter = new AccountPagerAdapter(AccountActivity.this, getSupportFragmentManager());
        viewPager.setAdapter(accountPagerAdapter);
        pagerSlidingTabStrip.setViewPager(viewPager);
    }

    /**
     * Starts the survey only when a current hash is stored and it differs, ignoring case, from the
     * last hash marked as seen. For example, a current "abc" against an old "ABC" shows nothing.
     * Otherwise it initialises the SDK and opens the feedback activity.
     */
    public void startSurvey() {
        if (!StringUtils.isEmptyOrNull(SharedPreferencesUtils.getTransactionSurveyMonkeyHash(this)) && !SharedPreferencesUtils.getTransactionSurveyMonkeyHash(this).equalsIgnoreCase(SharedPreferencesUtils.getOldTransactionSurveyMonkeyHash(this))) {
            surveyMonkey.onStart(this, "Sample App", SM_REQUEST_CODE, SharedPreferencesUtils.getTransactionSurveyMonkeyHash(this));
            takeSurvey();
        }
    }

    public void takeSurvey() {
        // The feedback activity returns under SM_REQUEST_CODE, and onActivityResult then records
        // the hash as seen.
        surveyMonkey.startSMFeedbackActivityForResult(this, SM_REQUEST_CODE, SharedPreferencesUtils.getTransactionSurveyMonkeyHash(this));
    }

    /**
     * Chooses between the online and local paths: only a logged-in user with a network connection
     * gets the progress overlay and the profile request. Logged-out users and offline users both
     * go to the local layout.
     */
    public void checkNetworkServices() {
        // Check if the user is logged in and if there is an Internet connection.
        if (ProfileTable.isLogged()) {
            if (AndroidUtils.isNetworkAvailable(this)) {
                networkingProgressRelativeLayout.setVisibility(View.VISIBLE);
                addGsonGetProfileDetailsRequest();
            } else {
                initLayoutWhenConnectionDown();
            }
        } else {
            initLayoutWhenConnectionDown();
        }
    }

    /**
     * Shows the upload overlay and sends the file as a multipart "image" part whose body reports
     * progress to this activity. A null file leaves the request unsent. The access token comes
     * from the stored profile and the language from preferences.
     */
    public void checkNetworkServicesUploadProfilePhoto(File file) {
        networkingRelativeLayout.setVisibility(View.VISIBLE);
        if (file != null) {
            ProgressRequestBody fileBody = new ProgressRequestBody(file, AccountActivity.this);
            MultipartBody.Part photo = MultipartBody.Part.createFormData("image", file.getName(), fileBody);
            // The type sent is the text after the last dot of the absolute path, so
            // "/storage/pics/photo.jpg" gives "jpg", and a path with no dot gives the whole path.
            String mimeType = file.getAbsolutePath().split("\\.")[file.getAbsolutePath().split("\\.").length - 1];
            Call<ProfileUploadPhotoParser> profileUploadPhotoCloudServiceCall = UploadPhotoClient.uploadPhoto(ProfileTable.getProfile().accessToken, mimeType, String.valueOf(SharedPreferencesUtils.getLanguageSelectionPreference(AccountActivity.this)), photo);
            profileUploadPhotoCloudServiceCall.enqueue(new Callback<ProfileUploadPhotoParser>() {
                @Override
                public void onResponse(Call<ProfileUploadPhotoParser> call, Response<ProfileUploadPhotoParser> response) {
                    networkingRelativeLayout.setVisibility(View.GONE);
                    ProfileUploadPhotoParser jsonResponse = response.body();
                    if (jsonResponse != null && jsonResponse.getResponse() != null) {
                        filePhoto = jsonResponse.getResponse().getCoralUserPhoto();
                        if (filePhoto != null && !filePhoto.equals("")) {
                            PicassoHandler.getInstance(AccountActivity.this).load(filePhoto).resize(100, 100).into(profileIconImageView);
                        } else {
                            PicassoHandler.getInstance(AccountActivity.this).load(R.mipmap.ic_no_profile_image).into(profileIconImageView);
                        }
                    } else {
                        filePhoto = "";
                        PicassoHandler.getInstance(AccountActivity.this).load(R.mipmap.ic_no_profile_image).into(profileIconImageView);
                    }
                    // The temporary copy exists only for stream-based picks; it is deleted whether
                    // or not the server returned a photo.
                    if (streamTemporaryFile != null) {
                        streamTemporaryFile.delete();
                    }
                }

                @Override
                public void onFailure(Call<ProfileUploadPhotoParser> callUpload, Throwable t) {
                    CoralApplication.setEventsToTagManager(AccountActivity.this, getResources().getString(R.string.account), DataLayer.mapOf(getResources().getString(R.string.actionName), getResources().getString(R.string.uploadFailed)));
                    Timber.d(String.valueOf(t.getCause()));
                    networkingRelativeLayout.setVisibility(View.GONE);
                    showErrorSnackBar(R.string.generic_error);
                    if (streamTemporaryFile != null) {
                        streamTemporaryFile.delete();
                    }
                }
            });
        }
    }

    /**
     * Builds the unbind URL from the language preference, the number of the first stored card
     * (empty when there are no cards) and the profile id (empty when logged out), then queues it
     * on the shared Volley queue.
     */
    public void addGsonUnBindRequestRequest() {
        int languageSelected;
        String cardUnBindUrl;
        String card = "";

        languageSelected = SharedPreferencesUtils.getLanguageSelectionPreference(AccountActivity.this);

        networkingProgressRelativeLayout.setVisibility(View.VISIBLE);

        List<CardsTable> cardsTableList = CardsTable.getProfileCards();
        if (cardsTableList.size() > 0) {
            card = String.valueOf(cardsTableList.get(0).number);
        }

        cardUnBindUrl = "https://webapi.example/MobileApi/Customer/UnbindUser?la={language}&card={card}&userID={user}"
                .replace("{user}", ProfileTable.isLogged() ? String.valueOf(ProfileTable.getProfile().profileId) : "")
                .replace("{card}", card).replace("{language}", String.valueOf(languageSelected));

        GsonRequest<UnBindParser> jsObjRequest = new GsonRequest<>(cardUnBindUrl, UnBindParser.class,
                onSuccessUnBindResponseResponse(), onErrorResponseListener());
        // Each request waits up to 60000 ms, retries once, and keeps the same timeout on the retry
        // because the backoff multiplier is 1.0.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        Volley.getInstance(AccountActivity.this).addToRequestQueue(jsObjRequest);

        // Debugging output indicating the request URL.
        Timber.d("*****************************************************");
        Timber.d("URL REQUEST: " + jsObjRequest.getUrl());
        Timber.d("*****************************************************");
    }

    /**
     * Requests the profile details with only the language in the URL; the reply is handled by
     * onSuccessProfileDetailsResponse, which starts the local sync.
     */
    public void addGsonGetProfileDetailsRequest() {
        int languageSelected;
        String cardProfileInfoUrl;

        languageSelected = SharedPreferencesUtils.getLanguageSelectionPreference(AccountActivity.this);
        cardProfileInfoUrl = "https://webapi.example/MobileApi/Customer/CustomerDetais?la={language}"
                .replace("{language}", String.valueOf(languageSelected));

        GsonRequest<GetProfileDetailsParser> jsObjRequest = new GsonRequest<>(cardProfileInfoUrl, GetProfileDetailsParser.class,
                onSuccessProfileDetailsResponse(), onErrorResponseListener());
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        Volley.getInstance(AccountActivity.this).addToRequestQueue(jsObjRequest);

        // Debugging output indicating the request URL.
        Timber.d("*****************************************************");
        Timber.d("URL REQUEST: " + jsObjRequest.getUrl());
        Timber.d("*****************************************************");
    }

    /**
     * Needs currentCardsTable to hold at least one card, since the URL uses the first card's
     * number. onSuccessSaveProfileDatabase calls it only after checking that.
     */
    public void addGsonGetTransactionsRequest() {
        int languageSelected;
        String transactionInfoUrl;

        languageSelected = SharedPreferencesUtils.getLanguageSelectionPreference(AccountActivity.this);

        transactionInfoUrl = "https://webapi.example/MobileApi/Customer/Transactions?la={language}&Card={CARD}"
                .replace("{language}", String.valueOf(languageSelected))
                .replace("{CARD}", String.valueOf(currentCardsTable.get(0).number));

        GsonRequest<TransactionParser> jsObjRequest = new GsonRequest<>(transactionInfoUrl, TransactionParser.class,
                onSuccessGetTransactionsResponse(), onErrorResponseListener());
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        Volley.getInstance(AccountActivity.this).addToRequestQueue(jsObjRequest);

        // Debugging output indicating the request URL.
        Timber.d("*****************************************************");
        Timber.d("URL REQUEST: " + jsObjRequest.getUrl());
        Timber.d("*****************************************************");
    }

    /**
     * A successful unbind wipes the local profile, cards and the loyalty communications
     * preference. It then rebuilds the logged-out layout and refreshes the menu, which hides the
     * unbind item. A failed unbind shows the server's error message.
     */
    com.android.volley.Response.Listener<UnBindParser> onSuccessUnBindResponseResponse() {
        return new com.android.volley.Response.Listener<UnBindParser>() {
            @Override
            public void onResponse(final UnBindParser unBindParser) {
                if (unBindParser != null) {
                    if (!isFinishing()) {
                        if (unBindParser.isSuccess()) {
                            ProfileTable.resetProfile();
                            CardsTable.deleteCards();
                            SharedPreferencesUtils.setLoyaltyCommunications(AccountActivity.this, false);
                            initLayout();
                            initLayoutWhenConnectionDown();
                            invalidateOptionsMenu();
                        } else {
                            showErrorSnackBar(unBindParser.getError().getErrorMessage());
                        }
                        networkingProgressRelativeLayout.setVisibility(View.GONE);
                    } else {
                        Timber.i("Activity is not running ... We not refresh the database");
                    }
                } else {
                    showErrorSnackBar(R.string.generic_error);
                }
            }
        };
    }

    /**
     * On success the header is filled before the transaction list, and each of those hides the
     * overlay. An InvalidCredentials error code wipes the local profile and cards and shows the
     * logged-out layout. Any other error shows the server message.
     */
    com.android.volley.Response.Listener<TransactionParser> onSuccessGetTransactionsResponse() {
        return new com.android.volley.Response.Listener<TransactionParser>() {
            @Override
            public void onResponse(final TransactionParser transactionParser) {
                if (transactionParser != null) {
                    if (!isFinishing()) {
                        if (transactionParser.isSuccess()) {
                            setProfileDetailsInterface();
                            setProfileTransactionsInterface(transactionParser);
                        } else {
                            if (transactionParser.getError().getErrorCode().equals("InvalidCredentials")) {
                                ProfileTable.resetProfile();
                                CardsTable.deleteCards();
                                initLayout();
                                initLayoutWhenConnectionDown();
                            } else {
                                showErrorSnackBar(transactionParser.getError().getErrorMessage());
                            }
                            networkingProgressRelativeLayout.setVisibility(View.GONE);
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

    /**
     * On success the cards are synced before the profile, and the overlay stays up: the save
     * callback chain continues to onSuccessSaveProfileDatabase, which hides it later. An
     * InvalidCredentials error wipes local data, and any other error shows the server message.
     */
    com.android.volley.Response.Listener<GetProfileDetailsParser> onSuccessProfileDetailsResponse() {
        return new com.android.volley.Response.Listener<GetProfileDetailsParser>() {
            @Override
            public void onResponse(final GetProfileDetailsParser getProfileDetailsParser) {
                if (getProfileDetailsParser != null) {
                    if (!isFinishing()) {
                        if (getProfileDetailsParser.isSuccess()) {
                            CardsTable.syncUpdate(getProfileDetailsParser, AccountActivity.this);
                            ProfileTable.syncUpdate(getProfileDetailsParser, AccountActivity.this);
                        } else {
                            if (getProfileDetailsParser.getError().getErrorCode().equals("InvalidCredentials")) {
                                ProfileTable.resetProfile();
                                CardsTable.deleteCards();
                                initLayout();
                                initLayoutWhenConnectionDown();
                            } else {
                                showErrorSnackBar(getProfileDetailsParser.getError().getErrorMessage());
                            }
                            networkingProgressRelativeLayout.setVisibility(View.GONE);
                        }
                    } else {
                        Timber.i("Activity is not running ... We not refresh the database");
                    }
                } else {
                    networkingProgressRelativeLayout.setVisibility(View.GONE);
                    showErrorSnackBar(R.string.generic_error);
                }
            }
        };
    }

    /**
     * Shared by all three Volley requests; when the activity is not finishing it shows a message
     * derived from the error and hides both overlays, since it cannot tell which request failed.
     */
    com.android.volley.Response.ErrorListener onErrorResponseListener() {
        return new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError volleyError) {
                if (!isFinishing()) {
                    if (volleyError != null) {
                        Timber.e(volleyError.toString());
                        showErrorSnackBar(VolleyErrorHelper.getMessage(volleyError, AccountActivity.this));
                    } else {
                        showErrorSnackBar(R.string.generic_server_down);
                    }
                    networkingProgressRelativeLayout.setVisibility(View.GONE);
                    networkingRelativeLayout.setVisibility(View.GONE);
                }
            }
        };
    }

    @Override
    public void onProgressUpdate(int percentage) {
        // Receives upload progress from ProgressRequestBody and writes it straight into the
        // horizontal bar; onFinish pins the bar at 100.
        progressBarHorizontal.setProgress(percentage);
    }

    @Override
    public void onError() {
        // Empty body
    }

    @Override
    public void onFinish() {
        progressBarHorizontal.setProgress(100);
    }

    /**
     * Opening the picker needs the storage permission and a network connection. Without the
     * permission it requests it instead, and onRequestPermissionsResult opens the picker when it
     * is granted. Without a network it shows a no-internet snackbar.
     */
    View.OnClickListener onUploadPhotoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Save event to tag manager
            CoralApplication.setEventsToTagManager(AccountActivity.this, getResources().getString(R.string.account), DataLayer.mapOf(getResources().getString(R.string.actionName), getResources().getString(R.string.accountAdd)));
            if (Permission.checkWriteExternalPermission(AccountActivity.this)) {
                if (AndroidUtils.isNetworkAvailable(AccountActivity.this)) {
                    Intent imagePickerIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    imagePickerIntent.setType("image/*");
                    startActivityForResult(imagePickerIntent, IMAGE_PICKER_SELECT);
                } else {
                    showErrorSnackBar(R.string.no_internet);
                }
            } else { // First-time request or denied permissions
                ActivityCompat.requestPermissions(AccountActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_EXTERNAL_STORAGE);
            }
        }
    };

    /**
     * Opens the welcome screen with CLEAR_TOP, plus a boolean extra keyed by a string resource
     * saying it came from this screen. The registration result returns under REGISTRATION_ACCOUNT.
     */
    View.OnClickListener onRegistrationClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent mRegistration = new Intent(AccountActivity.this, WelcomeActivity.class);
            mRegistration.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Bundle mBundle = new Bundle();
            mBundle.putBoolean(getResources().getString(R.string.isPreviousAccountScreen), true);
            mRegistration.putExtras(mBundle);
            startActivityForResult(mRegistration, REGISTRATION_ACCOUNT);
        }
    };

    /**
     * Logs the edit event and opens the profile editor with an empty bundle; a RESULT_OK reply
     * reloads the profile in onActivityResult.
     */
    View.OnClickListener onEditProfileImageViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            CoralApplication coralApplication = (CoralApplication) getApplication();
            coralApplication.setEventsToTagManager(AccountActivity.this.getResources().getString(R.string.account_settings_screen), DataLayer.mapOf(AccountActivity.this.getResources().getString(R.string.actionName), AccountActivity.this.getResources().getString(R.string.accountEditEvent)));
            Intent myEditUserProfile = new Intent(AccountActivity.this, EditUserProfileActivity.class);
            Bundle mBundle = new Bundle();
            myEditUserProfile.putExtras(mBundle);
            startActivityForResult(myEditUserProfile, EDIT_USER_PROFILE);
        }
    };

    /**
     * onPageScrolled is called over and over while the pager moves, and its position is the
     * leftmost visible page. During a swipe from the cards tab it stays 0 until the next page
     * settles, and the menu is rebuilt on each call.
     */
    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            isSelectedCardInfoFragment = position;
            invalidateOptionsMenu();
        }

        @Override
        public void onPageSelected(int position) {
            // Empty body
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Empty body
        }
    };

    /**
     * The page count equals the length of the headersTabs string array. Position 0 makes a card
     * info fragment, 1 a transaction fragment, and any other position another card info fragment.
     * Each creation overwrites the matching activity field, so that field always points at the
     * most recently created instance.
     */
    private class AccountPagerAdapter extends FragmentStatePagerAdapter {

        private final String[] accountTitlesArray;

        private AccountPagerAdapter(Context context, FragmentManager fragmentManager) {
            super(fragmentManager);
            this.accountTitlesArray = context.getResources().getStringArray(R.array.headersTabs);
        }

        @Override
        public CharSequence getPageTitle(final int position) {
            return accountTitlesArray[position];
        }

        @Override
        public int getCount() {
            return accountTitlesArray.length;
        }

        @Override
        public Fragment getItem(final int position) {
            switch (position) {
                case 0: {
                    cardInfoFragment = CardInfoFragment.newInstance(position);
                    return cardInfoFragment;
                }
                case 1: {
                    transactionFragment = TransactionFragment.newInstance(position);
                    return transactionFragment;
                }
                default:
                    cardInfoFragment = CardInfoFragment.newInstance(position);
                    return cardInfoFragment;
            }
        }
    }
}
