/*
 * Drives the home screen of a loyalty-card app, showing either a registration prompt or the
 * logged-in card with points and a Code 128 barcode, depending on whether a stored profile exists.
 * onCreate binds the views, builds the toolbar, drawer and tab pager, then queues Volley requests
 * for the banner and the unread counts when the network is up. The banner listeners chain a
 * profile-details request, whose success syncs the local tables, may raise a GDPR consent dialog
 * and feeds the upgrade-card dialog shown after the card save callback. The app bar's collapse
 * fraction, kept in `percentage`, cross-fades the toolbar views and decides when screen names are
 * sent to Tag Manager. EventBus subscriptions redraw the barcode and show a successful-transaction
 * dialog.
 */
package gr.garrorel.shellsmart.activity.home;

import android.content.Context;
import android.content.Intent;
import android.core.common.utils.common.string.StringUtils;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.StackingBehavior;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.tagmanager.DataLayer;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.surveymonkey.surveymonkeyandroidsdk.SurveyMonkey;

import gr.garrorel.shellsmart.R;
import gr.garrorel.shellsmart.activity.account.AccountActivity;
import gr.garrorel.shellsmart.activity.common.BaseActivity;
import gr.garrorel.shellsmart.activity.eshop.EShopActivity;
import gr.garrorel.shellsmart.activity.help.HelpActivity;
import gr.garrorel.shellsmart.activity.messages.MessagesActivity;
import gr.garrorel.shellsmart.activity.news.NewsActivity;
import gr.garrorel.shellsmart.activity.offers.details.OffersDetailsActivity;
import gr.garrorel.shellsmart.activity.welcome.WelcomeActivity;
import gr.garrorel.shellsmart.callbacks.card.OnCardSuccessfulCallback;
import gr.garrorel.shellsmart.callbacks.category.OnCategoryClickCallback;
import gr.garrorel.shellsmart.callbacks.profile.OnProfileSaveSyncCallback;
import gr.garrorel.shellsmart.common.application.CoralApplication;
import gr.garrorel.shellsmart.common.utils.AndroidUtils;
import gr.garrorel.shellsmart.common.utils.gdpr.GdprUtil;
import gr.garrorel.shellsmart.common.utils.preferences.SharedPreferencesUtils;
import gr.garrorel.shellsmart.common.utils.smartcard.SmartCardUtils;
import gr.garrorel.shellsmart.database.profile.ProfileTable;
import gr.garrorel.shellsmart.database.profile.cards.CardsTable;
import gr.garrorel.shellsmart.events.home.HomeEvent;
import gr.garrorel.shellsmart.events.home.upgrade.UpgradeCard;
import gr.garrorel.shellsmart.fragment.category.CategoryFragment;
import gr.garrorel.shellsmart.fragment.home.offer.OfferFragment;
import gr.garrorel.shellsmart.fragment.home.station.StationsMapFragment;
import gr.garrorel.shellsmart.network.Volley;
import gr.garrorel.shellsmart.network.error.VolleyErrorHelper;
import gr.garrorel.shellsmart.network.parser.count.CounterParser;
import gr.garrorel.shellsmart.network.parser.filters.FilterGroup;
import gr.garrorel.shellsmart.network.parser.home.banner.BannerParser;
import gr.garrorel.shellsmart.network.parser.home.banner.BannerResponse;
import gr.garrorel.shellsmart.network.parser.profile.GetProfileDetailsParser;
import gr.garrorel.shellsmart.network.parser.profile.registration.RegistrationParser;
import gr.garrorel.shellsmart.network.parser.profile.update.UpdateParser;
import gr.garrorel.shellsmart.network.parser.push.PushNotificationAzureUpdateOrInsertParser;
import gr.garrorel.shellsmart.network.parser.push.PushNotificationRegistrationParser;
import gr.garrorel.shellsmart.network.request.GsonRequest;
import gr.garrorel.shellsmart.ui.animation.FlipAnimation;
import gr.garrorel.shellsmart.ui.textView.AutoResizeTextView;
import gr.garrorel.shellsmart.ui.viewPager.NonSwipeableViewPager;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Implements the drawer's category callback, the app bar offset listener, the profile and card
 * database save callbacks and the GDPR checkbox callback, so all of these report back into this
 * one activity.
 */
public class HomeActivity extends BaseActivity implements OnCategoryClickCallback, AppBarLayout.OnOffsetChangedListener, OnProfileSaveSyncCallback, OnCardSuccessfulCallback, GdprUtil.IGdprUtil {

    /**
     * Request code for AccountActivity; when that screen returns, onActivityResult rebuilds the
     * layout and repeats the network calls, because the user may have logged in or out there.
     */
    private final int REGISTRATION_ACCOUNT = 20;
    /**
     * Fraction of the screen height given to the expanded app bar; for example 0.8 × 1920 px gives
     * a 1536 px tall header in initLayout.
     */
    private static final float TOOLBAR_EXPANDED_HEIGHT_PERCENTAGE = 0.8f;

    /**
     * Full-screen loading overlay; it is hidden by the banner-failure branch, the profile, update
     * and terms listeners and both error listeners.
     */
    @BindView(R.id.loadingProgressFrameLayout)
    public FrameLayout loadingProgressFrameLayout;

    @BindView(R.id.appbarLayout)
    public AppBarLayout appBarLayout;

    @BindView(R.id.closeBannerImageView)
    public ImageView closeBannerImageView;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;

    /**
     * Paging is driven by tab selection: initLayout disables the view and onTabSelected calls
     * setCurrentItem.
     */
    @BindView(R.id.viewPager)
    public NonSwipeableViewPager viewPager;

    @BindView(R.id.navigation)
    public ImageView navigationImageView;

    @BindView(R.id.toolbar_actionbar)
    public Toolbar toolbar;

    /**
     * Logo shown in the collapsed toolbar; onOffsetChanged fades it out as the bar collapses, but
     * only while a profile is loaded.
     */
    @BindView(R.id.logoToolbarImageView)
    public AppCompatImageView logoToolbarImageView;

    /**
     * Name and points shown in the collapsed toolbar; their alpha equals the collapse fraction, so
     * they are fully visible only when the bar is fully collapsed.
     */
    @BindView(R.id.pointToolbarRelativeLayout)
    public RelativeLayout pointToolbarRelativeLayout;

    @BindView(R.id.personToolbarTextView)
    public AutoResizeTextView personToolbarTextView;

    @BindView(R.id.pointsToolbarTextView)
    public AutoResizeTextView pointsToolbarTextView;

    /**
     * Large header content, faded with alpha 1 - percentage as the app bar collapses.
     */
    @BindView(R.id.toolbarExpandedRelativeLayout)
    public RelativeLayout toolbarExpandedRelativeLayout;

    @BindView(R.id.pointRelativeLayout)
    public RelativeLayout showProfilePointsRelativeLayout;

    @BindView(R.id.homePointsValueTextView)
    public AutoResizeTextView homePointsValueTextView;

    @BindView(R.id.cardImageView)
    public ImageView cardImageView;

