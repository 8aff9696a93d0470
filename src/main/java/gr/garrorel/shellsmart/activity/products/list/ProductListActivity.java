/*
 * Shows the products of one category as a paged, range-filtered list, loaded ten at a time through
 * Volley. The intent extras supply the category id and name, and onCreate binds the views, sets up
 * the toolbar and list, and then requests page 1. Scrolling asks for the next page by raising
 * pageIndex before the request reads it, while pull-to-refresh, a range-bar change or a RESULT_OK
 * for request 15 reset to page 1 with an empty parser. Each successful page is appended to the
 * shared productListParser and shown through a new adapter, and failed pages step pageIndex back.
 */
package gr.garrorel.shellsmart.activity.products.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.tagmanager.DataLayer;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import gr.garrorel.shellsmart.R;
import gr.garrorel.shellsmart.activity.common.BasePointsToolbarActivity;
import gr.garrorel.shellsmart.adapter.products.list.ProductListRecyclerViewAdapter;
import gr.garrorel.shellsmart.common.application.CoralApplication;
import gr.garrorel.shellsmart.common.utils.AndroidUtils;
import gr.garrorel.shellsmart.common.utils.preferences.SharedPreferencesUtils;
import gr.garrorel.shellsmart.network.Volley;
import gr.garrorel.shellsmart.network.error.VolleyErrorHelper;
import gr.garrorel.shellsmart.network.parser.home.products.list.ProductListParser;
import gr.garrorel.shellsmart.network.request.GsonRequest;

import org.florescu.android.rangeseekbar.RangeSeekBar;

import timber.log.Timber;

/**
 * This Activity displays the product list according the Sub category item,
 * shows up the whole product list and give a potential to select one product.
 */
