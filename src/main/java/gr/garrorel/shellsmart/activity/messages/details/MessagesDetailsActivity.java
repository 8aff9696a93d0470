/*
 * Shows one inbox message as a title plus an HTML page in a web view. onCreate reads the message
 * id from the launching intent, sets up the toolbar and, when the network is available, fetches
 * the message by id. The success listener stores the result in the message field and calls
 * initLayout. initLayout fills the title and renders a template from either the attached offer or
 * the message. For a logged-in user and an unread message it then sends a mark-as-read request
 * whose success sets isUpdated, which the home button turns into RESULT_OK instead of
 * RESULT_CANCELED.
 */
package gr.garrorel.shellsmart.activity.messages.details;

import android.content.Intent;
import android.core.common.utils.common.string.StringUtils;
import android.core.common.utils.date.DateUtils;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.tagmanager.DataLayer;

import gr.garrorel.shellsmart.R;
import gr.garrorel.shellsmart.activity.common.BaseActivity;
import gr.garrorel.shellsmart.common.application.CoralApplication;
import gr.garrorel.shellsmart.common.state.PassDataManager;
import gr.garrorel.shellsmart.common.utils.AndroidUtils;
import gr.garrorel.shellsmart.common.utils.preferences.SharedPreferencesUtils;
import gr.garrorel.shellsmart.database.profile.ProfileTable;
import gr.garrorel.shellsmart.network.Volley;
import gr.garrorel.shellsmart.network.parser.common.images.Image;
import gr.garrorel.shellsmart.network.parser.home.offers.Offer;
import gr.garrorel.shellsmart.network.parser.messages.Message;
import gr.garrorel.shellsmart.network.parser.messages.message.MessageParser;
import gr.garrorel.shellsmart.network.parser.messages.unread.UnreadStateParser;
import gr.garrorel.shellsmart.network.request.GsonRequest;

import java.text.SimpleDateFormat;
import java.util.Locale;

import timber.log.Timber;

public class MessagesDetailsActivity extends BaseActivity {
    /*******************************************************************************************************************
     *    Global Variables Definitions
     ******************************************************************************************************************/
    @BindView(R.id.toolbar_actionbar) public Toolbar mToolBar;
    @BindView(R.id.titleScreenTextView) public AppCompatTextView titleScreenTextView;
    @BindView(R.id.progressBar) public ProgressBar progressBar;
    /**
     * Bound through the id contentScreenTextView; the view with that id in the layout must be a
     * WebView or binding fails.
     */
    @BindView(R.id.contentScreenTextView) public WebView contentScreenWebView;

    /**
     * Null until the fetch-by-id response succeeds; initLayout returns early while it is null.
     */
    private Message message;
    /**
     * Set only when the mark-as-read response succeeds, and read when the home button finishes the
     * screen.
     */
    private boolean isUpdated = false;
    /**
     * Defaults to 0 when the intent lacks the extra, and that 0 is still sent in both request
     * URLs.
     */
    private int messageId;