    @BindView(R.id.pointsTextView)
    public AutoResizeTextView pointsTextView;
    @BindView(R.id.personTextView)
    public AutoResizeTextView personTextView;
    @BindView(R.id.cardDescTextView)
    public AutoResizeTextView cardDescTextView;
    @BindView(R.id.barcodeImageView)
    public AppCompatImageView barcodeImageView;
    @BindView(R.id.isbnTextView)
    public AutoResizeTextView isbnTextView;
    /**
     * Front face of the card; its visibility tells the flip listener and the screen-name code
     * whether the card or the barcode is showing.
     */
    @BindView(R.id.cardRelativeLayout)
    public RelativeLayout cardRelativeLayout;
    /**
     * Back face holding the barcode, swapped with cardRelativeLayout by FlipAnimation.
     */
    @BindView(R.id.barcodeRelativeLayout)
    public RelativeLayout barcodeRelativeLayout;
    /**
     * Container that receives the flip animation and the click that triggers it.
     */
    @BindView(R.id.cardRootFrameLayout)
    public FrameLayout cardRootFrameLayout;
    /**
     * Progress indicator over the barcode, shown in initLayout and hidden only by drawBarcode.
     */
    @BindView(R.id.barcodeProgressRelativeLayout)
    public RelativeLayout barcodeProgressRelativeLayout;
    /**
     * Home badge showing the sum of unread messages and news; hidden when that sum is zero or
     * less.
     */
    @BindView(R.id.badgeHomeTextView)
    public AppCompatTextView badgeHomeTextView;
    @BindView(R.id.bannerImageView)
    public ImageView bannerImageView;
    /**
     * Banner container, made visible only after Picasso has loaded the banner image.
     */
    @BindView(R.id.bannerFrameLayout)
    public FrameLayout bannerFrameLayout;

    /**
     * Barcode bitmap built by onDrawBarCodeRunnable from profileCardNumber; recycled in onDestroy.
     */
    private Bitmap profileBarcodeCardNumber;
    /**
     * Number of the first card in the profile; the source for both the barcode bitmap and the
     * formatted text below it.
     */
    private String profileCardNumber;

    /**
     * Cached database rows, reread in initLayout and initLayoutLogged; a null profile selects the
     * not-logged-in layout.
     */
    private ProfileTable currentProfileTable;
    private List<CardsTable> currentCardsTable;

    private StationsMapFragment stationsMapFragment;
    /**
     * Navigation drawer fragment, looked up in initLayout; the navigation button and setBadgeCount
     * both depend on it having been set.
     */
    private CategoryFragment mCategoryFragment;
    private MaterialDialog mSuccessfulTransactionDialog;
    private MaterialDialog mSuccessfulUpgradeCardDialog;
    private SurveyMonkey surveyMonkey;


    /**
     * Display size written in initLayoutLogged before the barcode runnable reads it to size the
     * bitmap.
     */
    private Point bitmapSize = new Point();
    /**
     * Holds the banner only after its image loaded successfully; reset to null when the banner is
     * hidden.
     */
    private BannerResponse bannerResponse = null;

    /**
     * User id taken from the profile details response and used in the UpgradeNotificationView URL;
     * it stays 0 until that response arrives.
     */
    private long userId;

    /**
     * Upgrade flag from the profile details response, read by onSuccessSaveCardDatabase to decide
     * whether to show the upgrade dialog.
     */
    private boolean isUpgradeCardInProfile = false;

    /**
     * Set by initLayoutLogged and initLayoutNotLogged; selects the pre-login or post-login screen
     * name reported to Tag Manager.
     */
    private boolean isLoggedIn = false;
    /**
     * Armed when the app bar reaches full collapse, so the next return to full expansion reports
     * the screen name exactly once and then disarms.
     */
    private boolean isEnableWriteScreenNames;
    /**
     * App bar collapse fraction, 0 when fully expanded and 1 when fully collapsed; onStart reports
     * a screen name only at 0.
     */
    public float percentage = 0.0f;

    /**
     * Last pager position other than 1; the e-shop tab uses it to send the pager back to where the
     * user was.
     */
    private int selectedTabPosition = 0;
    private static final int REQUEST_ENABLE_LOCATION = 90;

    /**
     * Created with this activity as its IGdprUtil listener, so checkbox changes in the GDPR dialog
     * come back through onIGdprUtilCheckboxChecked.
     */
    @NonNull
    private final GdprUtil gdprUtil = new GdprUtil(this);
    private MaterialDialog gdprPopUpDialog;

    /**
     * Request code passed to the survey calls; when that result arrives, onActivityResult stores
     * the current survey hash as the old one, and startSurvey compares against it.
     */
    private final int SM_REQUEST_CODE = 0;

