/*
 * Shows stations on a clustered Google map and lets the user filter them, open a station's details
 * or start route planning. Control runs as a chain of callbacks: becoming visible connects the API
 * client, the connection looks up the child map fragment, map readiness sets up the map once and
 * asks for location permission, and every permission, enable-location and fused-location outcome
 * ends in initNetworkServices. That method moves the camera and queues one Volley request, and a
 * successful response redraws all markers. The latitude and longitude fields, requestFilters and
 * the item-to-station map are shared state read by the URL builders, the directions button and
 * marker clicks.
 */
package gr.garrorel.shellsmart.fragment.home.station;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tagmanager.DataLayer;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.squareup.picasso.Picasso;

import gr.garrorel.shellsmart.R;
import gr.garrorel.shellsmart.activity.stations.details.StationDetailsActivity;
import gr.garrorel.shellsmart.activity.stations.filters.StationFiltersActivity;
import gr.garrorel.shellsmart.activity.stations.planner.directions.GetDestinationPointsActivity;
import gr.garrorel.shellsmart.common.application.CoralApplication;
import gr.garrorel.shellsmart.common.utils.AndroidUtils;
import gr.garrorel.shellsmart.common.utils.location.EnableLocationPopupUtil;
import gr.garrorel.shellsmart.common.utils.location.FusedLocationUtil;
import gr.garrorel.shellsmart.common.utils.location.GoogleApiClientUtil;
import gr.garrorel.shellsmart.common.utils.location.OnMapAndViewReadyListener;
import gr.garrorel.shellsmart.common.utils.location.fragment.FragmentEnableLocationPopupUtil;
import gr.garrorel.shellsmart.common.utils.map.clustering.ClusteredItem;
import gr.garrorel.shellsmart.common.utils.permissions.PermissionDelegate;
import gr.garrorel.shellsmart.common.utils.permissions.fragment.FragmentPermissionDelegate;
import gr.garrorel.shellsmart.common.utils.preferences.SharedPreferencesUtils;
import gr.garrorel.shellsmart.fragment.common.BaseFragment;
import gr.garrorel.shellsmart.network.Volley;
import gr.garrorel.shellsmart.network.error.VolleyErrorHelper;
import gr.garrorel.shellsmart.network.parser.filters.Filter;
import gr.garrorel.shellsmart.network.parser.filters.FilterGroup;
import gr.garrorel.shellsmart.network.parser.home.stations.StationParser;
import gr.garrorel.shellsmart.network.parser.home.stations.Stations;
import gr.garrorel.shellsmart.network.request.GsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

/**
 * The fragment itself is the listener for every stage of the load chain, so each helper utility
 * and the cluster manager call back into this class.
 */