    /*******************************************************************************************************************
     *    Override Functions
     ******************************************************************************************************************/
    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_inbox_details);
        // Views must be bound before any request is queued, because the response listener later
        // writes into them through initLayout.
        ButterKnife.bind(this);

        // Must run before checkNetworkServicesById, since the request URL is built from messageId.
        getPassData();
        initToolBar();
        // Without network nothing is requested and no retry is scheduled, so the web view is never
        // filled.
        checkNetworkServicesById();
    }

    @Override protected void onStart() {
        super.onStart();
    }

    @Override protected void onRestart() {
        super.onRestart();
    }

    @Override protected void onResume() {
        super.onResume();
    }

    @Override protected void onPause() {
        super.onPause();
    }

    @Override protected void onStop() {
        super.onStop();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        PassDataManager.clearInstance();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the toolbar home arrow reaches this branch; the result tells the caller whether the
        // server accepted the read flag during this visit.
        if (id == android.R.id.home) {
            if (isUpdated) {
                setResult(RESULT_OK);
            } else {
                setResult(RESULT_CANCELED);
            }
            finish();
        }

        // super is still called after finish, so the base class also receives the home event.
        return super.onOptionsItemSelected(item);
    }

    /*******************************************************************************************************************
     *    To initToolBar Function
     ******************************************************************************************************************/
    public void initToolBar() {
        // Set toolBar into the activity
        setSupportActionBar(mToolBar);
        // Customize the toolbar
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Set screen title
            getSupportActionBar().setTitle(getResources().getString(R.string.inbox_screen_action_bar_title));
            // Set icon to navigation bar
            mToolBar.setNavigationIcon(ContextCompat.getDrawable(this, R.mipmap.ic_action_navigation_arrow_back));
            // Set title color of toolbar
            mToolBar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorTextPrimary));
        }
    }

    /*******************************************************************************************************************
     *    Initialise Layout Methods
     ******************************************************************************************************************/
    /**
     * Get variables from previous activity
     */
    private void getPassData() {
        messageId = getIntent().getIntExtra(getResources().getString(R.string.messageId), 0);
    }

    /**
     * Initialise layout views and listeners
     */
    public void initLayout() {
        // Cleared first because the HTML builders below set the title only when it is non-empty,
        // so an untitled item shows a blank title.
        titleScreenTextView.setText("");

        // No message ... we don't need to init the layout
        if (message == null) {
            return;
        }

        //Init webView
        initWebView(message.getOffer() != null
                        ? message.getOffer().getiD() != 0
                        ? getHtmlForOffer(message.getOffer())
                        : getHtmlForMessage()
                        : getHtmlForMessage());

        // Request to message server in order to set the message status to READ = true
        if (ProfileTable.isLogged() && !message.isRead()) {
            // Runs after the page is rendered, so the content shows whatever this request returns,
            // and messageId rather than the loaded message identifies the item sent.
            checkNetworkServices();
        }

        // Used for TagManager to know which screen is showing
        if (message != null) {
            // Screen name is built like "<messages_details> - 05/03 - Title". The date in epoch
            // seconds is converted to milliseconds for DateFormat.format in the default locale.
            CoralApplication.setScreenToTagManager(this, DataLayer.mapOf(getResources().getString(R.string.screenName), getResources().getString(R.string.messages_details) + " - " + new SimpleDateFormat("dd/MM", Locale.getDefault()).format(message.getDate() * 1000L) + " - " + message.getTitle()));
        }
    }

    /**
     * Builds the page for a plain message from the raw template, filling its placeholders with
     * String.replace, which replaces every occurrence. As a side effect it sets the screen title
     * when the message has one.
     */
    private String getHtmlForMessage() {
        String date = "";
        String image = "";
        // Skip the placeholder date sent for messages without a date
        if (message.getDate() != -2177452800L) {
            date = DateUtils.format(message.getDate(), "dd/MM/yyyy");
        }

        if (!StringUtils.isEmptyOrNull(message.getTitle())) {
            titleScreenTextView.setText(message.getTitle());
        }

        if (!StringUtils.isEmptyOrNull(message.getImage())) {
            image = message.getImage();
        }

        // The same local first holds the image URL and then the whole template with image and date
        // filled in.
        image = AndroidUtils.readRawFile(this, R.raw.details_template)
                .replace("{___IMAGE___}", image)
                .replace("{___DATE___}", date);

        // Content is inserted last, so placeholder text inside the description is not substituted;
        // a null or empty description leaves the content slot empty.
        return !StringUtils.isEmptyOrNull(message.getDescription()) ? image.replace("{___CONTENT___}", message.getDescription()) : image.replace("{___CONTENT___}", "");
    }

    /**
     * Used by initLayout only when an offer is attached and its id is non-zero. Only the first
     * image's path is used; a null or empty list, or an empty first path, leaves the image slot
     * empty.
     */
    private String getHtmlForOffer(Offer offer) {
        String image = "";
        if (!StringUtils.isEmptyOrNull(offer.getTitle())) {
            titleScreenTextView.setText(offer.getTitle());
        }

        if (offer.getImages() != null && !offer.getImages().isEmpty()) {
            if (!StringUtils.isEmptyOrNull(((Image) offer.getImages().get(0)).getPath())) {
                image = ((Image) offer.getImages().get(0)).getPath();
            }
        }

        // Same template as for messages, so both page kinds share one layout and differ only in
        // the values filled in.
        image = AndroidUtils.readRawFile(this, R.raw.details_template)
                .replace("{___IMAGE___}", image)
                .replace("{___DATE___}", ""); //there is no date for offers

        return !StringUtils.isEmptyOrNull(offer.getDescription()) ? image.replace("{___CONTENT___}", offer.getDescription()) : image.replace("{___CONTENT___}", "");
    }

    /**
     * Init WebView Component
     * Apply described configurations
     */
    private void initWebView(String content) {
        if (content == null) {
            return;
        }

        // JavaScript and file access are turned off, so the template renders as static markup and
        // cannot read local files.
        contentScreenWebView.getSettings().setJavaScriptEnabled(false);
        contentScreenWebView.getSettings().setUseWideViewPort(false);
        contentScreenWebView.getSettings().setAllowFileAccess(false);
        // The page is loaded from the string itself as UTF-8 HTML rather than fetched from a URL.
        contentScreenWebView.loadDataWithBaseURL("", content, "text/html", "UTF-8", "");
        contentScreenWebView.setWebViewClient(new WebViewClient() {
            @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The progress bar stays visible from page start until onPageFinished hides it.
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }

            // Every link is intercepted: URLs starting with "http", which also covers "https", go
            // to an external viewer, and any other scheme is dropped.
            @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    if (url.startsWith("http") || url.startsWith("https")) {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(i);
                    }
                }
                catch (Exception e) {
                    // If no app can handle the intent, startActivity throws; the exception is
                    // logged and the link is simply ignored.
                    Timber.e(e.toString());
                }

                // Returning true keeps the web view from ever navigating away from the loaded
                // template.
                return true;
            }
        });
    }

    /*******************************************************************************************************************
     *    Services Methods
     ******************************************************************************************************************/
    /**
     * Checks the network state, if the state is OK, it will complete the request.
     */
    public void checkNetworkServices() {
        // Without network the mark-as-read call is skipped and isUpdated stays false, so the
        // caller gets RESULT_CANCELED.
        if (AndroidUtils.isNetworkAvailable(this)) {
            addGsonUnreadStateRequest();
        }
    }

    /**
     * Checks the network state, if the state is OK, it will complete the request.
     */
    public void checkNetworkServicesById() {
        if (AndroidUtils.isNetworkAvailable(this)) {
            addGsonGetMessageSpecificIdRequest();
        }
    }

    /**
     * This function is used to change the READ status to true
     * This is a Get Rest Api Call
     */
    public void addGsonUnreadStateRequest() {
        // type is fixed at 0 and the language comes from the stored preference; for example,
        // messageId 42 yields itemID=42.
        String url = "https://webapi.example/MobileApi/Customer/AddReadItem?itemID={itemId}&type={type}&la={language}"
                .replace("{itemId}", String.valueOf(messageId))
                .replace("{type}", String.valueOf(0))
                .replace("{language}", String.valueOf(SharedPreferencesUtils.getLanguageSelectionPreference(this)));

        // Create the request
        GsonRequest<UnreadStateParser> request = new GsonRequest<>(url, UnreadStateParser.class, onSuccessUnreadStateResponse(), onErrorResponseListener());

        // Volley waits 60000 ms, retries once, and the backoff multiplier 1.0 doubles the timeout
        // to 120000 ms for that retry.
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0F));
        Volley.getInstance(this).addToRequestQueue(request);

        Timber.d("*****************************************************");
        Timber.d("URL REQUEST: " + request.getUrl());
        Timber.d("*****************************************************");
    }

    /**
     * This function is used to request message by id
     * This is a Get Rest Api Call
     */
    public void addGsonGetMessageSpecificIdRequest() {
        // Parameter order differs from the read request: language comes first, then id, both from
        // the same sources.
        String url = "https://webapi.example/MobileApi/DataEntities/GetMessageByID?la={language}&id={id}"
                .replace("{language}", String.valueOf(SharedPreferencesUtils.getLanguageSelectionPreference(this)))
                .replace("{id}", String.valueOf(messageId));

        // Create the request
        GsonRequest<MessageParser> request = new GsonRequest<>(url, MessageParser.class, onSuccessGetMessageResponse(), onErrorResponseListener());

        request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0F));
        Volley.getInstance(this).addToRequestQueue(request);

        Timber.d("*****************************************************");
        Timber.d("URL REQUEST: " + request.getUrl());
        Timber.d("*****************************************************");
    }

    /*******************************************************************************************************************
     *    Listeners
     ******************************************************************************************************************/
    /**
     * onSuccessResponseListener
     *
     * @return listener on response success and implement it's method
     */
    Response.Listener<MessageParser> onSuccessGetMessageResponse() {
        return new Response.Listener<MessageParser>() {
            @Override public void onResponse(MessageParser response) {

                // Null responses are dropped without touching the screen.
                if (response == null) {
                    return;
                }

                // Check if the response comes when the activity is alive
                if (!isFinishing()) {
                    if (response.isSuccess()) {
                        message = response.getMessage();
                        initLayout();
                    }
                } else {
                    Timber.d("Activity is not running ... We not refresh the database");
                }
            }
        };
    }

    /**
     * onSuccessResponseListener
     *
     * @return listener on response success and implement it's method
     */
    Response.Listener<UnreadStateParser> onSuccessUnreadStateResponse() {
        return new Response.Listener<UnreadStateParser>() {
            @Override public void onResponse(UnreadStateParser response) {

                if (response == null) {
                    return;
                }

                // Check if the response comes when the activity is alive
                if (!isFinishing()) {
                    // The success flag sits on a nested response object here, unlike the top-level
                    // isSuccess of the message parser.
                    if (response.getResponse().isSuccess()) {
                        // This is the only place isUpdated becomes true.
                        isUpdated = true;
                    }
                } else {
                    Timber.d("Activity is not running ... We not refresh the database");
                }

            }
        };
    }

    /**
     * onErrorResponseListener
     *
     * @return listener on response error (unfinished request) and implement it's method
     */
    Response.ErrorListener onErrorResponseListener() {
        // Both requests share this listener; errors are only logged, so the screen shows no error
        // and keeps whatever it already rendered.
        return new Response.ErrorListener() {
            @Override public void onErrorResponse(VolleyError error) {
                // Check if the response comes when the activity is alive
                if (!isFinishing()) {
                    Timber.d("ERROR: " + error.getMessage());
                }
            }
        };
    }
}
