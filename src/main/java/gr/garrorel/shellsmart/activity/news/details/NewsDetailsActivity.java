/*
 * Shows a single news item as HTML in a WebView. The item comes from a parcelled News in the
 * intent or, when none is passed, from a fetch by id. initLayout fills a raw HTML template with
 * the item's image path, date and text, loads it, and hands links starting with http to an
 * external viewer. When a logged-in user opens an unread item, a read-marker request is sent; if
 * the server confirms it, isUpdated makes the up button return RESULT_OK. Request failures are
 * only logged.
 */
package gr.garrorel.shellsmart.activity.news.details;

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
import gr.garrorel.shellsmart.common.utils.AndroidUtils;
import gr.garrorel.shellsmart.common.utils.preferences.SharedPreferencesUtils;
import gr.garrorel.shellsmart.database.profile.ProfileTable;
import gr.garrorel.shellsmart.network.Volley;
import gr.garrorel.shellsmart.network.parser.messages.unread.UnreadStateParser;
import gr.garrorel.shellsmart.network.parser.news.News;
import gr.garrorel.shellsmart.network.parser.news.SingleNewParser;
import gr.garrorel.shellsmart.network.request.GsonRequest;

import java.text.SimpleDateFormat;
import java.util.Locale;

import timber.log.Timber;

public class NewsDetailsActivity extends BaseActivity
{

    private String TAG = NewsDetailsActivity.class.getSimpleName();

    /**
     * Item on screen; comes from the intent in getPassData or from the by-id response, and
     * initLayout reads it each time it runs.
     */
    private News news;
    /**
     * Intent extra, 0 when absent; used only to build the by-id request.
     */
    private int newsId;
    /**
     * Becomes true only when the read-marker request succeeds, and decides which result the up
     * button sends back.
     */
    private boolean isUpdated = false;

