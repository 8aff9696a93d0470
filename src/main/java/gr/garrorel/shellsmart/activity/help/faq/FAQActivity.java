/*
 * Loads the FAQ list from a web API and shows it as expandable groups, and pull-to-refresh repeats
 * the load. onCreate and onRefresh both hand the shared network action to checkNetworkServices.
 * Its execute builds a URL for the chosen language and queues a Gson request on the app-wide
 * Volley queue, and its onError handles the no-network case. The success listener passes the
 * parsed list to setAdapterToFAQExpandableListView. Every failure path leaves the same state:
 * refresh spinner stopped, empty view shown, progress overlay hidden, plus a snackbar.
 */
package gr.garrorel.shellsmart.activity.help.faq;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.google.android.gms.tagmanager.DataLayer;

import gr.garrorel.shellsmart.R;
import gr.garrorel.shellsmart.activity.common.BaseActivity;
import gr.garrorel.shellsmart.adapter.help.faq.FaqExpandableListViewAdapter;
import gr.garrorel.shellsmart.common.application.CoralApplication;
import gr.garrorel.shellsmart.common.utils.preferences.SharedPreferencesUtils;
import gr.garrorel.shellsmart.network.Volley;
import gr.garrorel.shellsmart.network.error.VolleyErrorHelper;
import gr.garrorel.shellsmart.network.parser.help.HelpFAQ;
import gr.garrorel.shellsmart.network.parser.help.HelpFAQParser;
import gr.garrorel.shellsmart.network.request.GsonRequest;

import java.util.List;

import timber.log.Timber;

