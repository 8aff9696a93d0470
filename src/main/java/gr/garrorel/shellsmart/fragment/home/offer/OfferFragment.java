/*
 * Shows a pull-to-refresh list of offers fetched from a remote API. When the view is created, and
 * again on every swipe, checkNetworkServices either queues a request or shows the empty view with
 * a no-internet error. The request listeners update the list, the empty view, the progress view
 * and the refresh spinner, but only while the fragment is resumed. setMenuVisibility reports the
 * offers or empty-offers screen name to Tag Manager depending on hasData.
 */
package gr.garrorel.shellsmart.fragment.home.offer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.tagmanager.DataLayer;

import gr.garrorel.shellsmart.R;
import gr.garrorel.shellsmart.activity.home.HomeActivity;
import gr.garrorel.shellsmart.adapter.home.offer.OfferRecyclerViewAdapter;
import gr.garrorel.shellsmart.common.application.CoralApplication;
import gr.garrorel.shellsmart.common.state.PassDataManager;
import gr.garrorel.shellsmart.common.utils.AndroidUtils;
import gr.garrorel.shellsmart.common.utils.preferences.SharedPreferencesUtils;
import gr.garrorel.shellsmart.fragment.common.BaseFragment;
import gr.garrorel.shellsmart.network.Volley;
import gr.garrorel.shellsmart.network.error.VolleyErrorHelper;
import gr.garrorel.shellsmart.network.parser.home.offers.OffersParser;
import gr.garrorel.shellsmart.network.request.GsonRequest;

import timber.log.Timber;

