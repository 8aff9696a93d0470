/*
 * Shows one station's details: a static map preview with a pin, a directions button that opens the
 * maps app, tappable phone numbers that place calls, and a list of station features loaded from a
 * web request. onCreate sets everything up in a fixed order. The station passed in the launching
 * intent drives the map, the directions link, the call guard and the request id. The parsed
 * response then fills a header view and a map of five feature lists, and both are handed to the
 * list adapter, which hides the loading overlay.
 */
package gr.garrorel.shellsmart.activity.stations.details;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.core.common.utils.common.string.StringUtils;
import android.core.common.utils.permissions.Permission;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tagmanager.DataLayer;

import gr.garrorel.shellsmart.R;
import gr.garrorel.shellsmart.activity.common.BasePointsToolbarActivity;
import gr.garrorel.shellsmart.adapter.stations.details.StationsRecyclerViewAdapter;
import gr.garrorel.shellsmart.common.application.CoralApplication;
import gr.garrorel.shellsmart.common.utils.AndroidUtils;
import gr.garrorel.shellsmart.common.utils.preferences.SharedPreferencesUtils;
import gr.garrorel.shellsmart.database.common.StationModel;
import gr.garrorel.shellsmart.network.Volley;
import gr.garrorel.shellsmart.network.error.VolleyErrorHelper;
import gr.garrorel.shellsmart.network.parser.home.stations.Stations;
import gr.garrorel.shellsmart.network.parser.home.stations.details.StationDetailsParser;
import gr.garrorel.shellsmart.network.request.GsonRequest;
import gr.garrorel.shellsmart.ui.textView.UnderlineTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

/**
 * Implements OnMapReadyCallback so the map fragment found in initLayout can hand back its
 * GoogleMap once it is ready.
 */
public class StationDetailsActivity extends BasePointsToolbarActivity implements OnMapReadyCallback {

    /**
     * The Toolbar
     */
    @BindView(R.id.toolbar_actionbar)
    public Toolbar mToolBar;

    /**
     * The RecyclerView for initializing the Stations Header List
     */
    @BindView(R.id.stationRecyclerView)
    public RecyclerView stationRecyclerView;

    /**
     * The Layout for Progress Activity
     */
    @BindView(R.id.networkingProgressRelativeLayout)
    public RelativeLayout networkingProgressRelativeLayout;

    /**
     * The View for holding the inflated stations Header
     */
    public View headerLayout;

    /**
     * The ImageView for holding Directions Info
     */
    public AppCompatImageView mDirectionsImageView;

    /**
     * Contains all details of selected station item
     */
    private Stations currentStations;

    /**
     * HashMap for keeping Stations Details
     */
    private HashMap<Integer, List<StationModel>> stationsDetailsHashMap;


    /* STATION ITEM VIEWS */

    private AppCompatTextView titleStationTextView;

    private AppCompatTextView areaTextView;

    private AppCompatTextView cityTextView;

    private AppCompatTextView postalTextView;

    /**
     * The LinearLayout for phone numbers
     */
    public LinearLayout mPhoneLinearLayout;

    /**
     * The address TextView
     */
    public AppCompatTextView addressΤextView;