    ArrayList<FilterGroup> filterGroupArrayList;
    String regionId;
    String cityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before the toolbar and layout setup touch them, and the network calls
        // come last because their listeners update views and the drawer fragment.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_home);
        ButterKnife.bind(this);
        initToolbar();
        initLayout();
        setHomePagerAdapter();
        checkNetworkServices();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Screen names are reported only while the app bar is fully expanded; logged-in users get
        // the barcode name when the card face is hidden, otherwise the post-login name.
        if (percentage == 0) {
            if (!isLoggedIn) {
                CoralApplication.setScreenToTagManager(this, DataLayer.mapOf(getResources().getString(R.string.screenName), getResources().getString(R.string.home_pre_login)));
            } else {
                if (getApplication() != null) {
                    if (cardRelativeLayout.getVisibility() != View.GONE)
                        CoralApplication.setScreenToTagManager(this, DataLayer.mapOf(getResources().getString(R.string.screenName), getResources().getString(R.string.home_post_login)));
                    else
                        CoralApplication.setScreenToTagManager(this, DataLayer.mapOf(getResources().getString(R.string.screenName), getResources().getString(R.string.home_barcode)));
                }
                // Disarms the offset listener's reporting so the same screen is not reported again
                // by the next offset event at 0.
                isEnableWriteScreenNames = false;
            }
        }
        // Registered in onStart and onResume and unregistered in onPause, so HomeEvent and
        // UpgradeCard are only received while the activity is in the foreground.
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
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the barcode bitmap and dismisses every dialog this activity may still be showing,
        // so no dialog window outlives the activity.
        if (profileBarcodeCardNumber != null) {
            profileBarcodeCardNumber.recycle();
        }
        if (mSuccessfulUpgradeCardDialog != null) {
            mSuccessfulUpgradeCardDialog.dismiss();
        }
        if (mSuccessfulTransactionDialog != null) {
            mSuccessfulTransactionDialog.dismiss();
        }
        if (gdprPopUpDialog != null) {
            gdprPopUpDialog.dismiss();
        }
    }

    /**
     * @param categoryId the selected category
     */
    @Override
    public void onCategoryClick(long categoryId) {
        // Clicks that arrive while the activity is finishing are ignored, so no new screen is
        // started from a closing one.
        if (!isFinishing()) {
            categoryClick(categoryId);
        }
    }

    /***
     * This is the method we use to programmatically control the offset.
     * @param appBarLayout calling AppBar
     * @param verticalOffset the vertical offset
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when expanded and grows negative while collapsing; with a scroll
        // range of 1200 and offset -300 the fraction is 0.25, giving the header and logo alpha
        // 0.75 and the toolbar points alpha 0.25.
        int maxScroll = appBarLayout.getTotalScrollRange();
        percentage = (float) Math.abs(verticalOffset) / (float) maxScroll;
        toolbarExpandedRelativeLayout.setAlpha(1.0f - percentage);
        // Without a profile the logo is pinned at alpha 1 and the points layout is hidden by
        // initLayoutNotLogged, so only the header fades.
        if(currentProfileTable != null){
            logoToolbarImageView.setAlpha(1.0f - percentage);
            pointToolbarRelativeLayout.setAlpha(percentage);
        }
        // Reaching full collapse arms the one-shot screen-name report for the next full expansion.
        if (percentage == 1) {
            isEnableWriteScreenNames = true;
        }
        // Same screen-name choice as onStart: pre-login, otherwise post-login or barcode depending
        // on which card face is visible.
        if (isEnableWriteScreenNames && percentage == 0) {
            if (!isLoggedIn) {
                CoralApplication.setScreenToTagManager(this, DataLayer.mapOf(getResources().getString(R.string.screenName), getResources().getString(R.string.home_pre_login)));
            } else {
                if (getApplication() != null) {
                    if (cardRelativeLayout.getVisibility() != View.GONE)
                        CoralApplication.setScreenToTagManager(this, DataLayer.mapOf(getResources().getString(R.string.screenName), getResources().getString(R.string.home_post_login)));
                    else {
                        CoralApplication.setScreenToTagManager(this, DataLayer.mapOf(getResources().getString(R.string.screenName), getResources().getString(R.string.home_barcode)));
                    }
                }
            }
            isEnableWriteScreenNames = false;
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The account screen may have changed the login state, so the layout and all network
        // requests are rebuilt.
        if (requestCode == REGISTRATION_ACCOUNT) {
            initLayout();
            checkNetworkServices();
        }
        // Marks the current survey as handled so startSurvey does not offer the same hash again.
        if (requestCode == SM_REQUEST_CODE) {
            SharedPreferencesUtils.setOldOfferSurveyMonkeyHash(this, SharedPreferencesUtils.getOfferSurveyMonkeyHash(this));
        }
        // Code 100 is used for the messages and news screens; after an OK result the unread
        // counter is refetched for a logged-in, online user.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                if (ProfileTable.isLogged() && AndroidUtils.isNetworkAvailable(this)) {
                    addGsonGetCounterRequest();
                }
            }
        }
    }

    /**
     * Create the Gdpr Pop up dialog
     *
     * @param showGdprPopUp if gdpr pop up have to be displayed
     */
    private void displayGdprPopUpDialog(boolean showGdprPopUp) {

        // Called with true when either the loyalty terms or information processing is not
        // accepted; with false nothing happens.
        if (showGdprPopUp) {

            if (getApplication() != null) {
                ((CoralApplication) getApplication()).setScreenToTagManager(
                        DataLayer.mapOf(getResources().getString(R.string.screenName), getResources().getString(R.string.pop_up_screen)));
            }

            // Inflated without a parent because the MaterialDialog hosts the view as its custom
            // content.
            View view = getLayoutInflater().inflate(R.layout.layout_gdpr_pop_up, null, false);

            // Create the gdpr dialog
            gdprPopUpDialog = new MaterialDialog.Builder(this)
                    .customView(view, false)
                    .autoDismiss(false)
                    .stackingBehavior(StackingBehavior.ADAPTIVE)
                    .canceledOnTouchOutside(false)
                    .backgroundColor(ContextCompat.getColor(this, android.R.color.white))
                    .build();

            // initialize gdpr util
            gdprUtil.bind(gdprPopUpDialog);
            gdprUtil.initLayout(this);

            // Skip button
            AppCompatTextView skipButton = (AppCompatTextView) view.findViewById(R.id.skipButton);
            // The skip button appears only when the stored preference for deferring
            // information-processing consent allows it.
            skipButton.setVisibility(SharedPreferencesUtils.isAcceptInformationProcessingUpdatedDateLater(this) ? View.VISIBLE : View.GONE);
            skipButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    ((CoralApplication) getApplication()).setEventsToTagManager(getResources().getString(R.string.pop_up_screen),
                            DataLayer.mapOf(getResources().getString(R.string.actionName), getResources().getString(R.string.popupSkipEvent)));

                    gdprPopUpDialog.dismiss();
                }
            });

            // Accept button
            AppCompatButton gdprAcceptButton = (AppCompatButton) view.findViewById(R.id.gdprAcceptButton);
            // The accept button starts enabled only if gdprUtil already reports acceptance; later
            // checkbox changes toggle it through enableDisableSubmitButton.
            gdprUtil.setNextButton(gdprAcceptButton);
            gdprAcceptButton.setEnabled(gdprUtil.accepted());
            gdprAcceptButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the chosen consents and closes the dialog at once; the success
                    // listener dismisses it again and a failure is shown as a snackbar.
                    addGsonUpdateTermsRequest();
                    gdprPopUpDialog.dismiss();
                }
            });

            if (gdprPopUpDialog != null) {
                gdprPopUpDialog.dismiss();
                gdprPopUpDialog.show();
            }
        }
    }

    @Subscribe
    public void onEvent(HomeEvent event) {
        // Uses EventBus's default thread mode, so it runs on the thread that posts HomeEvent; it
        // redraws from the bitmap already generated.
        if (!isFinishing()) {
            drawBarcode();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpgradeCard event) {
        if (!isFinishing()) {
            // Runs on the main thread; any earlier transaction dialog is dismissed and replaced by
            // a new one.
            CoralApplication.setScreenToTagManager(this, DataLayer.mapOf(getResources().getString(R.string.screenName), getResources().getString(R.string.transaction_success)));
            if (mSuccessfulTransactionDialog != null) {
                mSuccessfulTransactionDialog.dismiss();
            }
            View view = getLayoutInflater().inflate(R.layout.layout_dialog_successful_transaction, null, false);
            mSuccessfulTransactionDialog = new MaterialDialog.Builder(this)
                    .customView(view, false)
                    .autoDismiss(false)
                    .stackingBehavior(StackingBehavior.ADAPTIVE)
                    .canceledOnTouchOutside(false)
                    .backgroundColor(ContextCompat.getColor(this, android.R.color.white))
                    .build();
            AppCompatButton continueTransactionTextView = (AppCompatButton) view.findViewById(R.id.continueTransactionTextView);
            continueTransactionTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSuccessfulTransactionDialog.dismiss();
                }
            });
            AppCompatTextView opinionTextView = (AppCompatTextView) view.findViewById(R.id.opinionTextView);
            // OR-ing the underline flag into the existing paint flags keeps any flags already set
            // on the text.
            opinionTextView.setPaintFlags(opinionTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            opinionTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the about URL from resources in a browser and closes the dialog.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.url_about)));
                    startActivity(browserIntent);
                    mSuccessfulTransactionDialog.dismiss();
                }
            });
            if (mSuccessfulTransactionDialog != null) {
                mSuccessfulTransactionDialog.dismiss();
                mSuccessfulTransactionDialog.show();
            }
        }
    }

    @Override
    public void onSuccessSaveProfileDatabase() {
        // Invoked through OnProfileSaveSyncCallback after the profile is saved; it rereads the
        // tables and redraws the logged-in layout without the loading overlay.
        if (!isFinishing()) {
            initLayoutLogged(false);
        }
    }

    @Override
    public void onSuccessSaveCardDatabase() {
        if (!isFinishing()) {
            // Same redraw as the profile callback, then shows the upgrade dialog when the profile
            // response set the upgrade flag.
            initLayoutLogged(false);
            showUpgradeCardDialogIfNeed(isUpgradeCardInProfile);
        }
    }

    /**
     * Update the accepted Gdpr terms
     */
    public void addGsonUpdateTermsRequest() {

        // Each placeholder is filled by plain string replacement with "true" or "false" from
        // gdprUtil; the msisdn comes from the stored profile, so a profile must exist, which holds
        // because the dialog is raised only after a successful profile details response.
        String url = "https://api.example/MobileApi/AuthenticationGDPR/UpdateTerms?msisdn={number}&acceptLoyalty={acceptLoyalty}&acceptLoyaltyCommunications={acceptLoyaltyCommunications}&acceptInformationProcessing={acceptInformationProcessing}"
                .replace("{number}", ProfileTable.getProfile().msisdn)
                .replace("{acceptLoyaltyCommunications}", String.valueOf(gdprUtil.isLoyaltyCommunicationsAccepted()))
                .replace("{acceptLoyalty}", String.valueOf(gdprUtil.isTermsAccepted()))
                .replace("{acceptInformationProcessing}", String.valueOf(gdprUtil.isInformationProcessingAccepted()));

        GsonRequest gsonRequest = new GsonRequest<RegistrationParser>(url, RegistrationParser.class, onSuccessUpdateTerms(), onErrorResponseListener());
        // 60 second timeout with Volley's default retry count and backoff multiplier; the same
        // policy is used by every request here.
        gsonRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        Volley.getInstance(this).addToRequestQueue(gsonRequest);
        Timber.d("*****************************************************");
        Timber.d("URL REQUEST: " + gsonRequest.getUrl());
        Timber.d("*****************************************************");
    }


    /**
     * The response listener for the Update Terms API
     *
     * @return the listener
     */
    Response.Listener<RegistrationParser> onSuccessUpdateTerms() {
        return new Response.Listener<RegistrationParser>() {
            @Override
            public void onResponse(RegistrationParser response) {
                // The overlay is hidden first, so it disappears whether the call succeeded, failed
                // or returned nothing.
                loadingProgressFrameLayout.setVisibility(View.GONE);
                if (response != null) {
                    if (!isFinishing()) {
                        if (response.isSuccess()) {
                            gdprPopUpDialog.dismiss();
                        } else {
                            loadingProgressFrameLayout.setVisibility(View.GONE);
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
     * Start the next activity by the selected item in the Navigation drawer
     *
     * @param position value
     */
    public void categoryClick(long position) {
        // Position is cast to int: 0 restarts this activity with its own intent, 1 opens the
        // account screen for a result, 2 and 3 use code 100 so the badge refreshes afterwards, 4
        // opens the e-shop, 5 help, 6 the about URL; any other value does nothing.
        switch ((int) position) {
            case 0:
                if (getIntent() != null) {
                    startActivity(getIntent());
                    finish();
                }
                break;
            case 1:
                Intent intent = new Intent(this, AccountActivity.class);
                startActivityForResult(intent, REGISTRATION_ACCOUNT);
                break;
            case 2:
                Intent intent2 = new Intent(this, MessagesActivity.class);
                startActivityForResult(intent2, 100);
                break;
            case 3:
                Intent intent3 = new Intent(this, NewsActivity.class);
                startActivityForResult(intent3, 100);
                break;
            case 4:
                ((CoralApplication) getApplication()).setEventsToTagManager(getResources().getString(R.string.eshop),
                        DataLayer.mapOf(getResources().getString(R.string.actionName), getResources().getString(R.string.eShopMenuEvent)));
                startActivity(new Intent(this, EShopActivity.class));
                break;
            case 5:
                startActivity(new Intent(this, HelpActivity.class));
                break;
            case 6:
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.url_about)));
                startActivity(browserIntent);
                CoralApplication.setEventsToTagManager(this, getResources().getString(R.string.aboutEvent),
                        DataLayer.mapOf(getResources().getString(R.string.actionName), getResources().getString(R.string.opinion)));
                break;
            default:
                break;
        }
    }

    /**
     * Initialize the toolbar
     */
    private void initToolbar() {
        // The toolbar carries custom views only, so the title, logo and home/up affordances of the
        // action bar are all switched off.
        setSupportActionBar(toolbar);


        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayUseLogoEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(false);
        }
    }

    /**
     * Initialize the layout by the user state
     */
    private void initLayout() {
        // Tables are reread on every call because initLayout also runs after the account screen
        // returns and after an InvalidCredentials reset.
        currentProfileTable = ProfileTable.getProfile();
        currentCardsTable = CardsTable.getProfileCards();
        // A new survey helper is created on every layout rebuild.
        surveyMonkey = new SurveyMonkey();
        // The card image follows the first card's type, 0, 1 or 2; any other type leaves the
        // current image unchanged.
        if (currentCardsTable != null) {
            if ((currentCardsTable.size() > 0) && !isFinishing()) {
                switch ((int) currentCardsTable.get(0).cardType) {
                    case 0:
                        Picasso.get().load(R.mipmap.ic_registration_card).into(cardImageView);
                        break;
                    case 1:
                        Picasso.get().load(R.mipmap.ic_registration_card_red).into(cardImageView);
                        break;
                    case 2:
                        Picasso.get().load(R.mipmap.ic_registration_card_black).into(cardImageView);
                        break;
                    default:
                        break;
                }
            }
        }
        // Stays visible until drawBarcode runs, which happens only on the logged-in path.
        barcodeProgressRelativeLayout.setVisibility(View.VISIBLE);
        // The expanded app bar height is a fixed share of the screen height and needs
        // requestLayout to take effect.
        appBarLayout.getLayoutParams().height = (int) (TOOLBAR_EXPANDED_HEIGHT_PERCENTAGE * AndroidUtils.getScreenHeight(this));
        appBarLayout.requestLayout();
        appBarLayout.addOnOffsetChangedListener(this);
        logoToolbarImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only while the logo is fully opaque, which is at full expansion or, when
                // not logged in, always.
                if(logoToolbarImageView.getAlpha() == 1.0f){
                    appBarLayout.setExpanded(true);
                }
            }
        });
        pointToolbarRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only while the points layout is fully opaque, which means the app bar is
                // fully collapsed, so the click expands it.
                if(pointToolbarRelativeLayout.getAlpha() == 1.0f){
                    appBarLayout.setExpanded(true);
                }
            }
        });
        // The drawer fragment is declared in the layout; setup attaches it to the DrawerLayout and
        // it starts closed.
        mCategoryFragment = (CategoryFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_drawer);
        mCategoryFragment.setup(R.id.fragment_drawer, (DrawerLayout) findViewById(R.id.drawer), null);
        mCategoryFragment.closeDrawer();
        navigationImageView.setOnClickListener(navigationOnClickImageView);
        // Keeps up to three pages on each side alive, so the offer and map fragments are not
        // rebuilt on every tab change.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setPageMargin(10);
        viewPager.setClipChildren(false);
        viewPager.setDrawingCacheEnabled(false);
        viewPager.addOnPageChangeListener(onPageChangeListener);
        viewPager.setEnabled(false);
        // A stored profile selects the logged-in layout; otherwise the overlay is hidden and the
        // registration prompt is shown.
        if (currentProfileTable != null) {
            initLayoutLogged(false);
        } else {
            loadingProgressFrameLayout.setVisibility(View.GONE);
            initLayoutNotLogged();
        }
    }

    public void startSurvey() {

        // init and start sm activity
        if (!StringUtils.isEmptyOrNull(SharedPreferencesUtils.getOfferSurveyMonkeyHash(this)) && !SharedPreferencesUtils.getOfferSurveyMonkeyHash(this).equalsIgnoreCase(SharedPreferencesUtils.getOldOfferSurveyMonkeyHash(this))) {
            surveyMonkey.onStart(
                    HomeActivity.this,
                    "Sample App",
                    SM_REQUEST_CODE,
                    SharedPreferencesUtils.getOfferSurveyMonkeyHash(this));
            takeSurvey();
        }


    }

    /**
     * Initialize the layout when the user is registered
     */
    private void initLayoutLogged(boolean showProgress) {
        // Set before any view work, so screen-name reporting treats the user as logged in from
        // here on.
        isLoggedIn = true;
        currentProfileTable = ProfileTable.getProfile();
        currentCardsTable = CardsTable.getProfileCards();
        if (showProgress) {
            loadingProgressFrameLayout.setVisibility(View.VISIBLE);
        } else {
            loadingProgressFrameLayout.setVisibility(View.GONE);
        }
        cardDescTextView.setText(R.string.home_card_text_description_logged);
        showProfilePointsRelativeLayout.setVisibility(View.VISIBLE);
        pointToolbarRelativeLayout.setVisibility(View.VISIBLE);
        if (currentProfileTable != null) {
            // String.valueOf turns a null name into the text "null" rather than failing.
            pointsTextView.setText(String.valueOf(currentProfileTable.totalPoints));
            personTextView.setText(String.valueOf(currentProfileTable.fullName));
            pointsToolbarTextView.setText(String.valueOf(currentProfileTable.totalPoints));
            personToolbarTextView.setText(String.valueOf(currentProfileTable.fullName));
            homePointsValueTextView.setText(getResources().getString(R.string.home_text_points));
        }
        if (currentCardsTable != null) {
            if (currentCardsTable.size() > 0) {
                // Only the first card is used, for both the barcode number and the card image.
                profileCardNumber = currentCardsTable.get(0).number;
                switch ((int) currentCardsTable.get(0).cardType) {
                    case 0:
                        Picasso.get().load(R.mipmap.ic_registration_card).into(cardImageView);
                        break;
                    case 1:
                        Picasso.get().load(R.mipmap.ic_registration_card_red).into(cardImageView);
                        break;
                    case 2:
                        Picasso.get().load(R.mipmap.ic_registration_card_black).into(cardImageView);
                        break;
                    default:
                        break;
                }
            }
        }
        // The display size must be written before the runnable runs, because the barcode
        // dimensions are derived from it.
        getWindowManager().getDefaultDisplay().getSize(bitmapSize);
        // Called from the UI thread, runOnUiThread runs the runnable immediately, so the barcode
        // is generated and drawn before this method returns.
        runOnUiThread(onDrawBarCodeRunnable);
        cardImageView.setClickable(true);
        // Both the card image and its container start the flip, so a click anywhere on the card
        // turns it.
        cardImageView.setOnClickListener(cardRootFrameLayoutOnClickListener);
        cardImageView.setBackground(null);
        cardRootFrameLayout.setOnClickListener(cardRootFrameLayoutOnClickListener);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cardRootFrameLayout.getLayoutParams();
        // The logged-in card takes 0.6 of the weight, against 0.8 for the registration prompt.
        layoutParams.weight = 0.6f;
    }

    /**
     * Initialize the layout when the user is not registered
     */
    private void initLayoutNotLogged() {
        // The card acts as a registration button here instead of flipping, and the points views
        // are hidden.
        isLoggedIn = false;
        Picasso.get().load(R.mipmap.ic_home_card).into(cardImageView);
        cardDescTextView.setText(R.string.home_card_text_description);
        cardImageView.setClickable(true);
        cardImageView.setBackground(ContextCompat.getDrawable(this, R.drawable.background_button));
        cardImageView.setOnClickListener(onRegistrationClickListener);
        showProfilePointsRelativeLayout.setVisibility(View.GONE);
        logoToolbarImageView.setVisibility(View.VISIBLE);
        // Pinned to full opacity because onOffsetChanged does not fade the logo when no profile is
        // loaded.
        logoToolbarImageView.setAlpha(1.0f);
        pointToolbarRelativeLayout.setVisibility(View.GONE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cardRootFrameLayout.getLayoutParams();
        layoutParams.weight = 0.8f;
    }

    public void checkNetworkServices() {
        // Offline, nothing is requested and only a snackbar is shown.
        if (AndroidUtils.isNetworkAvailable(this)) {

            // The banner goes first because its success and error listeners chain the profile
            // details request.
            addGsonBannerRequest();
            addGsonGetCounterRequest();

            try {
                // An empty stored registration id skips push registration; any exception,
                // including URL encoding failure, is only logged.
                String regId = SharedPreferencesUtils.getAzureRegistrationId(getApplicationContext());
                if (!regId.isEmpty()) {
                    saveRegistrationToServer(regId);
                }
            } catch (Exception exc) {
                Timber.e("RegisterDeviceIdService -> exception -> %s", exc.toString());
            }
        } else {
            showErrorSnackBar(R.string.no_internet);
        }
    }

    private void setBadgeCount(CounterParser counterParser) {
        if (counterParser != null) {
            // Unread messages and news are added, for example 2 + 3 shows "5"; a total of 0 or
            // less hides the badge, and the drawer gets both counts cast to int in either case.
            long totalCount = counterParser.getResponse().getCountMessages() + counterParser.getResponse().getCountNews();
            if (totalCount <= 0) {
                badgeHomeTextView.setVisibility(View.GONE);
                if (mCategoryFragment != null) {
                    mCategoryFragment.setBadgesCounter((int) counterParser.getResponse().getCountMessages(), (int) counterParser.getResponse().getCountNews());
                }
            } else {
                badgeHomeTextView.setVisibility(View.VISIBLE);
                badgeHomeTextView.setText(String.valueOf(totalCount));
                if (mCategoryFragment != null) {
                    mCategoryFragment.setBadgesCounter((int) counterParser.getResponse().getCountMessages(), (int) counterParser.getResponse().getCountNews());
                }
            }
        }
    }

    /**
     * Initialize the home fragments pager adapter
     */
    private void setHomePagerAdapter() {
        // setupWithViewPager creates one tab per adapter title, so the titles array must have at
        // least three entries for the icons below.
        HomePagerAdapter homePagerAdapter = new HomePagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(homePagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);
        if (tabLayout != null) {
            tabLayout.getTabAt(0).setIcon(R.drawable.drawable_tab_icon_services);
            tabLayout.getTabAt(1).setIcon(R.drawable.drawable_tab_icon_product_category);
            tabLayout.getTabAt(2).setIcon(R.drawable.drawable_tab_icon_stations_map);
        }
    }

    /**
     * Draw the bar code and the formatted card number
     */
    private void drawBarcode() {
        if (profileCardNumber != null) {
            // The formatted number and bitmap are drawn only when present, but the progress
            // indicator is hidden in every case.
            isbnTextView.setText(SmartCardUtils.formatCardNumber(profileCardNumber));
        }
        if (profileBarcodeCardNumber != null) {
            barcodeImageView.setImageBitmap(profileBarcodeCardNumber);
        }
        barcodeProgressRelativeLayout.setVisibility(View.GONE);
    }

    private void showBanner(BannerResponse bannerResponse) {
        // A missing banner or an image string that is blank after trimming hides the banner and
        // clears the stored one.
        if (bannerResponse == null || bannerResponse.getImage() == null || bannerResponse.getImage().trim().isEmpty()) {
            this.bannerResponse = null;
            bannerFrameLayout.setVisibility(View.GONE);
        } else {
            // A banner with an offer opens the offer details; otherwise a click opens the e-shop
            // with the banner URL, or does nothing when the URL is null.
            if (bannerResponse.getOffer() != null) {
                bannerFrameLayout.setOnClickListener(view -> {
                    Intent intent = new Intent(this, OffersDetailsActivity.class);
                    intent.putExtra(getString(R.string.bundle_offer), bannerResponse.getOffer());
                    startActivity(intent);
                });
            } else {
                bannerFrameLayout.setOnClickListener(view -> {
                    if (bannerResponse.getUrl() != null) {
                        Intent appLinkIntent = new Intent(this, EShopActivity.class);
                        Bundle appLinkBundle = new Bundle();
                        appLinkBundle.putString(getString(R.string.url), bannerResponse.getUrl());
                        appLinkIntent.putExtras(appLinkBundle);
                        startActivity(appLinkIntent);
                    }
                });
            }
            // The banner becomes visible and is stored only when its image loads; on a load error
            // it keeps its previous state.
            Picasso.get().load(bannerResponse.getImage()).into(bannerImageView, new Callback() {
                @Override
                public void onSuccess() {
                    HomeActivity.this.bannerResponse = bannerResponse;
                    bannerFrameLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError(Exception e) {

                }
            });
        }
    }

    public void takeSurvey() {
        // Starts the feedback screen with SM_REQUEST_CODE, so its result is handled in
        // onActivityResult.
        surveyMonkey.startSMFeedbackActivityForResult(this, SM_REQUEST_CODE, SharedPreferencesUtils.getOfferSurveyMonkeyHash(this));
    }

    @Override
    public void onIGdprUtilCheckboxChecked() {
        // Recomputes the accept button's enabled state after each checkbox change in the GDPR
        // dialog.
        gdprUtil.enableDisableSubmitButton(getResources());
    }

    /**
     * Runnable for draw the bar code image
     */
    Runnable onDrawBarCodeRunnable = new Runnable() {
        @Override
        public void run() {

            // The bitmap takes the full display width; on a display taller than 480 px the height
            // is a quarter of it, for example 1080 × 1920 gives 1080 × 480, while an 800 × 480
            // display keeps 480.
            int barcodeWidth = bitmapSize.x;
            int barCodeHeight = bitmapSize.y;

            if (bitmapSize.y > 480) {
                barCodeHeight = barCodeHeight / 4;
            }

            // The bitmap is stored for onDestroy to recycle and then drawn immediately.
            profileBarcodeCardNumber = SmartCardUtils.getCode128BarCode(HomeActivity.this, profileCardNumber, barcodeWidth, barCodeHeight);
            drawBarcode();
        }
    };

    /**
     * The action after clicking on categories button
     */
    View.OnClickListener navigationOnClickImageView = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Toggles the drawer based on its current state.
            if (mCategoryFragment.isDrawerOpen()) {
                mCategoryFragment.closeDrawer();
            } else {
                mCategoryFragment.openDrawer();
            }
        }
    };

    /**
     * This is the action after clicking on the card
     */
    View.OnClickListener cardRootFrameLayoutOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A hidden card face means the barcode is showing, so the flip is reversed and the
            // post-login screen is reported; otherwise the barcode screen is reported before
            // flipping forward.
            FlipAnimation flipAnimation = new FlipAnimation(cardRelativeLayout, barcodeRelativeLayout);
            if (cardRelativeLayout.getVisibility() == View.GONE) {
                flipAnimation.reverse();
                CoralApplication.setScreenToTagManager(HomeActivity.this, DataLayer.mapOf(getResources().getString(R.string.screenName), getResources().getString(R.string.home_post_login)));
            }
            else {
                CoralApplication.setScreenToTagManager(HomeActivity.this, DataLayer.mapOf(getResources().getString(R.string.screenName), getResources().getString(R.string.home_barcode)));
            }
            cardRootFrameLayout.startAnimation(flipAnimation);
        }
    };

    /**
     * The action after clicking the card when the user is not registered
     */
    View.OnClickListener onRegistrationClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(HomeActivity.this, WelcomeActivity.class);
            Bundle bundle = new Bundle();
            // CLEAR_TOP, and the flag tells the welcome screen it was not opened from the account
            // screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            bundle.putBoolean(getResources().getString(R.string.isPreviousAccountScreen), false);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    };

    /**
     * Home fragments
     */
    private class HomePagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Titles come from a string array, and its length is the page count.
         */
        private String[] homeTitlesArray;

        private HomePagerAdapter(Context context, FragmentManager fm) {
            super(fm);
            homeTitlesArray = context.getResources().getStringArray(R.array.homeTabsCategoriesArray);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return homeTitlesArray[position];
        }

        @Override
        public int getCount() {
            return homeTitlesArray.length;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    // Position 1 breaks out of the switch and falls back to an offer fragment at
                    // the end, since the e-shop tab opens its own activity.
                    return OfferFragment.newInstance(position);
                case 1:
                    break;
                case 2:
                    // The map fragment is kept in a field and replaced each time the adapter
                    // recreates that page.
                    stationsMapFragment = StationsMapFragment.newInstance();
                    return stationsMapFragment;
                default:
                    return OfferFragment.newInstance(position);
            }
            return OfferFragment.newInstance(position);
        }
    }

    TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {

            // Every tab event collapses the app bar.
            appBarLayout.setExpanded(false);
            switch (tab.getPosition()) {
                // Only these positions move the pager directly; any other position except 1 is
                // ignored.
                case 0:
                case 3:
                    viewPager.setCurrentItem(tab.getPosition());
                    break;
                case 1:
                    // The e-shop tab opens its own screen, so the pager returns to the previous tab
                    new Handler().post(() -> {
                        // Posted, so it runs after the current selection has been processed and
                        // can move the pager back to the last real page.
                        viewPager.setCurrentItem(selectedTabPosition);
                    });
                    startActivity(new Intent(HomeActivity.this, EShopActivity.class));
                    ((CoralApplication) getApplication()).setEventsToTagManager(getResources().getString(R.string.eshop),
                            DataLayer.mapOf(getResources().getString(R.string.actionName), getResources().getString(R.string.eShopBarEvent)));
                default:
                    break;
            }

        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            appBarLayout.setExpanded(false);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            appBarLayout.setExpanded(false);
        }
    };

    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Position 1 is skipped, so after moving from page 2 to page 1 the stored position
            // stays 2.
            selectedTabPosition = (position == 1) ? selectedTabPosition : position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Parse Counter
     */
    public void addGsonGetCounterRequest() {
        // The language preference is substituted into the query; errors go to the general
        // listener.
        String url = "https://api.example/MobileApi/Customer/GetReadItemsCount?la={language}".replace("{language}", String.valueOf(SharedPreferencesUtils.getLanguageSelectionPreference(this)));
        GsonRequest gsonRequest = new GsonRequest<CounterParser>(url, CounterParser.class, onSuccessGetCounterResponse(), onErrorResponseListener());
        gsonRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        Volley.getInstance(this).addToRequestQueue(gsonRequest);
        Timber.d("*****************************************************");
        Timber.d("URL REQUEST: " + gsonRequest.getUrl());
        Timber.d("*****************************************************");
    }

    /**
     * Parse Banner Request
     */
    public void addGsonBannerRequest() {
        String url = "https://api.example/MobileApi/DataEntities/GetActiveBanner?la={language}".replace("{language}", String.valueOf(SharedPreferencesUtils.getLanguageSelectionPreference(this)));
        // Uses the banner-specific error listener, which still chains the profile details request.
        GsonRequest gsonRequest = new GsonRequest<>(url, BannerParser.class, onSuccessBannerResponse(), onErrorBannerResponseListener());
        gsonRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        Volley.getInstance(this).addToRequestQueue(gsonRequest);
        Timber.d("*****************************************************");
        Timber.d("URL REQUEST: " + gsonRequest.getUrl());
        Timber.d("*****************************************************");
    }

    /**
     * Parse GetProfileDetails
     */
    public void addGsonGetProfileDetailsRequest() {
        // Its success listener syncs the profile and card tables and drives the GDPR and upgrade
        // dialogs.
        String url = "https://api.example/MobileApi/Customer/CustomerDetais?la={language}".replace("{language}", String.valueOf(SharedPreferencesUtils.getLanguageSelectionPreference(this)));
        GsonRequest gsonRequest = new GsonRequest<>(url, GetProfileDetailsParser.class, onSuccessProfileDetailsResponse(), onErrorResponseListener());
        gsonRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        Volley.getInstance(this).addToRequestQueue(gsonRequest);
        Timber.d("*****************************************************");
        Timber.d("URL REQUEST: " + gsonRequest.getUrl());
        Timber.d("*****************************************************");
    }

    /**
     * Make SuccessUpdateCustomer request
     */
    private void addGsonUpdateCustomerRequest() {
        // The user id comes from the last profile details response, so it is 0 if that response
        // has not arrived.
        String url = "https://api.example/MobileApi/Customer/UpgradeNotificationView?userID={userId}&la={language}".replace("{userId}", String.valueOf(userId)).replace("{language}", String.valueOf(SharedPreferencesUtils.getLanguageSelectionPreference(this)));
        GsonRequest gsonRequest = new GsonRequest<>(url, UpdateParser.class, onSuccessUpdateResponse(), onErrorResponseListener());
        gsonRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        Volley.getInstance(this).addToRequestQueue(gsonRequest);
        Timber.d("*****************************************************");
        Timber.d("URL REQUEST: " + gsonRequest.getUrl());
        Timber.d("*****************************************************");
    }


    /**
     * Send the Azure registration id to azure hub
     *
     * @param azureRegistrationId the azure registration id
     * @throws Exception if url encoding failed
     */
    private void saveRegistrationToServer(final String azureRegistrationId) throws Exception {
        // The handle is URL-encoded as UTF-8; on success the returned id is passed on to
        // updateOrInsertRegistration.
        final GsonRequest gsonRequest = new GsonRequest<>("https://api.example/MobileApi/Notifications/Post?handle={handle}".replace("{handle}", URLEncoder.encode(azureRegistrationId, "utf-8")),
                PushNotificationRegistrationParser.class,
                onSuccessAzureRegisterResponse(azureRegistrationId),
                onErrorAzureRegisterResponseListener());
        gsonRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Queued with the application context, unlike the other requests, which use the activity.
        Volley.getInstance(getApplicationContext()).addToRequestQueue(gsonRequest);
        Timber.d("RegisterDeviceIdService -> URL REQUEST: " + gsonRequest.getUrl());
    }

    /***
     * Send the Azure registration id to azure hub
     * @param registrationID the Azure Registration ID
     * @param azureRegistrationId the Azure registration id
     */
    private void updateOrInsertRegistration(final String registrationID, final String azureRegistrationId) {
        try {
            // The tag stays empty for anonymous users; a logged-in profile with id 42 gives
            // "UserID-42".
            String userTag = "";

            if (ProfileTable.isLogged()) {
                userTag = "UserID-" + ProfileTable.getProfile().profileId;
            }
            Timber.d("RegisterDeviceIdService -> Tag -> %s ", userTag);


            // The id, handle and tag are each URL-encoded as UTF-8 before substitution.
            final GsonRequest gsonRequest = new GsonRequest<>("https://api.example/MobileApi/Notifications/Put/?Platform=gcm&id={id}&Handle={Handle}&Tags={Tags}".replace("{Platform}", "gcm").replace("{id}", URLEncoder.encode(registrationID, "utf-8")).replace("{Handle}", URLEncoder.encode(azureRegistrationId, "utf-8")).replace("{Tags}", URLEncoder.encode(userTag, "utf-8")),
                    PushNotificationAzureUpdateOrInsertParser.class,
                    onSuccessUpdateOrInsertRegistrationResponse(),
                    onErrorAzureRegisterResponseListener());
            gsonRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            Volley.getInstance(getApplicationContext()).addToRequestQueue(gsonRequest);
            Timber.d("RegisterDeviceIdService -> URL REQUEST: %s", gsonRequest.getUrl());
        } catch (Exception exc) {
            // Any failure while building or queuing the request is logged only, with no message to
            // the user.
            Timber.e("RegisterDeviceIdService -> UpdateOrInsertRegistration -> ERROR: Generic error.");
        }
    }

    /***
     * Azure register
     * @param azureRegistrationId the Azure Id
     * @return the listener
     */
    Response.Listener<PushNotificationRegistrationParser> onSuccessAzureRegisterResponse(final String azureRegistrationId) {
        return response -> {
            if (response != null) {
                if (response.isSuccess()) {
                    Timber.d("RegisterDeviceIdService ->  AzureRegister -> SUCCESS");
                    // Only a successful response carrying an id continues to the update-or-insert
                    // step; every other case is just logged.
                    if (response.getResponse() != null && response.getResponse().getID() != null) {
                        updateOrInsertRegistration(response.getResponse().getID(), azureRegistrationId);
                    } else {
                        Timber.e("RegisterDeviceIdService -> AzureRegister -> ERROR: Null response.");
                    }
                } else {
                    Timber.e("RegisterDeviceIdService -> AzureRegister -> ERROR: %s", response.getError().getErrorMessage());
                }
            } else {
                Timber.e("RegisterDeviceIdService -> AzureRegister -> ERROR: Null response.");
            }
        };
    }

    /***
     * Listener
     * @return the listener
     */
    Response.ErrorListener onErrorAzureRegisterResponseListener() {
        // Push registration errors are logged only and never reach the UI.
        return error -> {
            if (error != null) {
                Timber.e("RegisterDeviceIdService ->  ERROR: %s", error.toString());
            } else {
                Timber.e("RegisterDeviceIdService ->  ERROR: Generic error.");
            }
        };
    }

    /***
     * Listener
     * @return the listener
     */
    Response.Listener<PushNotificationAzureUpdateOrInsertParser> onSuccessUpdateOrInsertRegistrationResponse() {
        return response -> {
            if (response != null) {
                if (response.isSuccess()) {
                    Timber.i("RegisterDeviceIdService ->  UpdateOrInsertRegistration -> SUCCESS");
                } else {
                    Timber.e("RegisterDeviceIdService -> UpdateOrInsertRegistration -> ERROR: %s", response.getError().getErrorMessage());
                }
            } else {
                Timber.e("RegisterDeviceIdService -> UpdateOrInsertRegistration -> ERROR: Null response.");
            }
        };
    }


    /**
     * The response listener for the Get Counter API
     *
     * @return the listener
     */
    Response.Listener<CounterParser> onSuccessGetCounterResponse() {
        return new Response.Listener<CounterParser>() {
            @Override
            public void onResponse(CounterParser response) {
                // The badge is updated only while the activity is not finishing; a failed response
                // shows the server's message.
                if (response != null) {
                    if (!isFinishing()) {
                        if (response.isSuccess()) {
                            setBadgeCount(response);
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

    /**
     * The response listener for the UpdateCustomer API
     *
     * @return the listener
     */
    Response.Listener<UpdateParser> onSuccessUpdateResponse() {
        return new Response.Listener<UpdateParser>() {
            @Override
            public void onResponse(UpdateParser response) {
                // The overlay is hidden first; a success is only logged.
                loadingProgressFrameLayout.setVisibility(View.GONE);
                if (response != null) {
                    if (!isFinishing()) {
                        if (response.isSuccess()) {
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

    /**
     * The response listener for the Get Profile Details API
     *
     * @return the listener
     */
    Response.Listener<GetProfileDetailsParser> onSuccessProfileDetailsResponse() {
        return new Response.Listener<GetProfileDetailsParser>() {
            @Override
            public void onResponse(GetProfileDetailsParser response) {
                // The overlay is hidden first, whatever the outcome.
                loadingProgressFrameLayout.setVisibility(View.GONE);
                if (response != null) {
                    if (!isFinishing()) {
                        if (response.isSuccess()) {

                            // Cards are synced before the profile, and each sync receives this
                            // activity, which implements the save callbacks.
                            CardsTable.syncUpdate(response, HomeActivity.this);
                            ProfileTable.syncUpdate(response, HomeActivity.this);

                            // The user id and upgrade flag are kept for the upgrade dialog and the
                            // UpgradeNotificationView request.
                            userId = response.getResponse().getUser().getId();
                            isUpgradeCardInProfile = response.getResponse().getUser().showUpgrade();

                            SharedPreferencesUtils.setLoyaltyCommunications(HomeActivity.this, response.getResponse().getUser().isAcceptLoyaltyCommunications());

                            boolean acceptLoyalty = response.getResponse().getUser().isAcceptLoyaltyTerms();
                            boolean acceptInfoProcesing = response.getResponse().getUser().isAcceptInformationProcessing();

                            // The GDPR dialog appears if either loyalty terms or information
                            // processing is not accepted; the communications consent is only
                            // stored.
                            displayGdprPopUpDialog(!acceptLoyalty || !acceptInfoProcesing);

                        } else if (response.getError().getErrorCode().equals("InvalidCredentials")) {
                            // Clears the stored profile and cards, then rebuilds the layout from
                            // the cleared tables.
                            ProfileTable.resetProfile();
                            CardsTable.deleteCards();
                            initLayout();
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

    /**
     * The response listener for the Get Banner API
     *
     * @return the listener
     */
    Response.Listener<BannerParser> onSuccessBannerResponse() {
        return new Response.Listener<BannerParser>() {
            @Override
            public void onResponse(BannerParser response) {
                // Profile details are chained after any banner response while the activity is not
                // finishing. A null, failed or late response also hides the loading overlay.
                if (response != null && !isFinishing() && response.isSuccess()) {
                    showBanner(response.getResponse());
                    checkProfileDetails();
                } else {
                    Timber.d("Activity is not running ... We not refresh the database");
                    loadingProgressFrameLayout.setVisibility(View.GONE);
                    if (!isFinishing()) {
                        checkProfileDetails();
                    }
                }
            }
        };
    }

    private void checkProfileDetails() {
        // Profile details are requested only for a logged-in profile, so anonymous users make no
        // profile call.
        if (ProfileTable.isLogged()) {
            addGsonGetProfileDetailsRequest();
        }
    }

    private void showUpgradeCardDialogIfNeed(boolean show) {
        // Any earlier upgrade dialog is dismissed and replaced; the new one is filled, shown and
        // reported as a screen.
        if (show) {
            if (mSuccessfulUpgradeCardDialog != null) {
                mSuccessfulUpgradeCardDialog.dismiss();
            }
            mSuccessfulUpgradeCardDialog = new MaterialDialog.Builder(this)
                    .customView(R.layout.layout_dialog_upgrade_card, false)
                    .autoDismiss(false)
                    .backgroundColor(ContextCompat.getColor(this, android.R.color.white))
                    .canceledOnTouchOutside(false)
                    .build();
            initUpgradeCardDialogViews();
            if (!mSuccessfulUpgradeCardDialog.isShowing()) {
                mSuccessfulUpgradeCardDialog.show();
            }
            CoralApplication.setScreenToTagManager(this, DataLayer.mapOf(getResources().getString(R.string.screenName), getResources().getString(R.string.upgrade_card)));
        }
    }

    private void initUpgradeCardDialogViews() {
        View view = mSuccessfulUpgradeCardDialog.getCustomView();
        if (view != null) {
            TextView congratulationsTextView = (TextView) view.findViewById(R.id.congratulationsTextView);
            if (congratulationsTextView != null) {
                // The congratulations text is rendered from an HTML string resource.
                congratulationsTextView.setText(StringUtils.getHtmlContent(getString(R.string.dialog_congratulations_text)));
            }

            ImageView upgradeCardImageView = (ImageView) view.findViewById(R.id.cardImageView);

            // The check image follows the first card's type, 0, 1 or 2; with no cards or another
            // type the image is left as laid out.
            if ((upgradeCardImageView != null) && (currentCardsTable != null) && (currentCardsTable.size() > 0)) {
                switch ((int) currentCardsTable.get(0).cardType) {
                    case 0:
                        Picasso.get().load(R.mipmap.ic_registration_check).into(upgradeCardImageView);
                        break;
                    case 1:
                        Picasso.get().load(R.mipmap.ic_registration_check_red).into(upgradeCardImageView);
                        break;
                    case 2:
                        Picasso.get().load(R.mipmap.ic_registration_check_black).into(upgradeCardImageView);
                        break;
                    default:
                        break;
                }
            }

            View continueTextView = view.findViewById(R.id.continueTextView);

            if (continueTextView != null) {
                continueTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Continuing tells the server the upgrade notice was seen, then closes the
                        // dialog.
                        addGsonUpdateCustomerRequest();
                        mSuccessfulUpgradeCardDialog.dismiss();
                    }
                });
            }
        }
    }


    /**
     * The error response listener for the Banner API
     *
     * @return the listener
     */
    Response.ErrorListener onErrorBannerResponseListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Shows the error, hides the overlay and still requests profile details, so a
                // banner failure does not block the profile refresh.
                if (!isFinishing()) {
                    if (error != null) {
                        Timber.e(error.toString());
                        showErrorSnackBar(VolleyErrorHelper.getMessage(error, HomeActivity.this));
                    } else {
                        showErrorSnackBar(R.string.generic_server_down);
                    }
                    loadingProgressFrameLayout.setVisibility(View.GONE);
                    checkProfileDetails();
                }
            }
        };
    }

    /**
     * The general error response listener
     *
     * @return the listener
     */
    Response.ErrorListener onErrorResponseListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Shared by most requests; while the activity is not finishing it shows a snackbar
                // for the error, or the generic server-down text when the error is null, and hides
                // the overlay.
                if (!isFinishing()) {
                    if (error != null) {
                        Timber.e(error.toString());
                        showErrorSnackBar(VolleyErrorHelper.getMessage(error, HomeActivity.this));
                    } else {
                        showErrorSnackBar(R.string.generic_server_down);
                    }
                    loadingProgressFrameLayout.setVisibility(View.GONE);
                }
            }
        };
    }
}