public class StationsMapFragment extends BaseFragment implements
        ClusterManager.OnClusterClickListener<ClusteredItem>,
        ClusterManager.OnClusterItemClickListener<ClusteredItem>,
        GoogleApiClientUtil.IGoogleApiClientUtil,
        FusedLocationUtil.IFusedLocationUtil,
        EnableLocationPopupUtil.IEnableLocationPopup,
        PermissionDelegate.PermissionAction,
        OnMapAndViewReadyListener.OnGlobalLayoutAndMapReadyListener {

    /**
     * Intent extra keys under which the directions button passes the stored coordinates and the
     * loaded station list to the route planner screen.
     */
    public static final String EXTRA_KEY_LAST_LOCATION = "extra_key_last_location";
    public static final String EXTRA_KEY_STATIONS = "extra_key_stations";

    /**
     * onActivityResult accepts a filter result only when this code arrives together with
     * RESULT_OK.
     */
    private static final int FILTERS_REQUEST_CODE = 30;
    /**
     * Bundle key under which requestFilters is saved in onSaveInstanceState and read back in
     * onCreate, so chosen filters survive recreation.
     */
    private static final String REQUEST_FILTERS_TAG = "REQUEST_FILTERS_TAG";
    /**
     * Padding in pixels around the bounds used when fitting the camera to a cluster or to all
     * stations.
     */
    private static final int MAP_PADDING = 100;

    @BindView(R.id.titleTextView)
    public AppCompatTextView titleTextView;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.currentLocationImageButton)
    public AppCompatImageButton currentLocationImageButton;
    @BindView(R.id.filterMapImageButton)
    public AppCompatImageButton filterMapImageButton;
    @BindView(R.id.iv_directions)
    public AppCompatImageButton mBtnDirections;
    /**
     * Last non-null station list drawn; the directions button reads it to choose between the
     * planner screen and the empty-result dialog.
     */
    private List<Stations> allStations;
    /**
     * Search radius inserted into both request URLs; String.valueOf on this double yields
     * "5000.0".
     */
    private double range = 5000;
    /**
     * Start coordinates for the camera and the unfiltered request; setNewLocation replaces them
     * only when a non-null location arrives.
     */
    private double latitude = 38.073218;
    private double longitude = 23.813006;
    /**
     * Set after a filter result so the next setMenuVisibility(true) does not connect a second
     * time.
     */
    private boolean cameFromFilters = false;
    /**
     * True only after the current-location button is used with a known location; while true,
     * drawMarkerToGoogleMap leaves the camera on the user instead of fitting it to the stations.
     * initLayout and processFilters reset it.
     */
    public boolean isEnabledCurrentLocation = false;
    /**
     * Maps each cluster item to its station so a marker click can open the details screen. It is
     * created in initLayout and cleared on every draw.
     */
    public HashMap<ClusteredItem, Stations> allMarkers;
    private GoogleMap mGoogleMap;
    /**
     * Set once the fused location utility reports success; the current-location button checks it.
     */
    private boolean isLocationRetrievalSuccessful = false;
    /**
     * Stays null if no context was available when initMap ran, so drawMarkerToGoogleMap checks it
     * before each use.
     */
    @Nullable
    private ClusterManager<ClusteredItem> mClusterManager;
    @NonNull
    private final GoogleApiClientUtil googleApiClientUtil = new GoogleApiClientUtil(this);
    @NonNull
    private final FusedLocationUtil fusedLocationUtil = new FusedLocationUtil(this, Looper.myLooper());
    @NonNull
    private final FragmentEnableLocationPopupUtil enableLocationPopupUtil = new FragmentEnableLocationPopupUtil(this);
    @NonNull
    private final FragmentPermissionDelegate permissionDelegate = new FragmentPermissionDelegate();
    /**
     * Holds the chosen filter groups, city, region and per-group id lists; replaced as a whole
     * when a saved copy is restored.
     */
    @NonNull
    private RequestFilters requestFilters = new RequestFilters();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each helper is given the context or this fragment here; the visibility, map and
        // permission callbacks use them later.
        googleApiClientUtil.init(getContext());
        fusedLocationUtil.init(getContext());
        permissionDelegate.init(this);
        enableLocationPopupUtil.init(this);
        // A saved copy replaces the default only if the bundle actually holds one.
        if (savedInstanceState != null) {
            RequestFilters temp = savedInstanceState.getParcelable(REQUEST_FILTERS_TAG);
            if (temp != null) {
                requestFilters = temp;
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(REQUEST_FILTERS_TAG, requestFilters);
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // This runs every time the fragment becomes visible. initLayout creates the item-to-station
        // map if needed and disables the directions button until the next response. When returning from
        // filters, onActivityResult has already reconnected, so connecting is skipped here.
        if (menuVisible) {
            initLayout();
            if (!cameFromFilters) {
                googleApiClientUtil.connect();
            }
            // Cleared on every visible call, so only the first visibility after a filter result
            // skips the connect.
            cameFromFilters = false;
            // Set app content in Tag Manager
            if (getActivity() != null) {
                Activity activity = getActivity();
                // Analytics are skipped while the host activity is finishing.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                ((CoralApplication) activity.getApplication()).setScreenToTagManager(DataLayer.mapOf(
                        getString(R.string.screenName), getString(R.string.map_content)));
            }
        }
    }

    public static StationsMapFragment newInstance() {
        return new StationsMapFragment();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The enable-location popup gets the first chance at every result; when it handles it, the
        // filter branch is not evaluated.
        if (enableLocationPopupUtil.onActivityResultDelegate(requestCode, resultCode, intent)) {
            return;
        }
        if ((requestCode == FILTERS_REQUEST_CODE) && (resultCode == Activity.RESULT_OK)) {
            // The filter screen returns groups, city and region under resource-string keys; the
            // groups are stored as they are and also turned into id lists by processFilters.
            ArrayList<FilterGroup> selectedFilters = intent.getParcelableArrayListExtra(getResources().getString(R.string.filters));
            // Set to memory storage
            requestFilters.setFilterGroups(selectedFilters);
            processFilters(selectedFilters);
            requestFilters.setCityId(intent.getStringExtra(getResources().getString(R.string.city)));
            requestFilters.setRegionId(intent.getStringExtra(getResources().getString(R.string.region)));
            // Reconnecting restarts the chain that ends in a new filtered request; the flag stops
            // setMenuVisibility from connecting again.
            cameFromFilters = true;
            googleApiClientUtil.connect();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_home_station, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the buttons, title and progress bar used by initLayout and the response handlers;
        // they are null until this runs.
        ButterKnife.bind(this, view);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Because updates stop and the client disconnects here, the next visibility change or
        // filter result must connect again, which restarts the whole load chain.
        fusedLocationUtil.removeLocationUpdates();
        googleApiClientUtil.disconnect();
    }

    @Override
    public void onGoogleApiClientUtilConnected(Bundle bundle) {
        // Each successful connection attaches a new ready listener to the child map fragment, so
        // onMapReady runs again and a fresh request follows.
        initMapFragment();
    }

    @Override
    public void onGoogleApiClientUtilConnectionSuspended(int i) {
    }

    @Override
    public void onGoogleApiClientUtilConnectionFailed(ConnectionResult connectionResult) {
    }

    @Override
    public int getPermissionRequestCode() {
        return 4594;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The first map delivered is kept and configured once; later calls reuse it, so settings
        // and the cluster manager are not rebuilt.
        if (mGoogleMap == null) {
            mGoogleMap = googleMap;
            initMap();
        }
        enableMapButtons();
        // Runs the permission action on every ready call; the outcome returns through the
        // PermissionAction callbacks below, where granted opens the enable-location popup and
        // rejection or never-ask fetches stations around the stored coordinates.
        permissionDelegate.executeActionWithPermission(this);
    }

    private void enableMapButtons() {
        // Full opacity marks the buttons usable once the map exists; initLayout dims them to 0.5.
        filterMapImageButton.setAlpha(1f);
        currentLocationImageButton.setAlpha(1f);
    }

    @Override
    public void onPermissionGranted() {
        enableLocationPopupUtil.showEnableLocationPopup();
    }

    @Override
    public void onPermissionRejected() {
        // Without permission the stations are fetched around the current latitude and longitude
        // fields.
        initNetworkServices(null);
    }

    @Override
    public void onPermissionNeverAskAgainChecked() {
        initNetworkServices(null);
    }

    @Override
    public String[] getRequestedPermissions() {
        return new String[] { Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION};
    }

    @Override
    public void onEnableLocationPopupSuccess() {
        // A last-known fix or updates are requested only after the user agrees to enable location;
        // each failure path instead falls back to initNetworkServices(null).
        fusedLocationUtil.checkForLastKnownLocationAndRequestLocationUpdates();
    }

    @Override
    public void onEnableLocationPopupFailure() {
        initNetworkServices(null);
    }

    @Override
    public void onFusedLocationUtilSuccess(@Nullable Location location) {
        // The location may still be null, in which case setNewLocation keeps the previous
        // coordinates, but the flag is set anyway and the current-location button becomes active.
        isLocationRetrievalSuccessful = true;
        initNetworkServices(location);
    }

    @Override
    public void onFusedLocationUtilFailure() {
        initNetworkServices(null);
    }

    private void initMapFragment() {
        SupportMapFragment supportMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        // Without the child map fragment the chain stops here and no request is issued.
        if (supportMapFragment == null) {
            return;
        }
        // The new listener is not stored; it reports back through onMapReady.
        new OnMapAndViewReadyListener(supportMapFragment, this);
    }

    /**
     * Updates the stored coordinates only for a real fix, then animates to them at zoom 14 when
     * the map exists; a null location leaves the fields unchanged and just re-centres on them.
     */
    private void setNewLocation(@Nullable Location location) {
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
        if (mGoogleMap != null) {
            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 14.0f));
        }
    }

    /**
     * Every outcome of the permission and location chain ends here: the camera moves first, then
     * the network check sends the request.
     */
    private void initNetworkServices(@Nullable Location location) {
        setNewLocation(location);
        checkNetworkServices();
    }

    @Override
    public boolean onClusterClick(Cluster<ClusteredItem> cluster) {
        // Builds the smallest box holding every item of the tapped cluster; three stations spread
        // east to west give bounds spanning the two outermost ones.
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (ClusterItem item : cluster.getItems()) {
            builder.include(item.getPosition());
        }
        final LatLngBounds bounds = builder.build();
        // newLatLngBounds with padding can throw if the map has not been laid out yet, so failures
        // are only logged.
        try {
            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, MAP_PADDING));
        } catch (Exception e) {
            Timber.e(e.toString());
        }
        // Returning true marks the cluster click as handled, so no default marker behaviour
        // follows.
        return true;
    }

    @Override
    public boolean onClusterItemClick(ClusteredItem clusterItem) {
        Context context = getContext();
        if (context == null) {
            return true;
        }
        Intent i = new Intent(context, StationDetailsActivity.class);
        Bundle b = new Bundle();
        // The station comes from allMarkers, filled in drawMarkerToGoogleMap; an item missing from
        // it yields a null extra.
        b.putParcelable(context.getResources().getString(R.string.stationsItem), allMarkers.get(clusterItem));
        i.putExtras(b);
        startActivity(i);
        // Returns false so the click is not reported as consumed and the map's default marker
        // handling runs as well.
        return false;
    }

    /**
     * Puts the screen into its waiting state: buttons dimmed and wired, current-location mode off,
     * directions off until a non-null response arrives. The item-to-station map is created once
     * and then reused.
     */
    public void initLayout() {
        isEnabledCurrentLocation = false;
        currentLocationImageButton.setOnClickListener(onCurrentLocationClickListener);
        filterMapImageButton.setOnClickListener(onFiltersClickListener);
        filterMapImageButton.setAlpha(0.5f);
        currentLocationImageButton.setAlpha(0.5f);
        if (allMarkers == null) {
            allMarkers = new HashMap<>();
        }
        mBtnDirections.setOnClickListener(onDirectionsBtnClickListener);
        mBtnDirections.setEnabled(false);
    }

    /**
     * The lint warning is suppressed because setMyLocationEnabled is reached only after the
     * delegate confirms permission.
     */
    @SuppressLint("MissingPermission")
    private void initMap() {
        if(mGoogleMap != null) {
            mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            // Hide the zoom controls
            mGoogleMap.getUiSettings().setZoomControlsEnabled(false);
            mGoogleMap.getUiSettings().setCompassEnabled(false);
            mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);
            mGoogleMap.getUiSettings().setRotateGesturesEnabled(true);
            mGoogleMap.getUiSettings().setScrollGesturesEnabled(true);
            mGoogleMap.getUiSettings().setTiltGesturesEnabled(true);
            mGoogleMap.getUiSettings().setZoomGesturesEnabled(true);
            // The my-location layer is shown only when location permission is already granted.
            if (permissionDelegate.isPermissionGrantedForAction(this)) {
                mGoogleMap.setMyLocationEnabled(true);
            }
            // The first frame is at zoom 16 on the stored coordinates; setNewLocation later
            // animates to zoom 14.
            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 16.0f));
            filterMapImageButton.setOnClickListener(onFiltersClickListener);
            // Init Clustering
            Context context = getContext();
            if (context != null) {
                // Needs a context; without one the manager stays null and later draws still clear
                // the map but add no stations.
                mClusterManager = new ClusterManager<>(context, mGoogleMap);
                StationsRenderer renderer = new StationsRenderer(context, mGoogleMap, mClusterManager);
                // With animation off, markers and clusters appear at once after each recluster.
                renderer.setAnimation(false);
                mClusterManager.setRenderer(renderer);
            }
        }
    }

    private void goToMapFiltersScreen() {
        final Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // When checkAvailabilityFilters is false, the current groups, region and city are passed
        // so the filter screen opens with them; otherwise it starts with no extras.
        if (!requestFilters.checkAvailabilityFilters()) {
            Intent i = new Intent(getActivity(), StationFiltersActivity.class);
            Bundle b = new Bundle();
            b.putParcelableArrayList(getString(R.string.filters), requestFilters.getFilterGroups());
            b.putString(getString(R.string.region), requestFilters.getRegionId());
            b.putString(getString(R.string.city), requestFilters.getCityId());
            i.putExtras(b);
            startActivityForResult(i, FILTERS_REQUEST_CODE);
        } else {
            startActivityForResult(new Intent(getActivity(), StationFiltersActivity.class), FILTERS_REQUEST_CODE);
        }
    }

    /**
     * Replaces everything on the map with the given stations. A null list still clears the map,
     * markers and cluster items but leaves allStations, the directions button and the title
     * unchanged. A non-null list enables directions, picks its icon by emptiness and, on the UI
     * thread, adds one cluster item per station, updates the title count and fits the camera.
     */
    public void drawMarkerToGoogleMap(final List<Stations> stations) {
        if (getContext() == null) {
            return;
        }
        if (mGoogleMap != null) {
            mGoogleMap.clear();
            // Relies on initLayout having created allMarkers; it is cleared with the cluster items
            // so no item maps to a station from an older response.
            allMarkers.clear();
            if (mClusterManager != null) {
                mClusterManager.clearItems();
            }
            if (stations != null) {
                mBtnDirections.setEnabled(true);
                this.allStations = stations;
                if (!stations.isEmpty()) {
                    Picasso.get().load(R.mipmap.ic_route_planer).into(mBtnDirections);
                } else {
                    Picasso.get().load(R.mipmap.ic_route_planer_inactive).into(mBtnDirections);
                }
            }
            if (mClusterManager != null) {
                // The cluster manager reclusters when the camera stops moving, so zooming splits
                // or merges clusters.
                mGoogleMap.setOnCameraIdleListener(mClusterManager);
                if (stations != null) {
                    final Activity activity = getActivity();
                    if (activity == null || activity.isFinishing()) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LatLngBounds.Builder builder = new LatLngBounds.Builder();
                            // The title shows the count in brackets, so twelve stations give the
                            // station label, two spaces and the bracketed 12.
                            titleTextView.setText(getString(R.string.map_details_shell_stations) + "  " +  getActivity().getResources().getString(R.string.bracket_left) + String.valueOf(stations.size()) + getString(R.string.bracket_right));
                            for (int i = 0; i < stations.size(); i++) {
                                LatLng temp = new LatLng(stations.get(i).getLatitude(), stations.get(i).getLongitude());
                                ClusteredItem clusterItem = new ClusteredItem(temp, R.mipmap.ic_map_pin);
                                allMarkers.put(clusterItem, stations.get(i));
                                mClusterManager.addItem(clusterItem);
                                builder.include(temp);
                            }
                            // Listeners and marker-click routing are reattached on every draw; the
                            // map hands marker taps to the cluster manager, which calls
                            // onClusterClick or onClusterItemClick.
                            mClusterManager.setOnClusterItemClickListener(StationsMapFragment.this);
                            mClusterManager.setOnClusterClickListener(StationsMapFragment.this);
                            mGoogleMap.setOnMarkerClickListener(mClusterManager);
                            mClusterManager.cluster();
                            // LatLngBounds.Builder.build throws when no point was included, so the
                            // camera fit is skipped for an empty list.
                            if (stations.size() != 0) {
                                final LatLngBounds bounds = builder.build();
                                // In current-location mode the camera stays where setNewLocation
                                // put it; otherwise it animates for 2000 ms to show all stations
                                // with MAP_PADDING.
                                if (!isEnabledCurrentLocation) {
                                    mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, MAP_PADDING), 2000, null);
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Picks the URL from requestFilters and updates the filter icon: when checkAvailabilityFilters
     * is true the inactive icon and the location-based URL are used, otherwise the active icon and
     * the filtered URL. Without a network only a snackbar is shown and no request is sent.
     */
    public void checkNetworkServices() {
        if (AndroidUtils.isNetworkAvailable(getActivity())) {
            final String requestUrl;
            if (requestFilters.checkAvailabilityFilters()) {
                Picasso.get().load(R.mipmap.ic_filter_inactive).into(filterMapImageButton);
                requestUrl = createStationsUrl(latitude, longitude);
            } else {
                Picasso.get().load(R.mipmap.ic_filter_active).into(filterMapImageButton);
                requestUrl = createStationsUrlWithFilters();
            }
            addGsonStationRequest(requestUrl);
        } else {
            showErrorSnackBar(R.string.no_internet);
        }
    }

    public void addGsonStationRequest(String requestUrl) {
        progressBar.setVisibility(View.VISIBLE);
        // The JSON response is parsed into StationParser and handed to one of the two listener
        // factories below.
        GsonRequest<StationParser> gsonObjRequest = new GsonRequest<>(requestUrl, StationParser.class, onSuccessStationsResponse(), onErrorResponseListener());
        // Volley's DefaultRetryPolicy here gives a 60000 ms timeout, one retry and a backoff
        // multiplier of 1, so the retry waits just as long.
        gsonObjRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1f));
        // The request is queued on the shared Volley instance; its listeners run later and may
        // find the fragment no longer resumed.
        Volley.getInstance(getActivity()).addToRequestQueue(gsonObjRequest);
        Timber.d("*****************************************************");
        Timber.d("URL REQUEST: %s", gsonObjRequest.getUrl());
        Timber.d("*****************************************************");
    }

    /**
     * Maps filter groups by position: 0 fuel, 1 services, 2 card to loyalty, 3 payment to cards, 4
     * partner to banks. A missing position throws IndexOutOfBoundsException, which is swallowed so
     * that setter is skipped; a list of three groups sets fuel, services and loyalty and leaves
     * cards and banks as they were.
     */
    public void processFilters(List<FilterGroup> filters) {
        // A new filter choice leaves current-location mode, so the next draw fits the camera to
        // the results.
        isEnabledCurrentLocation = false;
        try {
            FilterNameValuePair fuelTypeFilter = processFilter(filters.get(0), R.string.fuelTypeFilter);
            requestFilters.setFuelFilter(fuelTypeFilter.getValue());
        } catch (IndexOutOfBoundsException e) {
        }
        try {
            FilterNameValuePair servicesFilter = processFilter(filters.get(1), R.string.servicesFilter);
            requestFilters.setServicesFilter(servicesFilter.getValue());
        } catch (IndexOutOfBoundsException e) {
        }
        try {
            FilterNameValuePair cardFilter = processFilter(filters.get(2), R.string.cardFilter);
            requestFilters.setLoyaltyFilter(cardFilter.getValue());
        } catch (IndexOutOfBoundsException e) {
        }
        try {
            FilterNameValuePair paymentFilter = processFilter(filters.get(3), R.string.paymentFilter);
            requestFilters.setCardsFilter(paymentFilter.getValue());
        } catch (IndexOutOfBoundsException e) {
        }
        try {
            FilterNameValuePair partnerFilter = processFilter(filters.get(4), R.string.partnerFilter);
            requestFilters.setBanksFilter(partnerFilter.getValue());
        } catch (IndexOutOfBoundsException e) {
        }
    }

    Response.Listener<StationParser> onSuccessStationsResponse() {
        return new Response.Listener<StationParser>() {
            @Override
            public void onResponse(StationParser response) {
                // A null response draws nothing and the previous markers stay.
                if (response != null) {
                    // Drawing is skipped when the fragment is not resumed; the markers then stay
                    // as they were until the next request.
                    if (isResumed()) {
                        drawMarkerToGoogleMap(response.getResponse());
                    } else {
                        Timber.d("Activity is not running ... Not refreshing the database");
                    }
                }
                // The spinner is hidden after every response, drawn or not.
                progressBar.setVisibility(View.GONE);
            }
        };
    }

    Response.ErrorListener onErrorResponseListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors are shown only while resumed; a null error falls back to a generic
                // message.
                if (isResumed()) {
                    if (error != null) {
                        Timber.e(error.toString());
                        showErrorSnackBar(VolleyErrorHelper.getMessage(error, getActivity()));
                    } else {
                        showErrorSnackBar(R.string.generic_server_down);
                    }
                }
                progressBar.setVisibility(View.GONE);
            }
        };
    }

    View.OnClickListener onCurrentLocationClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each tap is reported to analytics, whether or not a location is known.
            processTag(getResources().getString(R.string.currentLocation));
            if (isLocationRetrievalSuccessful) {
                isEnabledCurrentLocation = true;
                // Re-centres on the stored fix and refetches; the flag keeps the following draw
                // from moving the camera away again.
                initNetworkServices(null);
            } else {
                showErrorSnackBar(R.string.map_enable_location);
            }
        }
    };

    View.OnClickListener onFiltersClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            goToMapFiltersScreen();
        }
    };

    View.OnClickListener onDirectionsBtnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // A null or empty last result shows the explanatory dialog instead of the planner.
            if (allStations == null || allStations.size() == 0) {
                showRouteZeroStationsFiltersDialog();
            } else {
                Intent i = new Intent(getActivity(), GetDestinationPointsActivity.class);
                // Passes the stored coordinates, which are the last fix or the defaults, with the
                // full station list.
                i.putExtra(EXTRA_KEY_LAST_LOCATION, new LatLng(latitude, longitude));
                i.putExtra(EXTRA_KEY_STATIONS, (ArrayList<? extends Parcelable>)allStations);
                startActivity(i);
            }
        }
    };

    /**
     * Builds a dialog whose continue text dismisses it; showing it and sending its analytics
     * screen happen only if the custom view was inflated.
     */
    private void showRouteZeroStationsFiltersDialog() {
        final Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final MaterialDialog dialog = new MaterialDialog.Builder(activity)
                .customView(R.layout.layout_dialog_zero_stations_route, true)
                .backgroundColor(ContextCompat.getColor(getActivity(), android.R.color.white))
                .build();
        if (dialog.getCustomView() != null) {
            AppCompatTextView button = dialog.getCustomView().findViewById(R.id.continueTextView);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
            //Tag Manager Analytics
            if ((getActivity() != null) && (getActivity() != null)) {
                ((CoralApplication) getActivity().getApplication()).setScreenToTagManager(DataLayer.mapOf(getResources().getString(R.string.screenName), getResources().getString(R.string.no_stations)));
            }
        }
    }

    /**
     * Joins the selected filters of one group into two strings: ids separated by commas for the
     * request and titles separated by comma and space for analytics. Selected ids 3 and 7 titled A
     * and B give value "3,7" and name "A, B", and one event with the header plus "A, B" is sent. A
     * group with null filters or no selection sends no event.
     */
    private FilterNameValuePair processFilter(FilterGroup filterGroup,
                                        @StringRes int headerTitle) {
        FilterNameValuePair filterNameValuePair = new FilterNameValuePair();
        List<Filter> filters = filterGroup.getFilters();
        if (filters == null) {
            return filterNameValuePair;
        }
        for (int i = 0; i < filters.size(); i++) {
            if (filters.get(i).isSelected()) {
                // The separator goes before every id but the first, so no leading or trailing
                // comma appears.
                if (filterNameValuePair.getValue().length() > 0) {
                    filterNameValuePair.appendToValue(",");
                }
                filterNameValuePair.appendToValue(String.valueOf(filters.get(i).getId()));
                if (filterNameValuePair.getName().length() > 0) {
                    filterNameValuePair.appendToName(", ");
                }
                filterNameValuePair.appendToName(String.valueOf(filters.get(i).getTitle()));
            }
        }
        if (filterNameValuePair.getName().length() > 0) {
            processTag(getResources().getString(headerTitle) + filterNameValuePair.getName());
        }
        return filterNameValuePair;
    }

    /**
     * Sends one event under the map category with the given text as the action; skipped when no
     * activity is attached.
     */
    private void processTag(String filter) {
        // Tag Manager Analytics
        Activity activity = getActivity();
        if(activity != null) {
            ((CoralApplication) activity.getApplication()).setEventsToTagManager(getResources().getString(R.string.map),
                    DataLayer.mapOf(getResources().getString(R.string.actionName), filter));
        }
    }

    /**
     * Fills the placeholders by plain text replacement with the language preference, the current
     * coordinates and the radius; range 5000 gives radius=5000.0.
     */
    private String createStationsUrl(double latitude, double longitude) {
        return "https://webapi.stations.example/MobileApi/DataEntities/GetStations?la={language}&lat={lat}&lng={lng}&radius={rad}&type=0"
                .replace("{language}", String.valueOf(SharedPreferencesUtils.getLanguageSelectionPreference(getActivity())))
                .replace("{lat}", String.valueOf(latitude))
                .replace("{lng}", String.valueOf(longitude))
                .replace("{rad}", String.valueOf(range));
    }

    /**
     * Fills the filtered template the same way, with type=1 and the city, region and per-group id
     * lists from requestFilters. The coordinates are the two literals written here, not the
     * latitude and longitude fields, and {cards} always receives an empty string.
     */
    private String createStationsUrlWithFilters() {
        return "https://webapi.stations.example/MobileApi/DataEntities/GetStations?la={language}&lat={lat}&lng={lng}&radius={rad}&type=1&city={city}&region={region}&fuels={fuels}&services={services}&loyalty={loyalty}&cards={cards}&bank={bank}"
                .replace("{language}", String.valueOf(SharedPreferencesUtils.getLanguageSelectionPreference(getActivity())))
                .replace("{lat}", String.valueOf(38.073218))
                .replace("{lng}", String.valueOf(23.813006))
                .replace("{city}", String.valueOf(requestFilters.getCityId()))
                .replace("{region}", String.valueOf(requestFilters.getRegionId()))
                .replace("{fuels}", String.valueOf(requestFilters.getFuelFilter()))
                .replace("{services}", String.valueOf(requestFilters.getServicesFilter()))
                .replace("{cards}", String.valueOf(""))
                .replace("{loyalty}", String.valueOf(requestFilters.getLoyaltyFilter()))
                .replace("{bank}", String.valueOf(requestFilters.getBanksFilter()))
                .replace("{rad}", String.valueOf(range));
    }

    /**
     * Two strings grown together while reading one filter group: the request value and the display
     * name.
     */
    private static class FilterNameValuePair {

        @NonNull
        private final StringBuilder name;
        @NonNull
        private final StringBuilder value;

        public FilterNameValuePair() {
            name = new StringBuilder();
            value = new StringBuilder();
        }

        public void appendToName(@NonNull String text) {
            name.append(text);
        }

        public void appendToValue(@NonNull String text) {
            value.append(text);
        }

        @NonNull
        public String getName() {
            return name.toString();
        }

        @NonNull
        public String getValue() {
            return value.toString();
        }
    }
}
