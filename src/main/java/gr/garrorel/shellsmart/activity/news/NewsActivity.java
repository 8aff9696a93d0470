/*
 * Shows a pull-to-refresh list of news items fetched from the server in the user's selected
 * language. onCreate binds the views, sets up the toolbar and list, then passes
 * getNewsNetworkAction to the inherited checkNetworkServices. The same action is reused for a
 * swipe refresh and when a result with request code 100 comes back OK. The action shows the
 * progress overlay and queues a Gson request. The success listener fills the list or shows the
 * empty view, and the error listener shows a message; the listeners that update the screen also
 * hide the overlay and stop the refresh spinner so it does not stay in a loading state.
 */
package gr.garrorel.shellsmart.activity.news;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.tagmanager.DataLayer;

import gr.garrorel.shellsmart.R;
import gr.garrorel.shellsmart.activity.common.BaseActivity;
import gr.garrorel.shellsmart.adapter.news.NewsRecyclerViewAdapter;
import gr.garrorel.shellsmart.common.application.CoralApplication;
import gr.garrorel.shellsmart.common.utils.preferences.SharedPreferencesUtils;
import gr.garrorel.shellsmart.network.Volley;
import gr.garrorel.shellsmart.network.error.VolleyErrorHelper;
import gr.garrorel.shellsmart.network.parser.news.News;
import gr.garrorel.shellsmart.network.parser.news.NewsParser;
import gr.garrorel.shellsmart.network.request.GsonRequest;

import java.util.List;

import timber.log.Timber;

public class NewsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener
{