    /*
     *
     * OVERRIDE METHODS
     *
     */

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The order matters. ButterKnife.bind can only find views after setContentView.
        // initOpenMaps needs mDirectionsImageView from initLayout. checkNetworkServices runs last,
        // because its response handler uses currentStations from getPassData and the header views
        // built in initLayout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_home_stations_details);
        ButterKnife.bind(this);
        getPassData();
        initToolBar();
        initLayout();
        initOpenMaps();
        initToolbarForPoints();
        checkNetworkServices();
    }

    @Override
    protected void onStart() {
        super.onStart();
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
    public void onMapReady(GoogleMap googleMap) {
        // The map is used as a fixed preview. A null station leaves it unmarked and at its default
        // camera.
        if (googleMap != null) {
            if (currentStations != null) {
                LatLng latLng = new LatLng(currentStations.getLatitude(), currentStations.getLongitude());

                googleMap.addMarker(new MarkerOptions()
                        .position(latLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_pin)));

                // Zoom level 16 centres closely on the station. With every gesture, the compass
                // and the map toolbar turned off, the user cannot pan away, so the directions
                // button is the only way to interact with it.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(currentStations.getLatitude(), currentStations.getLongitude()), 16));
                googleMap.getUiSettings().setAllGesturesEnabled(false);
                googleMap.getUiSettings().setCompassEnabled(false);
                googleMap.getUiSettings().setMapToolbarEnabled(false);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar turns the home-as-up button off, but if a home item is still delivered, it
        // behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /*
     *
     * METHODS
     *
     */


    /**
     * get Data from PassIntent actions
     */
    public void getPassData() {
        // The extras key is a string resource, so the sender must use the same resource. If there
        // are no extras, currentStations is null, and later steps react to that: the map stays
        // bare, no request is sent, and the directions and call actions show the no-internet
        // message.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            currentStations = bundle.getParcelable(getResources().getString(R.string.stationsItem));
        } else {
            currentStations = null;
        }
    }

    /**
     * initialize the Toolbar
     */
    public void initToolBar() {
        // Every built-in display option is turned off except the custom view, so the toolbar shows
        // only custom content, not a title, logo or up arrow.
        setSupportActionBar(mToolBar);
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
     * initLayout
     */
    public void initLayout() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        stationRecyclerView.setLayoutManager(linearLayoutManager);
        stationsDetailsHashMap = new HashMap<>();
        // Passing the RecyclerView as parent with attachToRoot false gives the header correct
        // layout params without adding it to the list directly.
        headerLayout = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_stations_header, stationRecyclerView, false);
        // The cast assumes the layout holds a SupportMapFragment with id map. getMapAsync returns
        // at once and calls onMapReady later.
        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);

        supportMapFragment.getMapAsync(this);
        mDirectionsImageView = (AppCompatImageView) findViewById(R.id.directionsImageView);

        // The title comes from the activity layout. The address, area, city and postal views come
        // from the inflated header, so they are only seen once the adapter shows that header.
        titleStationTextView = (AppCompatTextView) findViewById(R.id.titleStationTextView);
        addressΤextView = (AppCompatTextView) headerLayout.findViewById(R.id.addressΤextView);
        areaTextView = (AppCompatTextView) headerLayout.findViewById(R.id.areaTextView);
        cityTextView = (AppCompatTextView) headerLayout.findViewById(R.id.cityTextView);
        postalTextView = (AppCompatTextView) headerLayout.findViewById(R.id.postalTextView);
    }


    /**
     * Set the json data to User Interface
     */
    public void setDataToUserInterface(StationDetailsParser stationDetailsParser) {
        // Only the parser itself is checked for null. Its response and each string field are read
        // directly, so this runs only after onSuccessStationDetailsResponse has checked isSuccess.
        if (stationDetailsParser != null) {
            addressΤextView.setText(stationDetailsParser.getResponse().getAddress().trim());
            titleStationTextView.setText(stationDetailsParser.getResponse().getTitle().trim());
            areaTextView.setText(stationDetailsParser.getResponse().getRegion().trim());
            cityTextView.setText(stationDetailsParser.getResponse().getCity().trim());
            postalTextView.setText(stationDetailsParser.getResponse().getPostalCode());
        }
    }

    /**
     * Check Internet Service
     */
    public void checkNetworkServices() {
        // The overlay is shown before the request and hidden again by the success, failure or
        // no-station paths. When offline, no request is sent and nothing retries it.
        if (AndroidUtils.isNetworkAvailable(this)) {
            networkingProgressRelativeLayout.setVisibility(View.VISIBLE);
            addGsonStationDetailsRequest();
        } else {
            networkingProgressRelativeLayout.setVisibility(View.GONE);
            showErrorSnackBar(R.string.no_internet);
        }
    }

    /**
     * initiallize Openmap
     */
    public void initOpenMaps() {
        mDirectionsImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The maps app is looked up by package name. If it is missing, a generic error is
                // shown and no browser fallback is tried.
                if (AndroidUtils.isPackageExisted(StationDetailsActivity.this, "com.google.android.apps.maps")) {
                    if (currentStations != null) {
                        try {
                            // The tag event is recorded before the intent starts, so it is counted
                            // even if startActivity then throws.
                            CoralApplication.setEventsToTagManager(StationDetailsActivity.this, getResources().getString(R.string.map), DataLayer.mapOf(getResources().getString(R.string.actionName), getResources().getString(R.string.googleMaps)));
                            // The {lat} and {lon} placeholders in the resource template are filled
                            // with the station's coordinates. For example, latitude 1.5 and
                            // longitude 2.25 replace them with "1.5" and "2.25". setPackage limits
                            // the intent to the maps app, and ActivityNotFoundException is caught
                            // and shown as a generic error.
                            Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                                    Uri.parse(getResources().getString(R.string.langlong_stations).replace("{lat}", String.valueOf(currentStations.getLatitude())).replace("{lon}", String.valueOf(currentStations.getLongitude()))));
                            intent.setPackage("com.google.android.apps.maps");
                            startActivity(intent);
                        } catch (ActivityNotFoundException exception) {
                            showErrorSnackBar(R.string.generic_error);
                        }
                    } else {
                        showErrorSnackBar(R.string.no_internet);
                    }
                } else {
                    showErrorSnackBar(R.string.generic_error);
                }
            }
        });
    }

    /**
     * initiallize phone views
     *
     */
    private void initPhone(StationDetailsParser stationDetailsParser) {
        // mPhoneLinearLayout receives one tappable view per number. The outer phoneLinearLayout
        // holds the whole phone row and is hidden when there is no number.
        mPhoneLinearLayout = (LinearLayout) headerLayout.findViewById(R.id.phoneInnerLinearLayout);
        LinearLayout phoneLinearLayout = (LinearLayout) headerLayout.findViewById(R.id.phoneLinearLayout);

        if (stationDetailsParser != null && stationDetailsParser.getResponse() != null && !StringUtils.isEmptyOrNull(stationDetailsParser.getResponse().getPhoneNumber())) {
            // A comma splits the field into several numbers. For "A, B" the split gives "A" and "
            // B", and trimming gives two views showing "A" and "B". Any empty piece, such as from
            // a trailing comma, still gets its own empty view.
            if (stationDetailsParser.getResponse().getPhoneNumber().contains(",")) {
                String[] phoneNumbersArray = stationDetailsParser.getResponse().getPhoneNumber().split(",");
                List<String> phoneNumbers = Arrays.asList(phoneNumbersArray);
                for (int x = 0; x < phoneNumbers.size(); x++) {
                    UnderlineTextView phoneTextView = new UnderlineTextView(this);
                    // The shown text and the tag are both trimmed. The call uses the tag.
                    phoneTextView.setText(phoneNumbers.get(x).trim());
                    phoneTextView.setTextColor(ContextCompat.getColor(this, R.color.txtBlue));
                    phoneTextView.setClickable(true);
                    phoneTextView.setOnClickListener(onPhoneClickListener);
                    // onPhoneClickListener reads the number from this tag, not from the shown
                    // text.
                    phoneTextView.setTag(phoneNumbers.get(x).trim());
                    mPhoneLinearLayout.addView(phoneTextView);
                }
            } else {
                // A field without a comma gives exactly one view. Its text is trimmed, but its tag
                // holds the raw field value.
                UnderlineTextView phoneTextView = new UnderlineTextView(this);
                phoneTextView.setText(stationDetailsParser.getResponse().getPhoneNumber().trim());
                phoneTextView.setTextColor(ContextCompat.getColor(this, R.color.txtBlue));
                phoneTextView.setClickable(true);
                phoneTextView.setOnClickListener(onPhoneClickListener);
                phoneTextView.setTag(stationDetailsParser.getResponse().getPhoneNumber());
                mPhoneLinearLayout.addView(phoneTextView);
            }
        } else {
            phoneLinearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Phone Click Listener, for Making a Call
     */
    public View.OnClickListener onPhoneClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The cast expects a String tag. initPhone sets one on every view it wires to this
            // listener.
            String phoneNumber = (String) v.getTag();
            tryPhoneCall(phoneNumber);
        }
    };

    /**
     * Try to make a Call
     *
     * @param phoneNumber
     *         The phone Number
     */
    private void tryPhoneCall(String phoneNumber) {
        // A null station shows the no-internet message, as in the directions button. With the
        // CALL_PHONE permission granted and a telephone available, makeCall runs. Without a
        // telephone, the tap does nothing.
        if (currentStations != null) {
            if (Permission.checkCallServicesPermission(this)) {
                if (AndroidUtils.hasTelephone(this)) {
                    makeCall(phoneNumber);
                }
            } else {
                // Asks for CALL_PHONE with request code 10. This method does not call makeCall
                // afterwards, so the tap that triggered the request places no call.
                ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.CALL_PHONE }, 10);
            }
        } else {
            showErrorSnackBar(R.string.no_internet);
        }
    }

    /**
     * Make a Call
     *
     * @param phoneNumber
     *         The phone number
     */
    private void makeCall(final String phoneNumber) {
        // Record to tag Manager
        CoralApplication.setEventsToTagManager(StationDetailsActivity.this, getResources().getString(R.string.map), DataLayer.mapOf(getResources().getString(R.string.actionName), getResources().getString(R.string.callStation)));
        new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.help_communication_dialog_Title))
                .titleColor(ContextCompat.getColor(this, android.R.color.black))
                .content(phoneNumber)
                .backgroundColor(ContextCompat.getColor(this, android.R.color.white))
                .contentColor(ContextCompat.getColor(this, android.R.color.black))
                .positiveText(getResources().getString(android.R.string.ok))
                .negativeText(getResources().getString(android.R.string.cancel))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // ACTION_CALL dials right away rather than opening the dialer, which is
                        // why tryPhoneCall checks CALL_PHONE first. The number is appended to the
                        // string resource prefix to form the call URI.
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        callIntent.setData(Uri.parse(getResources().getString(R.string.prefix) + phoneNumber));
                        startActivity(callIntent);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * add Station Details HashMap
     *
     */
    public void addStationsHashMapDetails(StationDetailsParser stationDetailsParser) {
        // Each of the five lists keeps the response order. Indexed add at position fuels works
        // because it always equals the current list size. For example, 3 fuels and 0 services give
        // key 0 a list of 3 models and key 1 an empty list, so every key is present even when its
        // list is empty.
        if (stationDetailsParser != null && stationDetailsParser.getResponse() != null) {
            int index = 0;
            List<StationModel> fuelStations = new ArrayList<>();
            for (int fuels = 0; fuels < stationDetailsParser.getResponse().getFuels().size(); fuels++) {
                fuelStations.add(fuels, new StationModel(stationDetailsParser.getResponse().getFuels().get(fuels).getId(), stationDetailsParser.getResponse().getFuels().get(fuels).getTitle(), stationDetailsParser.getResponse().getFuels().get(fuels).getPath()));
            }
            stationsDetailsHashMap.put(index, fuelStations);
            index++;

            List<StationModel> services = new ArrayList<>();
            for (int fuels = 0; fuels < stationDetailsParser.getResponse().getServices().size(); fuels++) {
                services.add(fuels, new StationModel(stationDetailsParser.getResponse().getServices().get(fuels).getId(), stationDetailsParser.getResponse().getServices().get(fuels).getTitle(), stationDetailsParser.getResponse().getServices().get(fuels).getPath()));
            }
            stationsDetailsHashMap.put(index, services);
            index++;

            List<StationModel> loyaltyCards = new ArrayList<>();
            for (int fuels = 0; fuels < stationDetailsParser.getResponse().getLoyaltyCards().size(); fuels++) {
                loyaltyCards.add(fuels, new StationModel(stationDetailsParser.getResponse().getLoyaltyCards().get(fuels).getId(), stationDetailsParser.getResponse().getLoyaltyCards().get(fuels).getTitle(), stationDetailsParser.getResponse().getLoyaltyCards().get(fuels).getPath()));
            }
            stationsDetailsHashMap.put(index, loyaltyCards);
            index++;

            List<StationModel> creditCards = new ArrayList<>();
            for (int fuels = 0; fuels < stationDetailsParser.getResponse().getCreditCards().size(); fuels++) {
                creditCards.add(fuels, new StationModel(stationDetailsParser.getResponse().getCreditCards().get(fuels).getId(), stationDetailsParser.getResponse().getCreditCards().get(fuels).getTitle(), stationDetailsParser.getResponse().getCreditCards().get(fuels).getPath()));
            }
            stationsDetailsHashMap.put(index, creditCards);
            index++;

            List<StationModel> bankSchemes = new ArrayList<>();
            for (int fuels = 0; fuels < stationDetailsParser.getResponse().getBankSchemes().size(); fuels++) {
                bankSchemes.add(fuels, new StationModel(stationDetailsParser.getResponse().getBankSchemes().get(fuels).getId(), stationDetailsParser.getResponse().getBankSchemes().get(fuels).getTitle(), stationDetailsParser.getResponse().getBankSchemes().get(fuels).getPath()));
            }
            stationsDetailsHashMap.put(index, bankSchemes);
        }
    }

    /**
     * Add the Single Default Retry Policy to Gson Request For Making Calls to Json
     */
    public void addGsonStationDetailsRequest() {
        if (currentStations != null) {
            // The language preference and station id replace the {language} and {id} placeholders
            // in the endpoint URL.
            String urlString = "https://api.fuelapp.example/MobileApi/DataEntities/GetStationByID?la={language}&id={id}".replace("{language}", String.valueOf(SharedPreferencesUtils.getLanguageSelectionPreference(this))).replace("{id}", String.valueOf(currentStations.getId()));

            // Default Retry Policy
            GsonRequest<StationDetailsParser> gsonDefaultRetryRequest = new GsonRequest<>(urlString, StationDetailsParser.class, onSuccessStationDetailsResponse(), onErrorResponseListener());
            // DefaultRetryPolicy(60000, 1, 1.0f) allows one retry. The first attempt times out
            // after 60000 ms, and the backoff multiplier raises the retry's timeout to 60000 +
            // 60000 × 1.0 = 120000 ms before the error listener fires.
            gsonDefaultRetryRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
            // Requests go through the shared Volley queue from Volley.getInstance, and the
            // listeners below receive the parsed StationDetailsParser.
            Volley.getInstance(this).addToRequestQueue(gsonDefaultRetryRequest);
            Timber.d("*****************************************************");
            Timber.d("URL REQUEST: " + gsonDefaultRetryRequest.getUrl());
            Timber.d("*****************************************************");
        } else {
            networkingProgressRelativeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * <p>The finished listener response with success</p>
     * <p>If we have response null, or the activity is finishing,
     * then we hide the progress
     * <p>If response is not null and the server status for response is success
     * then the application proceed.
     *
     * @return Response.Listener<StationDetailsParser>
     */
    Response.Listener<StationDetailsParser> onSuccessStationDetailsResponse() {
        return new Response.Listener<StationDetailsParser>() {
            @Override
            public void onResponse(StationDetailsParser response) {
                // The steps run in this order: the feature map and the header views must be filled
                // before setAdapterToRecyclerView hands both to a new adapter, which also hides
                // the overlay. A null, unsuccessful or late response only hides the overlay and
                // leaves the screen empty.
                if (response != null && !isFinishing() && response.isSuccess()) {
                    // add station Details HashMap
                    addStationsHashMapDetails(response);

                    // initiallize phone views
                    initPhone(response);

                    // set the Data to User Interface
                    setDataToUserInterface(response);

                    // set the Data to Adapter
                    setAdapterToRecyclerView();

                    // Tag Manager screen
                    CoralApplication.setScreenToTagManager(StationDetailsActivity.this, DataLayer.mapOf(getResources().getString(R.string.screenName), getResources().getString(R.string.map_details) + " - " + response.getResponse().getRegion() + " - " + response.getResponse().getTitle()));
                } else {
                    Timber.d("Activity is not running ... We not refresh the database");
                    networkingProgressRelativeLayout.setVisibility(View.GONE);
                }
            }
        };
    }

    /**
     * <p>The response listener with error</p>
     * <p>If we have an error null
     * then we show user an appropriate message
     *
     * @return Response.ErrorListener
     */
    Response.ErrorListener onErrorResponseListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Once the activity is finishing, nothing is touched. Otherwise the error is
                // turned into a message by VolleyErrorHelper, and a null error falls back to the
                // server-down text.
                if (!isFinishing()) {
                    if (error != null) {
                        Timber.e(error.toString());
                        showErrorSnackBar(VolleyErrorHelper.getMessage(error, StationDetailsActivity.this));
                    } else {
                        showErrorSnackBar(R.string.generic_server_down);
                    }
                    // we hide the Progress
                    networkingProgressRelativeLayout.setVisibility(View.GONE);
                }
            }
        };
    }

    /**
     * Set The Adapter to RecyclerView
     */
    public void setAdapterToRecyclerView() {
        // A new adapter is built for each call, from the current header and feature map, so it
        // reflects whatever the latest response wrote into them.
        StationsRecyclerViewAdapter mainMenuRecyclerViewAdapter = new StationsRecyclerViewAdapter(StationDetailsActivity.this, headerLayout, stationsDetailsHashMap);
        stationRecyclerView.setAdapter(mainMenuRecyclerViewAdapter);
        networkingProgressRelativeLayout.setVisibility(View.GONE);
    }
}