public class FAQActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

  public String TAG = FAQActivity.class.getSimpleName();
  @BindView(R.id.toolbar_actionbar)
  public Toolbar mToolBar;
  @BindView(R.id.fAQExpandableListView)
  public ExpandableListView fAQExpandableListView;
  @BindView(R.id.emptyViewRelativeLayout)
  public RelativeLayout emptyViewRelativeLayout;
  @BindView(R.id.swipe_refresh_layout)
  public SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.networkingProgressRelativeLayout)
  RelativeLayout networkingProgressRelativeLayout;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_help_faq);
    // Views must be bound before initToolBar and initLayout use them.
    ButterKnife.bind(this);

    initToolBar();
    initLayout();

    // The action field is set by its initializer before onCreate runs, so it is non-null here.
    checkNetworkServices(getMessagesNetworkAction);
  }

  @Override
  protected void onStart() {
    super.onStart();

    // Logs a screen view on each start, not only the first.
    CoralApplication.setScreenToTagManager(FAQActivity.this,
        DataLayer.mapOf(getResources().getString(R.string.screenName), getResources().getString(R.string.faqs)));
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
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onRefresh() {
    // Runs the full load again; the listener callbacks stop the spinner on every outcome except
    // when the activity is finishing.
    checkNetworkServices(getMessagesNetworkAction);
  }

  public void initLayout() {
    swipeRefreshLayout.setOnRefreshListener(this);
  }

  /*
  * Init ToolBar
  * */
  public void initToolBar() {
    setSupportActionBar(mToolBar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayShowHomeEnabled(true);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setTitle(getResources().getString(R.string.help_faq_screen_action_bar_title));
      mToolBar.setNavigationIcon(ContextCompat.getDrawable(this, R.mipmap.ic_action_navigation_arrow_back));
      mToolBar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorTextPrimary));
    }
  }

  /**
   * Shared by onCreate and onRefresh, so each load shows the progress overlay and sends a fresh
   * request; earlier requests are not cancelled here.
   */
  private BaseActivity.NetworkAction getMessagesNetworkAction = new BaseActivity.NetworkAction() {
    @Override
    public void execute() {
      networkingProgressRelativeLayout.setVisibility(View.VISIBLE);
      String getBannersUrl = "https://webapi.fuelcard.example/MobileApi/DataEntities/GetFAQs?la={language}";
      // replace tokens
      getBannersUrl = getBannersUrl.replace("{language}", String.valueOf(SharedPreferencesUtils.getLanguageSelectionPreference(FAQActivity.this)));

      GsonRequest getBannersRequest = new GsonRequest<>(getBannersUrl,
          HelpFAQParser.class, onSuccessBannerResponse(), onErrorResponseListener());

      int socketTimeout = 60000;
      // Volley's DefaultRetryPolicy with one retry and a multiplier of 1.0: the first attempt
      // waits 60000 ms, a timeout grows the wait by 60000 × 1.0 to 120000 ms, and a second timeout
      // goes to the error listener.
      RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
      getBannersRequest.setRetryPolicy(policy);
      Volley.getInstance(FAQActivity.this).addToRequestQueue(getBannersRequest);
      Timber.d("*****************************************************");
      Timber.d("URL REQUEST: " + getBannersRequest.getUrl());
      Timber.d("*****************************************************");
    }

    @Override
    public void onError() {
      // The same reset as the failure paths below, with the no-internet message.
      swipeRefreshLayout.setRefreshing(false);
      emptyViewRelativeLayout.setVisibility(View.VISIBLE);
      networkingProgressRelativeLayout.setVisibility(View.GONE);
      showErrorSnackBar(R.string.no_internet);
    }
  };

  /*
   * Adapter for FAQ ExpandableListView
   * */
  public void setAdapterToFAQExpandableListView(final List<HelpFAQ> response) {
    // Null and empty lists are treated alike: the empty view is shown and no adapter is set.
    if (response != null && !response.isEmpty()) {
      emptyViewRelativeLayout.setVisibility(View.GONE);

      swipeRefreshLayout.setRefreshing(false);
      networkingProgressRelativeLayout.setVisibility(View.GONE);
      // A new adapter is built on every successful load, replacing the previous one rather than
      // updating it.
      FaqExpandableListViewAdapter faqExpandableListViewAdapter = new FaqExpandableListViewAdapter(this, response);
      fAQExpandableListView.setAdapter(faqExpandableListViewAdapter);
      faqExpandableListViewAdapter.notifyDataSetChanged();
      fAQExpandableListView.invalidate();

      fAQExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
        @Override
        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
          CoralApplication.setEventsToTagManager(FAQActivity.this, getResources().getString(R.string.faqs), DataLayer.mapOf(
              getResources().getString(R.string.actionName), getResources().getString(R.string.faqView) + "-" + response.get(groupPosition).getTitle()));
          // Returning false leaves expand and collapse to the ExpandableListView's default
          // handling.
          return false;
        }
      });
    } else {
      emptyViewRelativeLayout.setVisibility(View.VISIBLE);

      swipeRefreshLayout.setRefreshing(false);
      networkingProgressRelativeLayout.setVisibility(View.GONE);
    }
  }

  Response.Listener<HelpFAQParser> onSuccessBannerResponse() {
    return new Response.Listener<HelpFAQParser>() {
      @Override
      public void onResponse(HelpFAQParser response) {
        if (response != null) {
          // If the activity is finishing, the response is dropped and the views are left as they
          // are.
          if (!isFinishing()) {
            if (response.isSuccess()) {
              setAdapterToFAQExpandableListView(response.getHelpFAQ());
            } else {
              swipeRefreshLayout.setRefreshing(false);
              emptyViewRelativeLayout.setVisibility(View.VISIBLE);
              networkingProgressRelativeLayout.setVisibility(View.GONE);
              // A response flagged as unsuccessful carries its own error message, which is shown
              // as is.
              showErrorSnackBar(response.getError().getErrorMessage());
            }
          } else {
            Timber.d("Activity is not running ... Do nothing");
          }
        } else {
          // A null parsed body takes this branch even while the activity is finishing, unlike the
          // other cases.
          swipeRefreshLayout.setRefreshing(false);
          emptyViewRelativeLayout.setVisibility(View.VISIBLE);
          networkingProgressRelativeLayout.setVisibility(View.GONE);
          showErrorSnackBar(R.string.generic_error);
        }
      }
    };
  }

  Response.ErrorListener onErrorResponseListener() {
    return new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        // Nothing is touched once the activity is finishing, including the spinner.
        if (!isFinishing()) {
          if (error != null) {
            Timber.d(error.toString());
            // VolleyErrorHelper turns the error into a message for the user, using this context.
            showErrorSnackBar(VolleyErrorHelper.getMessage(error, FAQActivity.this));
          } else {
            // A null error falls back to the server-down string.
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
