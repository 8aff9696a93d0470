/*
 * Shows a route on a Google map between two points passed in the launching intent, and opens a
 * station's details when its marker is tapped. onCreate reads the points, the station list and the
 * address labels from the intent, and closes the screen if a required extra is missing. onResume
 * requests the map asynchronously. Once the map has loaded, the camera is fitted to both points
 * and a Route is asked to draw the path with the station list. The Route is kept in a field so
 * that marker taps and onDrawRouteFinished can use its marker-to-station map. When that map is
 * empty, a dialog reports that the route has no stations.
 */
package gr.garrorel.shellsmart.activity.stations.planner.routePlanner;

import android.content.Intent;
import android.core.common.utils.common.string.StringUtils;
import android.core.common.utils.permissions.Permission;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tagmanager.DataLayer;

import gr.garrorel.shellsmart.R;
import gr.garrorel.shellsmart.activity.common.BaseActivity;
import gr.garrorel.shellsmart.activity.stations.details.StationDetailsActivity;
import gr.garrorel.shellsmart.common.application.CoralApplication;
import gr.garrorel.shellsmart.common.utils.map.route.Route;
import gr.garrorel.shellsmart.network.parser.home.stations.Stations;

import java.util.List;
import java.util.Map;

/**
 * This activity displays a route between 2 points or 1(if the user uses his current location) point
 * It displays a bounding box of the 2 points and zooms to it. The user can
 * then click on a marker on the route to display this specific station
 */

public class RoutePlannerActivity extends BaseActivity implements Route.IRouteCallback {


    /**
     * Padding in pixels kept between the two route points and the map edges when the camera is
     * fitted to their bounds.
     */
    private static final int MAP_DIRECTIONS_PADDING = 200;

    @BindView(R.id.toolbar_actionbar)
    Toolbar mToolBar;

    @BindView(R.id.fromValueTextView)
    AppCompatTextView fromValueTextView;

    @BindView(R.id.toValueTextView)
    AppCompatTextView toValueTextView;