public class OfferFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private static final String ARG_POSITION = "position";
    /**
     * Set to true only by setAdapterOfferRecyclerView when a non-empty list is shown. Nothing in
     * this class sets it back to false.
     */
    private boolean hasData = false;

    @BindView(R.id.offerRecyclerView) public RecyclerView offerRecyclerView;
    @BindView(R.id.emptyViewRelativeLayout) public RelativeLayout emptyViewRelativeLayout;
    @BindView(R.id.swipe_refresh_layout) public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.networkingProgressView) public RelativeLayout networkingProgressView;

    public OfferFragment() {
    }

    public static OfferFragment newInstance(int position) {
        OfferFragment fragment = new OfferFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.layout_offer, null, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs first, so the layout manager and refresh listener exist before any response can set
        // an adapter.
        initLayout();  // Init Fragment Layout
        checkNetworkServices(); // Check for Internet availability.
        ((HomeActivity) getActivity()).startSurvey();


    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base class has dismissed any snackbar still showing.
        PassDataManager.clearInstance();  // Clear PassDataManager instance
    }

    @Override
    public void onRefresh() {
        // A swipe goes through the same check as the first load, so an offline swipe also stops
        // the spinner and shows the error.
        checkNetworkServices(); // Check for Internet availability.
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Only the visible case is reported. Until a non-empty response arrives, hasData is false
        // and the empty-offers name is sent.
        if (menuVisible) {
            if (!hasData) {
                // Skips reporting while detached, because the resource lookups below need a
                // context.
                if (getActivity() != null) {
                    CoralApplication.setScreenToTagManager(getActivity(), DataLayer.mapOf(getContext().getResources().getString(R.string.screenName), getContext().getResources().getString(R.string.offers_empty)));
                }
            } else {
                if (getActivity() != null) {
                    CoralApplication.setScreenToTagManager(getActivity(), DataLayer.mapOf(getContext().getResources().getString(R.string.screenName), getResources().getString(R.string.offers)));
                }
            }
        }
    }

    /**
     * Initialize Fragment's layout
     */
    public void initLayout() {
        offerRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Check network availability
     */
    public void checkNetworkServices() {
        // Online, this shows the progress view and the list and fires the request, and a listener
        // hides the progress view later. Offline, it stops the spinner, hides the list and the
        // progress view, and shows the empty view and an error.
        if (AndroidUtils.isNetworkAvailable(getActivity())) {

            networkingProgressView.setVisibility(View.VISIBLE); // Initiate NetworkProgressView
            offerRecyclerView.setVisibility(View.VISIBLE); // RecycleView Visibility
            addGsonOfferRequest(); // GsonRequest Offer

        } else {
            // Disable SwipeRefreshLayout
            swipeRefreshLayout.setRefreshing(false);
            // Hide offer list
            offerRecyclerView.setVisibility(View.GONE);
            // Hide NetworkProgressView
            networkingProgressView.setVisibility(View.GONE);
            // Show EmptyViewRelativeLayout
            emptyViewRelativeLayout.setVisibility(View.VISIBLE);

            showErrorSnackBar(R.string.no_internet);
        }
    }

    /**
     * Builds the offers GsonRequest and adds it to the request queue
     */
    public void addGsonOfferRequest() {

        // The language preference becomes text through String.valueOf and replaces the {language}
        // placeholder in the query string.
        String url = "https://api.example/MobileApi/DataEntities/GetOffers?la={language}".replace("{language}",
                String.valueOf(SharedPreferencesUtils.getLanguageSelectionPreference(getActivity())));

        // Gson Offer Request
        GsonRequest gsonOfferRequest = new GsonRequest<>(url, OffersParser.class,
                onSuccessOfferResponse(), onErrorResponseListener());
        // Sets a 60000 ms timeout, the library's default retry count and a backoff multiplier of
        // 1.0. Volley grows the timeout by multiplier times the current value, so it doubles on a
        // retry, from 60000 to 120000 ms.
        gsonOfferRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));
        // The listeners may run after the user has left the screen, which is why each one checks
        // isResumed.
        Volley.getInstance(getActivity()).addToRequestQueue(gsonOfferRequest);

        Timber.d("*****************************************************");
        Timber.d("URL REQUEST: " + gsonOfferRequest.getUrl());
        Timber.d("*****************************************************");
    }

    /**
     * Set offer adapter and data.
     */
    public void setAdapterOfferRecyclerView(OffersParser offersParser) {
        // If the fragment is not resumed, the response is dropped and the progress view and
        // spinner stay as they were.
        if (isResumed()) {
            if (offersParser.getOffers() != null) {
                // Each response gets a new adapter that replaces the old one.
                OfferRecyclerViewAdapter offerRecyclerViewAdapter = new OfferRecyclerViewAdapter(getActivity(), offersParser.getOffers());
                offerRecyclerView.setAdapter(offerRecyclerViewAdapter);
                offerRecyclerViewAdapter.notifyDataSetChanged();
                offerRecyclerView.invalidate();
                // Example: 3 offers hide the empty view and set hasData. 0 offers, or a null list,
                // show the empty view and leave hasData unchanged.
                if (offersParser.getOffers().size() > 0) {
                    emptyViewRelativeLayout.setVisibility(View.GONE);
                    hasData = true;
                } else {
                    emptyViewRelativeLayout.setVisibility(View.VISIBLE); // Show EmptyViewRelativeLayout
                }
            } else {
                emptyViewRelativeLayout.setVisibility(View.VISIBLE); // Show EmptyViewRelativeLayout
            }
            // Disable networkingProgressView
            networkingProgressView.setVisibility(View.GONE);
            // Every resumed branch reaches this line, so the progress view and spinner stop
            // whether or not offers came back.
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Gson Offer Request SuccessResponse Listener
     */
    Response.Listener<OffersParser> onSuccessOfferResponse() {
        return new Response.Listener<OffersParser>() {
            @Override
            public void onResponse(OffersParser response) {
                // Null responses and responses not marked successful show the empty view and the
                // generic server-down error while resumed.
                if (response != null && response.isSuccess()) {
                    // Even a successful response must still pass the isResumed check inside
                    // setAdapterOfferRecyclerView.
                    setAdapterOfferRecyclerView(response);
                } else if (isResumed()) {
                    showErrorSnackBar(R.string.generic_server_down);
                    emptyViewRelativeLayout.setVisibility(View.VISIBLE);
                    networkingProgressView.setVisibility(View.GONE);
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        };
    }

    /**
     * Gson Request Error Listener
     */
    Response.ErrorListener onErrorResponseListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Updates the views the same way as an unsuccessful response. The message comes
                // from VolleyErrorHelper when an error object is present.
                if (isResumed()) {
                    if (error != null) {
                        Timber.e(error.toString());
                        showErrorSnackBar(VolleyErrorHelper.getMessage(error, getActivity()));
                    } else {
                        showErrorSnackBar(R.string.generic_server_down);
                    }
                    // Show emptyViewRelativeLayout
                    emptyViewRelativeLayout.setVisibility(View.VISIBLE);
                    // Disable networkProgressView
                    networkingProgressView.setVisibility(View.GONE);
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        };
    }
}