public class ProductListActivity extends BasePointsToolbarActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.minPointsTextView)
    public AppCompatTextView minPointsTextView;
    @BindView(R.id.maxPointsTextView)
    public AppCompatTextView maxPointsTextView;
    @BindView(R.id.titleScreenTextView)
    public AppCompatTextView titleScreenTextView;
    @BindView(R.id.networkingProgressRelativeLayout)
    public RelativeLayout networkingProgressRelativeLayout;
    @BindView(R.id.toolbar_actionbar)
    public Toolbar toolBar;
    @BindView(R.id.productListFilterRangeBar)
    public RangeSeekBar productListFilterRangeBar;
    @BindView(R.id.subCategoriesRecyclerView)
    public SuperRecyclerView productListRecyclerView;

    /**
     * Category sent as the id query parameter; 0 when the intent had no extras.
     */
    private long productCategoryId;
    private String productCategoryName;

    /**
     * One-based page that the next request asks for, raised by the more listener, stepped back on
     * failure and reset to 1 by resetData.
     */
    private long pageIndex = 1;
    /**
     * Both ends stay -1 until the range bar is first moved, and they are sent unchanged as the
     * from and to query parameters.
     */
    private long fromRange = -1;
    private long toRange = -1;

    /**
     * Holds every product loaded since the last reset, because each successful page is appended to
     * its list, and setAdapterToRecyclerView renders from it alone.
     */
    private ProductListParser productListParser;

    /**
     * Set once a child screen reports RESULT_OK, and chooses between RESULT_OK and RESULT_CANCELED
     * when leaving through home or back.
     */
    private boolean isNeededUpdateThePreviousScreen = false;
    /**
     * Raised by getPassData and cleared after the first rendered page, so the min and max labels
     * take the server values only once.
     */
    private boolean isFirstTimeLoad = false;

    /**
     * Last known range ends, compared against new bar values so that a tag manager event is sent
     * only for the end that actually moved.
     */
    private long minPreviousValue;
    private long maxPreviousValue;

    /**
     * Row to scroll back to after a new adapter replaces the old one.
     */
    private int currentPosition;

    private LinearLayoutManager linearLayoutManager;

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_product_list);

        ButterKnife.bind(this);

        getPassData();

        initToolBar();

        initToolbarForPoints();

        initLayout();

        checkNetworkServices(true);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Screen name sent to the tag manager joins the product_list string with the category name
        // in upper case.
        CoralApplication.setScreenToTagManager(ProductListActivity.this, DataLayer.mapOf(getResources().getString(R.string.screenName), getResources().getString(R.string.product_list) + " - " + productCategoryName.toUpperCase()));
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

        // Drops the accumulated list, and resetData will not recreate it afterwards because it
        // only renews an existing parser.
        productListParser = null;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // Tells the caller whether anything changed behind this screen, so it can decide
                // whether to reload.
                if (isNeededUpdateThePreviousScreen) setResult(Activity.RESULT_OK);
                else setResult(Activity.RESULT_CANCELED);
                finish();

                break;
        }
        // Every menu item is reported as handled, not only home.
        return true;
    }

    OnMoreListener onProductListMoreListener = new OnMoreListener() {
        @Override
        public void onMoreAsked(final int overallItemsCount, final int itemsBeforeMore, final int maxLastVisiblePosition) {

            // The page number is bumped before the request because addGsonGetProductListRequest
            // reads it when building the URL; a failed request steps it back.
            pageIndex += 1;
            // Passing false keeps the full-screen progress hidden during paging.
            checkNetworkServices(false);
        }
    };

    RangeSeekBar.OnRangeSeekBarChangeListener onRangeSeekBarChangeListener = new RangeSeekBar.OnRangeSeekBarChangeListener() {
        @Override
        public void onRangeSeekBarValuesChanged(RangeSeekBar bar, Object minValue, Object maxValue) {

            // The bar hands its values over as Object, so each value goes through String before
            // being parsed; a bar minimum of 200 becomes fromRange 200.
            fromRange = Integer.parseInt(String.valueOf(minValue));
            toRange = Integer.parseInt(String.valueOf(maxValue));

            minPointsTextView.setText(String.valueOf(minValue));
            maxPointsTextView.setText(String.valueOf(maxValue));

            // The swipe spinner stays on until a page is rendered or an error clears it.
            productListRecyclerView.getSwipeToRefresh().setRefreshing(true);

            // Only the end that changed since the last event is reported; moving just the maximum
            // sends a single productListMax event.
            if (minPreviousValue != fromRange) {
                CoralApplication.setEventsToTagManager(ProductListActivity.this, getResources().getString(R.string.productListFilters), DataLayer.mapOf(getResources().getString(R.string.actionName), getResources().getString(R.string.productListMin)));
                minPreviousValue = fromRange;
            }

            if (maxPreviousValue != toRange) {
                CoralApplication.setEventsToTagManager(ProductListActivity.this, getResources().getString(R.string.productListFilters), DataLayer.mapOf(getResources().getString(R.string.actionName), getResources().getString(R.string.productListMax)));
                maxPreviousValue = toRange;
            }

            // After 500 ms the queue is cleared, the list restarts at page 1 and it reloads with
            // the new range. Every change posts its own delayed runnable.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    Volley.getInstance(ProductListActivity.this).cancelPendingRequests();
                    resetData();
                    checkNetworkServices(false);
                }
            }, 500);
        }
    };

    @Override
    public void onRefresh() {
        // Pending requests are cancelled before the list is emptied, and the page-1 reload shows
        // the full-screen progress.
        Volley.getInstance(ProductListActivity.this).cancelPendingRequests();
        resetData();
        checkNetworkServices(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK for request code 15 marks the caller for update and reloads from page 1
        // with the current range.
        if (requestCode == 15) {
            if (resultCode == RESULT_OK) {
                isNeededUpdateThePreviousScreen = true;
                resetData();
                checkNetworkServices(true);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back sets the result and finishes the activity; other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isNeededUpdateThePreviousScreen) setResult(Activity.RESULT_OK);
            else setResult(Activity.RESULT_CANCELED);
            finish();
        }

        // The key event is still passed on after finish.
        return super.onKeyDown(keyCode, event);
    }

    /* ****************************************************************************************************
     * Get the pass Data screen
     *******************************************************************************************************/
    public void getPassData() {

        // Extra keys come from string resources, so they must match the strings the launching
        // screen uses.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            productCategoryId = extras.getLong(getResources().getString(R.string.productCategoryId));
            productCategoryName = extras.getString(getResources().getString(R.string.productCategoryName));
        } else {
            productCategoryId = 0;
            productCategoryName = "";
        }

        // Marks the coming first page so setAdapterToRecyclerView initialises the range labels.
        isFirstTimeLoad = true;
    }

    /* ****************************************************************************************************
     * Init the Toolbar screen
     *******************************************************************************************************/
    public void initToolBar() {
        setSupportActionBar(toolBar);

        if (getSupportActionBar() != null) {
            // All standard action-bar elements are turned off and only custom views are shown,
            // leaving the title to titleScreenTextView.
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayUseLogoEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(false);
        }
    }

    /* ****************************************************************************************************
     * Init the Layout screen
     *******************************************************************************************************/
    public void initLayout() {

        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        productListRecyclerView.setLayoutManager(linearLayoutManager);
        // The second argument is the threshold SuperRecyclerView uses to decide how close to the
        // end scrolling must come before onMoreAsked fires.
        productListRecyclerView.setupMoreListener(onProductListMoreListener, 7);
        productListRecyclerView.setRefreshListener(ProductListActivity.this);

        productListFilterRangeBar.setOnRangeSeekBarChangeListener(onRangeSeekBarChangeListener);

        titleScreenTextView.setText(productCategoryName);

        // An empty parser that the first successful response is appended into.
        productListParser = new ProductListParser();
    }

    /**
     * Reset all related Data for the page parameter
     */
    private void resetData() {

        // The next request asks for the first page again.
        pageIndex = 1;

        // The parser is renewed only if it exists, so a reset after onDestroy leaves it null and
        // success responses take the null branch.
        if (productListParser != null) {
            productListParser = null;
            productListParser = new ProductListParser();
        }
    }

    /* ****************************************************************************************************
     * Set Up the product list Adapter to RecyclerView
     *******************************************************************************************************/
    public void setAdapterToRecyclerView() {

        // Past page 1 the first visible row is remembered, because installing a new adapter would
        // jump back to the top; on page 3 with row 14 visible, the list returns to row 14.
        if (pageIndex != 1) {
            if (linearLayoutManager != null) {
                currentPosition = linearLayoutManager.findFirstVisibleItemPosition();
            }
        } else {
            currentPosition = 0;
        }

        // A fresh adapter is built over the whole accumulated list on every page, not only over
        // the new items.
        ProductListRecyclerViewAdapter productListRecyclerViewAdapter = new ProductListRecyclerViewAdapter(this, this, productListParser.getResponse().getProductsList(),
                productListParser.getResponse().getUserType(), false);

        productListRecyclerView.setAdapter(productListRecyclerViewAdapter);
        productListRecyclerViewAdapter.notifyDataSetChanged();

        productListRecyclerView.invalidate();

        // The empty view is shown only when nothing has been loaded at all.
        if (productListParser.getResponse().getProductsList().size() > 0)
            productListRecyclerView.getEmptyView().setVisibility(View.GONE);
        else productListRecyclerView.getEmptyView().setVisibility(View.VISIBLE);

        if (linearLayoutManager != null) {
            linearLayoutManager.scrollToPosition(currentPosition);
        }

        // A full page clears the loading-more flag so scrolling can ask for the next one, while a
        // short page leaves the list flagged as loading and stops paging. On page 2, 20 items
        // clear the flag and 17 keep it.
        if (productListParser.getResponse().getProductsList().size() >= pageIndex * 10)
            productListRecyclerView.setLoadingMore(false);
        else productListRecyclerView.setLoadingMore(true);

        productListRecyclerView.getSwipeToRefresh().setRefreshing(false);

        setLoading(false);

        // Only the first rendered page sets the labels and the previous-value baselines, so later
        // pages don't overwrite what the user chose.
        if (isFirstTimeLoad) {
            minPreviousValue = productListParser.getResponse().getMinPoints();
            maxPreviousValue = productListParser.getResponse().getMaxPoints();

            minPointsTextView.setText(String.valueOf(minPreviousValue));
            maxPointsTextView.setText(String.valueOf(maxPreviousValue));

            isFirstTimeLoad = false;
        }

        // The bar bounds follow the min and max points of the latest response on every render.
        productListFilterRangeBar.setRangeValues(productListParser.getResponse().getMinPoints(), productListParser.getResponse().getMaxPoints());
        productListFilterRangeBar.invalidate();
    }

    /**
     * Register the Progress-bar
     *
     * @param value whether the progress layout is shown
     */
    private void setLoading(final boolean value) {

        // Guards the progress layout against being null, while the more-progress view is always
        // hidden whichever value is passed.
        if (networkingProgressRelativeLayout != null) {
            if (value) {
                networkingProgressRelativeLayout.setVisibility(View.VISIBLE);
            } else {
                networkingProgressRelativeLayout.setVisibility(View.GONE);
            }
        }
        productListRecyclerView.getMoreProgressView().setVisibility(View.GONE);
    }

    /**
     * This method checks network services
     */
    public void checkNetworkServices(boolean value) {
        // The value only decides whether the full-screen progress is shown, and the request is
        // sent either way when the network is up.
        if (AndroidUtils.isNetworkAvailable(this)) {
            setLoading(value);
            addGsonGetProductListRequest();
        } else {
            // Offline, every indicator is stopped and a snackbar is shown, but no request is made.
            networkingProgressRelativeLayout.setVisibility(View.GONE);
            productListRecyclerView.getSwipeToRefresh().setRefreshing(false);
            showErrorSnackBar(R.string.no_internet);
            // A failed page steps the page number back, so the next scroll asks for it again.
            if (pageIndex > 1) {
                pageIndex -= 1;
                productListRecyclerView.setLoadingMore(false);
            }
        }
    }

    /**
     * Add the networking request to queue
     */
    public void addGsonGetProductListRequest() {

        String url = "https://webapi.loyalty.example/MobileApi/DataEntities/GetProductsByCategoryIDNoInner?la={language}&id={id}&pageindex={page}&pagesize=10&from={from}&to={to}";
        // Placeholders are filled by plain text replacement; page 2 with an untouched bar gives
        // pageindex=2&from=-1&to=-1, with the language taken from shared preferences.
        url = url.replace("{language}", String.valueOf(SharedPreferencesUtils.getLanguageSelectionPreference(this))).
                replace("{id}", String.valueOf(productCategoryId)).
                replace("{page}", String.valueOf(pageIndex)).
                replace("{to}", String.valueOf(toRange)).
                replace("{from}", String.valueOf(fromRange));

        GsonRequest<ProductListParser> productListParserGsonRequest = new GsonRequest<ProductListParser>(url, ProductListParser.class, onSuccessProductsListResponse(), onErrorResponseListener());
        // Sets a 60-second timeout with one retry and a backoff multiplier of 1.0.
        productListParserGsonRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));

        // The shared queue runs the request, and its result reaches the listeners built below on
        // the main thread.
        Volley.getInstance(ProductListActivity.this).addToRequestQueue(productListParserGsonRequest);

        Timber.d("*****************************************************");
        Timber.d("URL REQUEST: " + productListParserGsonRequest.getUrl());
        Timber.d("*****************************************************");
    }

    /**
     * Success response from the web server with the products list
     *
     * @return the listener for ProductListParser responses
     */
    Response.Listener<ProductListParser> onSuccessProductsListResponse() {
        return new Response.Listener<ProductListParser>() {
            @Override
            public void onResponse(ProductListParser response) {

                // A null response only logs, and a response that arrives while the activity is
                // finishing is dropped.
                if (response != null) {
                    if (!isFinishing()) {
                        if (response.isSuccess()) {

                            // User type and point range are overwritten by the newest page, while
                            // products are appended so earlier pages stay.
                            if (productListParser != null) {
                                productListParser.getResponse().setUserType(response.getResponse().getUserType());
                                productListParser.getResponse().setMaxPoints(response.getResponse().getMaxPoints());
                                productListParser.getResponse().setMinPoints(response.getResponse().getMinPoints());
                                productListParser.getResponse().getProductsList().addAll(response.getResponse().getProductsList());
                                setAdapterToRecyclerView();
                            } else {
                                productListRecyclerView.getEmptyView().setVisibility(View.GONE);
                                productListRecyclerView.getSwipeToRefresh().setRefreshing(false);
                                setLoading(false);
                            }
                        } else {
                            // On a server-reported failure the empty view follows what is already
                            // loaded, so earlier pages stay visible.
                            if (productListParser != null && productListParser.getResponse().getProductsList().size() > 0)
                                productListRecyclerView.getEmptyView().setVisibility(View.GONE);
                            else productListRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
                            productListRecyclerView.getSwipeToRefresh().setRefreshing(false);
                            setLoading(false);
                            // A failed page steps the page number back, so the next scroll asks for
                            // it again.
                            if (pageIndex > 1) {
                                pageIndex -= 1;
                                productListRecyclerView.setLoadingMore(false);
                            }
                        }
                    }
                } else
                    Timber.d("Activity is not running ... We not refresh the database");
            }
        };
    }

    /**
     * Error response from web server
     * and handle the error Messages
     *
     * @return the error listener
     */
    Response.ErrorListener onErrorResponseListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Errors that arrive after finish has started are ignored.
                if (!isFinishing()) {
                    if (error != null) {
                        Timber.e(error.toString());
                        // The snackbar text comes from VolleyErrorHelper, or from the generic
                        // server-down string when Volley passes no error.
                        showErrorSnackBar(VolleyErrorHelper.getMessage(error, ProductListActivity.this));
                    } else showErrorSnackBar(R.string.generic_server_down);
                    // Both the full-screen progress and the swipe spinner are hidden here.
                    networkingProgressRelativeLayout.setVisibility(View.GONE);
                    productListRecyclerView.getSwipeToRefresh().setRefreshing(false);
                    // A failed page steps the page number back, so the next scroll asks for
                    // it again.
                    if (pageIndex > 1) {
                        pageIndex -= 1;
                        productListRecyclerView.setLoadingMore(false);
                    }
                }
            }
        };
    }
}