    /**
     * Bound by ButterKnife in onCreate; the WebView is looked up under R.id.contentScreenTextView.
     */
    @BindView(R.id.contentScreenTextView)               public WebView contentScreenWebView;
    @BindView(R.id.titleScreenTextView)                 public AppCompatTextView titleScreenTextView;
    @BindView(R.id.toolbar_actionbar)                   public Toolbar mToolBar;
    @BindView(R.id.progressBar)                         public ProgressBar progressBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_news_details);
        ButterKnife.bind(this);
        // Must run before the null check below, which chooses between rendering the parcelled item
        // and fetching it by newsId.
        getPassData();
        initToolBar();
        if (news != null)
        {
            initLayout();
        }
        else
        {
            // With no network available, nothing is requested and no message is shown.
            checkNetworkServicesById();
        }
    }

    @Override
    protected void onStart()
    {
        super.onStart();
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            // RESULT_OK only when the item was marked read on the server during this visit;
            // otherwise RESULT_CANCELED.
            if(isUpdated)
            {
                setResult(RESULT_OK);
            }
            else
            {
                setResult(RESULT_CANCELED);
            }
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Initialize the toolbar of the activity
     */
    public void initToolBar()
    {
        setSupportActionBar(mToolBar);
        if (getSupportActionBar()!=null)
        {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.news_screen_action_bar_title));
            mToolBar.setNavigationIcon(ContextCompat.getDrawable(this, R.mipmap.ic_action_navigation_arrow_back));
            mToolBar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorTextPrimary));
        }
    }

    /**
     * Set data from previous activity
     */
    private void getPassData()
    {
        // Both extra keys come from string resources, so the starting activity must put the extras
        // under the same resource strings.
        newsId = getIntent().getIntExtra(getResources().getString(R.string.messageId), 0);
        news = getIntent().getParcelableExtra(getString(R.string.bundle_news));
    }

    /**
     * Builds the page by text replacement in the details_template raw file. {___IMAGE___} gets the
     * first image's path or an empty string, {___DATE___} the dd/MM/yyyy date, and {___CONTENT___}
     * the item text or an empty string. Runs from onCreate or again after the by-id response, and
     * returns early with an empty title when there is no item.
     */
    public void initLayout()
    {
        titleScreenTextView.setText("");
        if (news == null) return;

        // Formatted up front even though it is discarded when the date equals the sentinel checked
        // below.
        String date          = DateUtils.format(news.getDate(), "dd/MM/yyyy");
        String image         = "";
        /*Required fields*/
        if (!StringUtils.isEmptyOrNull(news.getTitle())) titleScreenTextView.setText(news.getTitle());
        // Only the first image is used, and only when its path is non-empty; otherwise the
        // placeholder becomes empty.
        if (news.getImages() != null && !news.getImages().isEmpty() && !StringUtils.isEmptyOrNull(news.getImages().get(0).getPath()))
            image = news.getImages().get(0).getPath();

        String content = AndroidUtils.readRawFile(this, R.raw.details_template);
        content = content.replace("{___IMAGE___}",image);
        // The date is written only when it differs from this fixed value. Because replace
        // substitutes every occurrence, the unconditional replace after this only has an effect
        // when this branch was skipped, and it leaves the date blank.
        if(news.getDate() != -2177452800L)
        {
            content         = content.replace("{___DATE___}", date);
        }
        else
        {
            Timber.e("Date is empty");
        }
        content = content.replace("{___DATE___}", "");

        /*Optional field*/
        if (!StringUtils.isEmptyOrNull(news.getText()))
        {
            content = content.replace("{___CONTENT___}", news.getText());
        }
        else
        {
            content = content.replace("{___CONTENT___}", "");
        }

        // JavaScript and file access are off for the rendered HTML, and wide viewport mode is off.
        contentScreenWebView.getSettings().setJavaScriptEnabled(false); // disable javascript
        contentScreenWebView.getSettings().setLoadWithOverviewMode(true);
        contentScreenWebView.getSettings().setUseWideViewPort(false);
        contentScreenWebView.getSettings().setAllowFileAccess(false);

        // The HTML is passed as a string, with empty base and history URLs.
        contentScreenWebView.loadDataWithBaseURL("", content, "text/html", "UTF-8", "");

        // Shows the progress bar while a page loads and sends http links to another app through
        // ACTION_VIEW.
        contentScreenWebView.setWebViewClient(new WebViewClient()
        {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url)
            {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                // true is returned for every URL, so the WebView never navigates away from the
                // template itself; links with other schemes are simply dropped.
                if(url.startsWith("http") || url.startsWith("https"))
                {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(i);
                }
                return true;
            }
        });


        // The read marker is sent only for a logged-in user and an unread item; a confirmed
        // success sets isUpdated.
        if(ProfileTable.isLogged() && !news.isRead())
        {
            checkNetworkServices();
        }

        if (news != null)
        {
            // Screen name joins the details label, the item date as dd/MM and the title. getDate
            // is multiplied by 1000 here, so it is treated as seconds.
            CoralApplication.setScreenToTagManager(this, DataLayer.mapOf(getResources().getString(R.string.screenName), getResources().getString(R.string.news_details) +
                    " - " + new SimpleDateFormat("dd/MM", Locale.getDefault()).format(news.getDate() * 1000L) + " - " + news.getTitle()));
        }

    }

    /**
     * Queues the read marker only when a network is available; otherwise it is skipped silently.
     */
    public void checkNetworkServices()
    {
        if (AndroidUtils.isNetworkAvailable(this))
        {
            addGsonUnreadStateRequest();
        }
    }

    public void checkNetworkServicesById()
    {
        if (AndroidUtils.isNetworkAvailable(this))
        {
            addGsonGetMessageSpecificIdRequest();
        }
    }

    /**
     * Builds the AddReadItem URL from the item id, type 1 and the language preference. Uses a
     * 60000 ms timeout with Volley's default retries and backoff.
     */
    public void addGsonUnreadStateRequest()
    {
        String url = "https://api.example/MobileApi/Customer/AddReadItem?itemID={itemId}&type={type}&la={language}".replace("{language}", String.valueOf(SharedPreferencesUtils.getLanguageSelectionPreference(this))).replace("{itemId}", String.valueOf(news.getiD()))
                .replace("{language}", SharedPreferencesUtils.getLanguageSelectionPreference(this)).replace("{type}", String.valueOf(1));
        GsonRequest<UnreadStateParser> unreadStateRequest = new GsonRequest<UnreadStateParser>(url, UnreadStateParser.class, onSuccessUnreadStateResponse(), onErrorResponseListener());
        unreadStateRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,  DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        Volley.getInstance(this).addToRequestQueue(unreadStateRequest);
        Timber.d ( "*****************************************************");
        Timber.d ( "URL REQUEST: " + unreadStateRequest.getUrl() );
        Timber.d ( "*****************************************************");
    }

    /**
     * Fetches the item by newsId; the reply goes to onSuccessGetNewResponse, which runs initLayout
     * again.
     */
    public void addGsonGetMessageSpecificIdRequest()
    {
        String url = "https://api.example/MobileApi/DataEntities/GetNewByID?la={language}&id={id}".replace("{language}", String.valueOf(SharedPreferencesUtils.getLanguageSelectionPreference(this))).replace("{id}", String.valueOf(newsId));
        GsonRequest<SingleNewParser> unreadStateRequest = new GsonRequest<SingleNewParser>(url, SingleNewParser.class, onSuccessGetNewResponse(), onErrorResponseListener());
        unreadStateRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,  DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        Volley.getInstance(this).addToRequestQueue(unreadStateRequest);
        Timber.d ( "*****************************************************");
        Timber.d ( "URL REQUEST: " + unreadStateRequest.getUrl() );
        Timber.d ( "*****************************************************");
    }

    /**
     * On success, replaces news and renders it again; if getNews is null, initLayout only clears
     * the title. A null parser, an unsuccessful reply or a finishing activity leave the screen
     * unchanged.
     */
    Response.Listener<SingleNewParser> onSuccessGetNewResponse()
    {
        return new Response.Listener<SingleNewParser>()
        {
            @Override
            public void onResponse(SingleNewParser singleMessageParser)
            {
                if(singleMessageParser != null)
                {
                    if (!NewsDetailsActivity.this.isFinishing())
                    {
                        if(singleMessageParser.isSuccess())
                        {
                            news = singleMessageParser.getNews();
                            initLayout();
                        }
                    }
                    else
                    {
                        Timber.d("Activity is not running ... We not refresh the database");
                    }
                }
            }
        };
    }

    /**
     * Sets isUpdated when the server confirms the item as read, unless the activity is finishing.
     */
    Response.Listener<UnreadStateParser> onSuccessUnreadStateResponse()
    {
        return new Response.Listener<UnreadStateParser>()
        {
            @Override
            public void onResponse(UnreadStateParser unreadStateParser)
            {
                if(unreadStateParser != null)
                {
                    if (!NewsDetailsActivity.this.isFinishing())
                    {
                        if (unreadStateParser.getResponse().isSuccess())
                        {
                            isUpdated = true;
                        }
                    }
                    else
                    {
                        Timber.d("Activity is not running ... We not refresh the database");
                    }
                }
            }
        };
    }

    /**
     * Default error listener when an error occurs
     * @return a new volley error listener
     */
    Response.ErrorListener onErrorResponseListener()
    {
        // Shared by both requests; failures are only logged, and only while the activity is not
        // finishing, so the user sees no message.
        return new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                if (!NewsDetailsActivity.this.isFinishing())
                {
                    Timber.d("ERROR: " + error.getMessage());
                }
            }
        };
    }

}