    /**
     * Assigned by ButterKnife.bind in onCreate, via NewsActivity_ViewBinding; these views must not
     * be touched before that call.
     */
    @BindView(R.id.toolbar_actionbar)                       Toolbar mToolBar;
    @BindView(R.id.newsRecyclerView)                        RecyclerView newsRecyclerView;
    @BindView(R.id.swipeRefreshLayout)                      SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.networkingProgressRelativeLayout)        RelativeLayout networkingProgressRelativeLayout;
    @BindView(R.id.emptyViewRelativeLayout)                 public RelativeLayout emptyViewRelativeLayout;

    /**
     * Kept so setAdapterToNewsRecyclerViewAdapter can read the first visible position before a
     * reload and restore it after; null until initLayout runs.
     */
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_news);
        // Must run after setContentView and before initToolBar and initLayout, which dereference
        // the bound views.
        ButterKnife.bind(this);
        initToolBar();
        initLayout();
        // Initial load; onRefresh and onActivityResult reuse the same action.
        checkNetworkServices(getNewsNetworkAction);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // Sent on every onStart, so the screen is reported again each time the user comes back to
        // it.
        CoralApplication.setScreenToTagManager(this, DataLayer.mapOf(getResources().getString(R.string.screenName), getResources().getString(R.string.news)));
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
        // The up arrow sets RESULT_OK for the caller and finishes, and the call still falls
        // through to the superclass.
        if (item.getItemId() == android.R.id.home)
        {
            setResult(RESULT_OK);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK triggers a reload; any other code or result leaves
        // the current list as it is.
        if (requestCode == 100)
        {
            if (resultCode == RESULT_OK)
                checkNetworkServices(getNewsNetworkAction);
        }
    }

    /**
     * The network services to be included.
     */
    private NetworkAction getNewsNetworkAction = new NetworkAction()
    {
        // Shows the progress overlay and builds the URL by substituting the stored language
        // preference for {language}. It then queues the request on the shared Volley queue. The
        // 60000 ms initial timeout replaces Volley's default, while the default retry count and
        // backoff multiplier are kept.
        @Override
        public void execute()
        {
            networkingProgressRelativeLayout.setVisibility(View.VISIBLE);
            String url = "https://api.example/MobileApi/DataEntities/GetNews?la={language}".replace("{language}", String.valueOf(SharedPreferencesUtils.getLanguageSelectionPreference(NewsActivity.this)));
            GsonRequest<NewsParser> request = new GsonRequest<NewsParser>(url, NewsParser.class, onSuccessNewsResponse(), onErrorResponseListener());
            request.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,  DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            Volley.getInstance(NewsActivity.this).addToRequestQueue(request);
            Timber.d ( "*****************************************************");
            Timber.d ( "URL REQUEST: " + request.getUrl() );
            Timber.d ( "*****************************************************");
        }

        // Network-check failure path: stops the spinner, shows the empty view, hides the overlay
        // and shows the no-internet message. No request is queued from here.
        @Override
        public void onError()
        {
            swipeRefreshLayout.setRefreshing(false);
            emptyViewRelativeLayout.setVisibility(View.VISIBLE);
            networkingProgressRelativeLayout.setVisibility(View.GONE);
            showErrorSnackBar(R.string.no_internet);
        }
    };

    @Override
    public void onRefresh()
    {
        // A swipe reloads through the same action; the spinner is stopped later by whichever
        // listener or onError handles the outcome.
        checkNetworkServices(getNewsNetworkAction);
    }

    /**
     * Initialize the toolbar of the activity
     */
    public void initToolBar()
    {
        setSupportActionBar(mToolBar);
        // getSupportActionBar may return null, in which case the up button, title and toolbar
        // styling are all skipped.
        if (getSupportActionBar()!=null)
        {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.news_screen_action_bar_title));
            mToolBar.setNavigationIcon(ContextCompat.getDrawable(this, R.mipmap.ic_action_navigation_arrow_back));
            mToolBar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorTextPrimary));
        }
    }

    public void initLayout()
    {
        // Registers this activity so onRefresh runs on a swipe gesture.
        swipeRefreshLayout.setOnRefreshListener(this);

        linearLayoutManager = new LinearLayoutManager(this);
        newsRecyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * Builds a new adapter for the given list and scrolls back to the position that was first
     * visible before the swap, so a refresh keeps the reader's place. For example, with item 7 at
     * the top and 20 items arriving, the new list scrolls to 7. A null or empty list shows the
     * empty view instead and leaves the old adapter attached.
     */
    public void setAdapterToNewsRecyclerViewAdapter(List<News> news)
    {
        int position = 0;
        if (linearLayoutManager != null)
        {
            // Read before the adapter is replaced, so the position refers to the list the user was
            // looking at.
            position = linearLayoutManager.findFirstVisibleItemPosition();
        }
        if (news != null && !news.isEmpty())
        {
            emptyViewRelativeLayout.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
            networkingProgressRelativeLayout.setVisibility(View.GONE);

            NewsRecyclerViewAdapter adapter = new NewsRecyclerViewAdapter( this, this, news);
            newsRecyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            newsRecyclerView.invalidate();
            if (linearLayoutManager != null)
            {
                linearLayoutManager.scrollToPosition(position);
            }
        }
        else
        {
            emptyViewRelativeLayout.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setRefreshing(false);
            networkingProgressRelativeLayout.setVisibility(View.GONE);

        }
    }

    /**
     * Load the requested data in the list.
     * @return a listener that shows the news the server returned to us.
     */
    Response.Listener<NewsParser> onSuccessNewsResponse()
    {
        // A null parser shows the generic error. While the activity is finishing, the UI is not
        // touched at all. A successful reply with a non-null list goes to
        // setAdapterToNewsRecyclerViewAdapter, which handles an empty list itself. Any other reply
        // shows the server's error message with the empty view.
        return new Response.Listener<NewsParser>()
        {
            @Override
            public void onResponse(NewsParser news)
            {
                if(news != null)
                {
                    if (!NewsActivity.this.isFinishing())
                    {
                        if (news.isSuccess() && news.getNews() != null)
                        {
                            setAdapterToNewsRecyclerViewAdapter(news.getNews());
                        }
                        else
                        {
                            swipeRefreshLayout.setRefreshing(false);
                            emptyViewRelativeLayout.setVisibility(View.VISIBLE);
                            networkingProgressRelativeLayout.setVisibility(View.GONE);
                            showErrorSnackBar(news.getError().getErrorMessage());
                        }
                    }
                    else
                    {
                        Timber.d("Activity is not running ... Do nothing");
                    }
                }
                else
                {
                    swipeRefreshLayout.setRefreshing(false);
                    emptyViewRelativeLayout.setVisibility(View.VISIBLE);
                    networkingProgressRelativeLayout.setVisibility(View.GONE);
                    showErrorSnackBar(R.string.generic_error);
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
        // Does nothing while the activity is finishing. A non-null error is logged and turned into
        // a readable message by VolleyErrorHelper, and a null error falls back to the server-down
        // string. In both cases the list area switches to the empty view.
        return new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                if (!NewsActivity.this.isFinishing())
                {
                    if(error!=null)
                    {
                        Timber.d(error.toString());
                        showErrorSnackBar(VolleyErrorHelper.getMessage(error,NewsActivity.this));
                    }
                    else
                    {
                        showErrorSnackBar(R.string.generic_server_down);
                    }
                    swipeRefreshLayout.setRefreshing(false);
                    emptyViewRelativeLayout.setVisibility(View.VISIBLE);
                    networkingProgressRelativeLayout.setVisibility(View.GONE);
                }
            }
        };
    }

}