    /**
     * Null until the map has loaded and drawing has started. Marker taps do nothing before then.
     */
    private Route currentRoote;
    private GoogleMap mMap;
    private LatLng mDestinationStart;
    private LatLng mDestinationEnd;
    /**
     * Stations handed unchanged to drawRoute.
     */
    private List<Stations> mStationsList;
    /**
     * Labels shown in the toolbar. Each falls back to the current-location text when the intent
     * carries no value for it.
     */
    private String fromAddress, toAddress;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_show_directions);
        // These extras are read by fixed keys. The two addresses below use keys taken from string
        // resources instead.
        LatLng mLastLocation = getIntent().getParcelableExtra("extra_key_last_location");
        mStationsList = getIntent().getParcelableArrayListExtra("extra_key_stations");
        mDestinationStart = getIntent().getParcelableExtra("extra_key_destination_start");
        mDestinationEnd = getIntent().getParcelableExtra("extra_key_destination_end");
        fromAddress = getIntent().getStringExtra(getResources().getString(R.string.fromAddress));
        if(StringUtils.isEmptyOrNull(fromAddress)) {
            fromAddress = getString(R.string.btn_current_location);
        }

        toAddress = getIntent().getStringExtra(getResources().getString(R.string.toAddress));
        if(StringUtils.isEmptyOrNull(toAddress)) {
            toAddress = getString(R.string.btn_current_location);
        }

        // Calling finish() inside onCreate makes the framework go straight to onDestroy without
        // onStart or onResume. The map code therefore never runs with a missing point, but the
        // binding below still executes.
        if (mLastLocation == null || mStationsList == null || mDestinationStart == null ||
                mDestinationEnd == null) {
            finish();
        }
        //Inject the views
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because it uses the bound toolbar and text views.
        initToolBar();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reports this screen under the route-selected name each time the activity becomes
        // visible.
        final Map<String, Object> data = DataLayer.mapOf(getResources().getString(R.string.screenName), getResources().getString(R.string.route_selected));
        CoralApplication.setScreenToTagManager(this, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //check the map
        setUpMapIfNeeded();
    }

    private void initToolBar() {
        setSupportActionBar(mToolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
            mToolBar.setNavigationIcon(ContextCompat.getDrawable(this, R.mipmap.ic_action_navigation_arrow_back));
            String startAddressToSet = fromAddress;
            String endAddressToSet = toAddress;
            // Only the part before the first comma is shown. For example, "Main Street 5, Athens"
            // becomes "Main Street 5". Text without a comma is kept whole.
            if(!StringUtils.isEmptyOrNull(fromAddress) && startAddressToSet.contains(",")) {
                startAddressToSet = fromAddress.substring(0, fromAddress.indexOf(","));
            }
            if(!StringUtils.isEmptyOrNull(toAddress) && endAddressToSet.contains(",")) {
                endAddressToSet = toAddress.substring(0, toAddress.indexOf(","));
            }

            fromValueTextView.setText(startAddressToSet);
            toValueTextView.setText(endAddressToSet);
        }
    }


    /**
     * Sets up the map
     */
    private void setUpMapIfNeeded() {
        // onResume calls this every time. The null check keeps a map that is already set up from
        // being requested and configured again.
        if (mMap == null) {
            // Assumes the layout holds a SupportMapFragment with this id. Otherwise the cast or
            // the getMapAsync call throws.
            SupportMapFragment supportMapFragment = (SupportMapFragment)getSupportFragmentManager().findFragmentById(R.id.map);
            supportMapFragment.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap map) {
                    if(map == null) {
                        return;
                    }
                    mMap = map;
                    mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    mMap.getUiSettings().setZoomControlsEnabled(false);
                    mMap.getUiSettings().setCompassEnabled(false);
                    mMap.getUiSettings().setMyLocationButtonEnabled(false);
                    mMap.getUiSettings().setRotateGesturesEnabled(true);
                    mMap.getUiSettings().setScrollGesturesEnabled(true);
                    mMap.getUiSettings().setTiltGesturesEnabled(true);
                    mMap.getUiSettings().setZoomGesturesEnabled(true);
                    // The my-location layer is enabled only when location permission is already
                    // granted, since setMyLocationEnabled throws without it.
                    if(Permission.checkLocationServicesPermission(RoutePlannerActivity.this)) {
                        mMap.setMyLocationEnabled(true);
                    }

                    // Returning true consumes the tap and opens the station's details. Returning
                    // false, for a marker with no station or before a route exists, lets the map
                    // apply its default marker behaviour.
                    mMap.setOnMarkerClickListener(marker -> {
                        if (currentRoote != null) {
                            Stations stations = currentRoote.getMarkerHashMap().get(marker);
                            if (stations != null) {
                                Intent stationDetailsIntent = new Intent(RoutePlannerActivity.this, StationDetailsActivity.class);
                                Bundle bundle = new Bundle();
                                // Passes the Stations object matched to the tapped marker, under a
                                // key taken from a string resource.
                                bundle.putParcelable(getResources().getString(R.string.stationsItem), currentRoote.getMarkerHashMap()
                                        .get(marker));
                                stationDetailsIntent.putExtras(bundle);
                                startActivity(stationDetailsIntent);
                                return true;
                            }
                            return false;
                        }
                        return false;
                    });

                    // Waits until the map has loaded, because a bounds-based camera update needs
                    // the map's size to be known.
                    mMap.setOnMapLoadedCallback(() -> {
                        final LatLngBounds mDirectionsLatLngBounds = LatLngBounds.builder().include(mDestinationStart)
                                .include(mDestinationEnd).build();
                        // Jumps first to the start point at zoom 16, then animates out until both
                        // points fit inside the padding.
                        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mDestinationStart, 16));
                        mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(mDirectionsLatLngBounds, MAP_DIRECTIONS_PADDING));
                        // Skips route drawing when the activity is already closing, since this
                        // callback can arrive after the user has left.
                        if(isFinishing()) {
                            return;
                        } else {
                            //Draw the route and its stations on the map
                            currentRoote = new Route(RoutePlannerActivity.this);
                            currentRoote.drawRoute(mMap, RoutePlannerActivity.this,
                                    mDestinationStart, mDestinationEnd, false, "el", mStationsList);
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onDrawRouteFinished() {
        // An empty marker map means no station markers exist for this route. Only in that case is
        // the dialog built.
        if (currentRoote.getMarkerHashMap().size() == 0) {
            MaterialDialog dialog = new MaterialDialog.Builder(this)
                    .customView(R.layout.layout_dialog_zero_stations_route, true)
                    .backgroundColor(ContextCompat.getColor(this, android.R.color.white)).build();
            // The dialog is shown only when its custom layout is available. Its continue button
            // just dismisses it.
            if (dialog.getCustomView() != null) {
                AppCompatTextView reloadTextView = (AppCompatTextView)dialog.getCustomView().findViewById(R.id.continueTextView);
                reloadTextView.setOnClickListener(view -> {
                    dialog.dismiss();
                });
                dialog.show();
                // Also reports a separate no-stations screen to the tag manager when the
                // application object is available.
                if(getApplication() != null) {
                    ((CoralApplication)getApplication()).setScreenToTagManager(DataLayer.mapOf(getResources().getString(R.string.screenName), getResources().getString(R.string.no_stations)));
                }
            }
        }
    }
}
