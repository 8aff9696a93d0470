/*
 * Lets the user pick station filter groups plus an optional city and region, then returns the
 * choice to the calling activity as a result bundle. Loading is a chain: cities are fetched first,
 * then filter groups are fetched unless the caller already passed some, and only when both are
 * present does setAdapterToRecyclerView build the list adapter and fill the city spinner in its
 * header. Choosing a real city fetches that city's regions into the second spinner, and a city and
 * region passed in by the caller are restored once through the shouldSelectRegionId flag. The same
 * string-resource keys are used to read the incoming extras and to write the result, and the
 * string "-1" means no city or region throughout.
 */
package gr.garrorel.shellsmart.activity.stations.filters;

import android.content.Context;
import android.content.Intent;
import android.core.common.utils.common.string.StringUtils;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.tagmanager.DataLayer;

import gr.garrorel.shellsmart.R;
import gr.garrorel.shellsmart.activity.common.BaseActivity;
import gr.garrorel.shellsmart.adapter.stations.filters.MapFiltersRecyclerViewAdapter;
import gr.garrorel.shellsmart.common.application.CoralApplication;
import gr.garrorel.shellsmart.common.utils.preferences.SharedPreferencesUtils;
import gr.garrorel.shellsmart.network.Volley;
import gr.garrorel.shellsmart.network.error.VolleyErrorHelper;
import gr.garrorel.shellsmart.network.parser.filters.FilterGroup;
import gr.garrorel.shellsmart.network.parser.filters.FilterParser;
import gr.garrorel.shellsmart.network.parser.filters.cities.CitiesParser;
import gr.garrorel.shellsmart.network.parser.filters.cities.City;
import gr.garrorel.shellsmart.network.parser.filters.cities.Region;
import gr.garrorel.shellsmart.network.request.GsonRequest;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class StationFiltersActivity extends BaseActivity {

    @BindView(R.id.filtersRecyclerView)
    public RecyclerView filtersRecyclerView;
    @BindView(R.id.toolbar_actionbar)
    public Toolbar mToolBar;
    @BindView(R.id.networkingProgressRelativeLayout)
    public RelativeLayout networkingProgressRelativeLayout;
    @BindView(R.id.emptyTextView)
    AppCompatTextView emptyTextView;
    @BindView(R.id.clearAllTextView)
    AppCompatTextView clearAllTextView;
    /**
     * Header row holding the city and region spinners; it is inflated by initLayout and handed to
     * the recycler adapter, so it must exist before initHeaderLayout and setAdapterToRecyclerView
     * run.
     */
    public View headerLayout;

    private MapFiltersRecyclerViewAdapter mapFiltersRecyclerViewAdapter;

    private AppCompatTextView regionTextView;
    private Spinner citySpinner;
    private Spinner regionSpinner;

    /**
     * Filter groups passed in by the caller; when null or empty, the cities response triggers a
     * separate filters request instead.
     */
    private ArrayList<FilterGroup> filterGroups;
    /**
     * Same list object that setAdapterToCitySpinner grows with two id -1 entries, so indexes taken
     * from the spinner map straight onto it, and its last index is the appended default city.
     */
    private List<City> cities;
    /**
     * Regions of the selected city, taken from the regions response and extended by
     * setAdapterToRegionSpinner in the same way as cities.
     */
    private List<Region> regions;

    /**
     * City and region ids as strings, read from the extras and defaulted to "-1" by getPassData,
     * so later code can compare them without a null check.
     */
    private String cityId;
    private String regionId;

    /**
     * Set only when a passed city id is restored, and cleared by setAdapterToRegionSpinner, so the
     * passed region id is applied to the first region list only and not to later city changes.
     */
    private boolean shouldSelectRegionId;

    /**
     * Modal, non-cancelable progress dialog shown only while a regions request runs; the cities
     * and filters requests use the progress layout instead.
     */
    private MaterialDialog materialDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Butter Knife must bind the views before any init method touches them, and getPassData
        // runs before the first request so the success handlers already know whether filter groups
        // were passed in.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_home_stations_filters);
        ButterKnife.bind(this);
        getPassData();
        initToolBar();
        initLayout();
        initHeaderLayout();
        // The cities action starts the loading chain; each NetworkAction below has an execute that
        // sends a request and an onError that shows the empty state, and both are given to
        // checkNetworkServices.
        checkNetworkServices(getCitiesNetworkAction);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sends a DataLayer map of the screen-name key to the map-filters title through the
        // application's tag-manager helper each time the screen becomes visible.
        CoralApplication.setScreenToTagManager(this, DataLayer
                .mapOf(getResources().getString(R.string.screenName), getResources().getString(R.string.map_filters)));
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
        // A dialog still showing when its activity is destroyed would leak its window, so it is
        // dismissed here and the reference dropped.
        if (materialDialog != null && materialDialog.isShowing()) {
            materialDialog.dismiss();
            materialDialog = null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_map_filters, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
        // Up navigation finishes without calling setResult, so the caller receives RESULT_CANCELED
        // and keeps its previous filters.
        case android.R.id.home:
            finish();
            CoralApplication.setEventsToTagManager(this, getResources().getString(R.string.map),
                    DataLayer.mapOf(getResources().getString(R.string.actionName),
                            getResources().getString(R.string.cancel_filters)));
            break;
        case R.id.action_done:
            // The adapter exists only after both cities and filters have loaded, so pressing done
            // while loading or in the empty state does nothing.
            if (mapFiltersRecyclerViewAdapter != null) {

                CoralApplication.setEventsToTagManager(this, getResources().getString(R.string.map),
                        DataLayer.mapOf(getResources().getString(R.string.actionName),
                                getResources().getString(R.string.apply_filters)));

                Intent returnIntent = new Intent();
                Bundle data = new Bundle();
                data.putParcelableArrayList(getResources().getString(R.string.filters),
                        mapFiltersRecyclerViewAdapter.getSelectedFilteredGroup());

                // An adapter view reports position -1 when nothing is selected or it has no
                // adapter, which covers a region spinner cleared with setAdapter(null); the
                // placeholder entries carry id -1, so both cases return "-1". For example,
                // choosing the second real city in [All, A, B, default] gives position 2 and sends
                // B's id.
                if (citySpinner.getSelectedItemPosition() == -1
                        || cities.get(citySpinner.getSelectedItemPosition()).getiD() == -1) {
                    data.putString(getResources().getString(R.string.city), "-1");
                } else {
                    data.putString(getResources().getString(R.string.city),
                            String.valueOf(cities.get(citySpinner.getSelectedItemPosition()).getiD()));
                }

                if (regionSpinner.getSelectedItemPosition() == -1
                        || regions.get(regionSpinner.getSelectedItemPosition()).getiD() == -1) {
                    data.putString(getResources().getString(R.string.region), "-1");
                } else {
                    data.putString(getResources().getString(R.string.region),
                            String.valueOf(regions.get(regionSpinner.getSelectedItemPosition()).getiD()));
                }

                returnIntent.putExtras(data);
                setResult(RESULT_OK, returnIntent);
                finish();
            }

            break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Get Passed Data from Intent
     */
    public void getPassData() {

        // Extras may be absent when the screen is opened without arguments; then all three fields
        // stay null and the ids fall back to "-1" below.
        Bundle passData = getIntent().getExtras();
        if (passData != null) {
            this.filterGroups = passData.getParcelableArrayList(getResources().getString(R.string.filters));
            this.cityId = passData.getString(getResources().getString(R.string.city));
            this.regionId = passData.getString(getResources().getString(R.string.region));
        }

        if (this.cityId == null) {
            this.cityId = "-1";
        }

        if (this.regionId == null) {
            this.regionId = "-1";
        }
    }

    /**
     * Init Toolbar
     */
    public void initToolBar() {
        // Title, colour and back arrow are applied only when setSupportActionBar produced an
        // action bar.
        setSupportActionBar(mToolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.map_filters_action_bar_title));
            mToolBar.setNavigationIcon(ContextCompat.getDrawable(this, R.mipmap.ic_action_navigation_arrow_back));
            mToolBar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorTextPrimary));
        }
    }

    /**
     * Init Layout Components
     */
    public void initLayout() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        filtersRecyclerView.setLayoutManager(linearLayoutManager);

        clearAllTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing is ignored while the progress layout or the empty text is visible,
                // because the spinners and adapter are not ready then.
                if (networkingProgressRelativeLayout.getVisibility() != View.VISIBLE
                        && emptyTextView.getVisibility() != View.VISIBLE) {
                    CoralApplication.setEventsToTagManager(StationFiltersActivity.this,
                            getResources().getString(R.string.map_filters),
                            DataLayer.mapOf(getResources().getString(R.string.actionName),
                                    getResources().getString(R.string.reset_filters)));
                    if (mapFiltersRecyclerViewAdapter != null) {
                        // Passing false resets the spinners and the adapter in place and keeps the
                        // screen open; only true returns an empty result and finishes.
                        clearAndFinish(false);
                    }
                }
            }
        });

        materialDialog = new MaterialDialog.Builder(StationFiltersActivity.this)
                .content(R.string.loading_progress)
                .progress(true, 0)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .build();

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing the recycler as parent with attachToRoot false gives the header the correct
        // layout params without adding it to the recycler directly.
        headerLayout = inflater.inflate(R.layout.row_map_filters_header, filtersRecyclerView, false);
    }

    public void initHeaderLayout() {

        citySpinner = (Spinner) headerLayout.findViewById(R.id.citySpinner);
        regionSpinner = (Spinner) headerLayout.findViewById(R.id.regionSpinner);
        regionTextView = (AppCompatTextView) headerLayout.findViewById(R.id.regionTextView);
    }

    public void clearSpinners() {
        // The last index of cities is the default entry appended by setAdapterToCitySpinner;
        // clearing the region adapter and hiding both region views restores the no-region state.
        citySpinner.setSelection(cities.size() - 1);
        regionSpinner.setAdapter(null);
        regionTextView.setVisibility(View.GONE);
        regionSpinner.setVisibility(View.GONE);
    }

    /**
     * With true, returns an empty filter list and "-1" for city and region as an OK result, the
     * same keys used by the done action; with false, only clears the on-screen state.
     */
    public void clearAndFinish(boolean clearAndFinish) {
        if (clearAndFinish) {
            Intent returnIntent = new Intent();
            Bundle data = new Bundle();
            data.putParcelableArrayList(getResources().getString(R.string.filters), new ArrayList<FilterGroup>());
            data.putString(getResources().getString(R.string.city), "-1");
            data.putString(getResources().getString(R.string.region), "-1");
            returnIntent.putExtras(data);
            setResult(RESULT_OK, returnIntent);
            finish();
        } else {
            clearSpinners();
            mapFiltersRecyclerViewAdapter.clearAll();
        }
    }

    /**
     * Changes only the text colour of the clear button; clicks are still gated by the visibility
     * checks in initLayout.
     */
    public void setClearEnabled(boolean isClearEnabled) {
        if (isClearEnabled) {
            clearAllTextView.setTextColor(ContextCompat.getColor(this, R.color.txtBlack));
        } else {
            clearAllTextView.setTextColor(ContextCompat.getColor(this, R.color.txtGrayLight));
        }

    }

    /**
     * Set Adapter to City Spinner
     *
     * @param citiesList -> List of cities
     */
    private void setAdapterToCitySpinner(List<City> citiesList) {

        // Nothing is set up for a null or empty list, leaving the city spinner without an adapter.
        if (citiesList == null || citiesList.isEmpty()) {
            return;
        }

        City defaultCity = new City();
        defaultCity.setiD(-1);
        defaultCity.setTitle(getString(R.string.map_filters_row_header_city_default_value));
        // The default city is appended last and an "All" city is put first, both with id -1. For
        // cities [A, B] the list becomes [All, A, B, default], and the count override below hides
        // the default so the spinner shows three rows.
        citiesList.add(defaultCity);

        City allDefault = new City();
        allDefault.setiD(-1);
        allDefault.setTitle(getString(R.string.map_filters_all));
        citiesList.add(0, allDefault);

        ArrayAdapter<City> citySpinnerArrayAdapter = new ArrayAdapter<City>(this, R.layout.row_spinner_item,
                citiesList) {

            @Override
            @NonNull
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                if (position == getCount() || position == 0) {
                    TextView spinnerLabel = (TextView) view.findViewById(R.id.spinnerLabelTextView);
                    spinnerLabel.setText("");
                    // Since getCount is one less than the list size, getItem(getCount()) is the
                    // hidden last entry, so the "All" row at position 0 shows the default city
                    // title as a grey hint with empty text.
                    spinnerLabel.setHint(getItem(getCount()).toString()); // "Hint to be displayed"
                }
                return view;
            }

            @Override
            public int getCount() {
                // Hiding the last entry keeps the default title out of the dropdown while it stays
                // reachable as the hint source.
                return super.getCount() - 1;
            }
        };

        regionSpinner.setVisibility(View.VISIBLE);
        citySpinner.setAdapter(citySpinnerArrayAdapter);
        regionTextView.setVisibility(View.VISIBLE);
        // With no passed city the spinner starts on "All" and the region controls stay hidden and
        // disabled.
        if (StringUtils.isEmptyOrNull(cityId) || cityId.equals("-1")) {
            citySpinner.setSelection(0);
            regionSpinner.setEnabled(false);
            regionSpinner.setVisibility(View.GONE);
            regionTextView.setVisibility(View.GONE);
        } else {

            int position = -1;
            // Long.parseLong throws NumberFormatException for a non-numeric id, so cityId must
            // hold digits here; the loop takes the first entry whose id matches.
            long matchCityId = Long.parseLong(cityId);
            for (int i = 0; i < citiesList.size(); i++) {
                if (matchCityId == citiesList.get(i).getiD()) {
                    position = i;
                    break;
                }
            }
            if (position != -1) {
                // The flag is raised before the selection so the regions load triggered by this
                // city also restores the passed region id; an unmatched id leaves the spinner on
                // its first row.
                shouldSelectRegionId = true;
                citySpinner.setSelection(position);
                CoralApplication.setEventsToTagManager(StationFiltersActivity.this, getResources().getString(R.string.map),
                        DataLayer.mapOf(getResources().getString(R.string.actionName),
                                getResources().getString(R.string.regionFilter) + citiesList.get(position).getTitle()));
            }
        }

        // The listener is attached after the initial selection; AdapterView reports selections
        // from its layout pass, so the restored city still reaches onItemSelected once the spinner
        // is laid out.
        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (position == 0) {
                    regionSpinner.setEnabled(false);
                    regionTextView.setVisibility(View.GONE);
                    regionSpinner.setVisibility(View.GONE);
                }

                // A real city enables clearing and loads its regions; "All" and the default entry
                // (id -1) drop the region adapter instead, which the done action then reports as
                // region "-1".
                if (((City) citySpinner.getSelectedItem()).getiD() != -1) {
                    mapFiltersRecyclerViewAdapter.setIsClearEnabled(true);
                    checkNetworkServices(getRegionsNetworkAction);
                } else {
                    regionSpinner.setAdapter(null);
                    regionTextView.setVisibility(View.GONE);
                    regionSpinner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do Nothing
            }
        });
    }

    /**
     * Set Adapter to Region Spinner
     */
    private void setAdapterToRegionSpinner() {

        // Same scheme as the city list: regions [X, Y] become [All, X, Y, default], and the hidden
        // last entry supplies the hint shown on row 0.
        Region defaultRegion = new Region();
        defaultRegion.setiD(-1);
        defaultRegion.setTitle(getString(R.string.map_filters_row_header_region_default_value));
        regions.add(defaultRegion);

        Region allDefault = new Region();
        allDefault.setiD(-1);
        allDefault.setTitle(getString(R.string.map_filters_all));
        regions.add(0, allDefault);

        ArrayAdapter<Region> regionSpinnerArrayAdapter = new ArrayAdapter<Region>(this, R.layout.row_spinner_item,
                regions) {

            @Override
            @NonNull
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                if (position == getCount() || position == 0) {
                    TextView spinnerLabel = (TextView) view.findViewById(R.id.spinnerLabelTextView);
                    spinnerLabel.setText("");
                    spinnerLabel.setHint(getItem(getCount()).toString()); // "Hint to be displayed"
                }
                return view;
            }

            @Override
            public int getCount() {
                return super.getCount() - 1;
            }
        };

        regionTextView.setVisibility(View.VISIBLE);
        regionSpinner.setVisibility(View.VISIBLE);
        regionSpinner.setAdapter(regionSpinnerArrayAdapter);

        // Restores the passed region only on the first load after a restored city; every other
        // load starts on "All". A non-numeric regionId throws in Long.parseLong below.
        if (shouldSelectRegionId && !StringUtils.isEmptyOrNull(regionId) && !regionId.trim().equalsIgnoreCase("-1")) {
            shouldSelectRegionId = false;
            int position = -1;
            long matchRegionId = Long.parseLong(regionId);
            for (int i = 0; i < regions.size(); i++) {
                if (matchRegionId == regions.get(i).getiD()) {
                    position = i;
                    break;
                }
            }
            if (position != -1) {
                regionSpinner.setSelection(position);
                CoralApplication.setEventsToTagManager(StationFiltersActivity.this, getResources().getString(R.string.map),
                        DataLayer.mapOf(getResources().getString(R.string.actionName),
                                getResources().getString(R.string.cityFilter) + regions.get(position).getTitle()));
            }
        } else {
            regionSpinner.setSelection(0);
        }
    }

    /**
     * Set Adapter To RecyclerView
     *
     * @param filterGroups -> List of filters
     */
    private void setAdapterToRecyclerView(List<FilterGroup> filterGroups) {
        // Both the filter groups and the cities are needed; if either is missing the progress
        // layout is hidden, the empty text shown and no adapter is created, which also keeps done
        // and clear inactive.
        if (filterGroups == null || filterGroups.isEmpty() || cities == null || cities.isEmpty()) {
            networkingProgressRelativeLayout.setVisibility(View.GONE);
            emptyTextView.setVisibility(View.VISIBLE);
            return;
        }
        
        networkingProgressRelativeLayout.setVisibility(View.GONE);
        emptyTextView.setVisibility(View.GONE);
        mapFiltersRecyclerViewAdapter = new MapFiltersRecyclerViewAdapter(
                this,
                filterGroups,
                headerLayout);
        filtersRecyclerView.setAdapter(mapFiltersRecyclerViewAdapter);

        // The city spinner is filled only after the adapter that holds its header row has been
        // created.
        setAdapterToCitySpinner(cities);
    }

    /**
     * Get Cities Network Action
     */
    private NetworkAction getCitiesNetworkAction = new NetworkAction() {

        @Override
        public void execute() {
            networkingProgressRelativeLayout.setVisibility(View.VISIBLE);
            // The {language} placeholder takes the stored language preference and {id} is filled
            // with -1 for the cities list; the regions request uses the same endpoint with the
            // selected city's id.
            String url = "https://webapi.example/MobileApi/DataEntities/GetCities?la={language}&id={id}"
                    .replace("{language}",
                            String.valueOf(SharedPreferencesUtils.getLanguageSelectionPreference(StationFiltersActivity.this)))
                    .replace("{id}", String.valueOf(-1));
            GsonRequest<CitiesParser> request = new GsonRequest<>(url, CitiesParser.class, onSuccessCitiesResponse(),
                    onErrorResponseListener());
            // Volley's DefaultRetryPolicy here allows one retry with backoff multiplier 1.0, so
            // the first attempt times out after 60000 ms and the retry after 120000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(60 * 1000, 1, 1.0f));
            Volley.getInstance(StationFiltersActivity.this).addToRequestQueue(request);
            Timber.d("*****************************************************");
            Timber.d("URL REQUEST: " + request.getUrl());
            Timber.d("*****************************************************");
        }

        @Override
        public void onError() {
            // Shown when the action cannot run; the empty text then blocks the clear button.
            emptyTextView.setVisibility(View.VISIBLE);
            networkingProgressRelativeLayout.setVisibility(View.GONE);
            showErrorSnackBar(R.string.no_internet);
        }
    };

    /**
     * Get Filters Network Action
     */
    private NetworkAction getFiltersNetworkAction = new NetworkAction() {

        @Override
        public void execute() {

            // Reached only from the cities success handler when no filter groups were passed in,
            // so the cities are already stored when its response arrives.
            networkingProgressRelativeLayout.setVisibility(View.VISIBLE);
            String url = "https://webapi.example/MobileApi/DataEntities/GetFilters?la={language}"
                    .replace("{language}",
                            String.valueOf(SharedPreferencesUtils.getLanguageSelectionPreference(StationFiltersActivity.this)));
            GsonRequest<FilterParser> request = new GsonRequest<>(url, FilterParser.class,
                    onSuccessFiltersResponse(), onErrorResponseListener());
            request.setRetryPolicy(new DefaultRetryPolicy(60 * 1000, 1, 1.0f));
            Volley.getInstance(StationFiltersActivity.this).addToRequestQueue(request);
            Timber.d("*****************************************************");
            Timber.d("URL REQUEST: " + request.getUrl());
            Timber.d("*****************************************************");
        }

        @Override
        public void onError() {
            emptyTextView.setVisibility(View.VISIBLE);
            networkingProgressRelativeLayout.setVisibility(View.GONE);
            showErrorSnackBar(R.string.no_internet);
        }
    };

    /**
     * Get Regions Network Action
     */
    private NetworkAction getRegionsNetworkAction = new NetworkAction() {

        @Override
        public void execute() {

            // The modal dialog blocks further spinner changes while the regions request runs;
            // every path of the regions success and error listeners dismisses it.
            materialDialog.show();
            String url = "https://webapi.example/MobileApi/DataEntities/GetCities?la={language}&id={id}"
                    .replace("{language}",
                            String.valueOf(SharedPreferencesUtils.getLanguageSelectionPreference(StationFiltersActivity.this)))
                    .replace("{id}", String.valueOf(((City) citySpinner.getSelectedItem()).getiD()));
            GsonRequest<CitiesParser> request = new GsonRequest<>(url, CitiesParser.class,
                    onSuccessRegionsResponse(), onErrorResponseListener());
            request.setRetryPolicy(new DefaultRetryPolicy(60 * 1000, 1, 1.0f));
            Volley.getInstance(StationFiltersActivity.this).addToRequestQueue(request);
            Timber.d("*****************************************************");
            Timber.d("URL REQUEST: " + request.getUrl());
            Timber.d("*****************************************************");
        }

        @Override
        public void onError() {
            // The dialog was shown by execute, so it is dismissed before falling back to the empty
            // state.
            materialDialog.dismiss();
            emptyTextView.setVisibility(View.VISIBLE);
            networkingProgressRelativeLayout.setVisibility(View.GONE);
            showErrorSnackBar(R.string.no_internet);
        }
    };

    /**
     * Get Cities on Success Response Listener
     *
     * @return -> Response
     */
    Response.Listener<CitiesParser> onSuccessCitiesResponse() {

        return new Response.Listener<CitiesParser>() {

            @Override
            public void onResponse(CitiesParser response) {
                if (response != null) {
                    // Responses that arrive after finish are ignored so no views of a closing
                    // activity are touched.
                    if (!StationFiltersActivity.this.isFinishing()) {
                        if (response.isSuccess() && response.getCities() != null) {
                            cities = response.getCities();
                            // Filter groups passed by the caller skip the filters request and go
                            // straight to building the adapter with the cities just stored.
                            if (filterGroups == null || filterGroups.size() == 0) {
                                checkNetworkServices(getFiltersNetworkAction);
                            } else {
                                setAdapterToRecyclerView(filterGroups);
                            }
                        } else {
                            emptyTextView.setVisibility(View.VISIBLE);
                            networkingProgressRelativeLayout.setVisibility(View.GONE);
                            // A failed or city-less response shows the server's error message and
                            // the empty state instead.
                            showErrorSnackBar(response.getError().getErrorMessage());
                        }
                    } else {
                        Timber.d("Activity is not running ... Do nothing");
                    }
                } else {
                    emptyTextView.setVisibility(View.VISIBLE);
                    networkingProgressRelativeLayout.setVisibility(View.GONE);
                    showErrorSnackBar(R.string.generic_error);
                }
            }
        };
    }

    /**
     * On Success Filters Response Listener
     *
     * @return -> Response
     */
    Response.Listener<FilterParser> onSuccessFiltersResponse() {

        return new Response.Listener<FilterParser>() {

            @Override
            public void onResponse(FilterParser response) {
                if (response != null) {
                    if (!StationFiltersActivity.this.isFinishing()) {
                        if (response.isSuccess() && response.getFilterGroups() != null) {
                            // Cities were stored by the earlier success handler, so
                            // setAdapterToRecyclerView now has both inputs.
                            setAdapterToRecyclerView(response.getFilterGroups());
                        } else {
                            emptyTextView.setVisibility(View.VISIBLE);
                            networkingProgressRelativeLayout.setVisibility(View.GONE);
                            showErrorSnackBar(response.getError().getErrorMessage());
                        }
                    } else {
                        Timber.d("Activity is not running ... Do nothing");
                    }
                } else {
                    emptyTextView.setVisibility(View.VISIBLE);
                    networkingProgressRelativeLayout.setVisibility(View.GONE);
                    showErrorSnackBar(R.string.generic_error);
                }
            }

        };

    }

    /**
     * Get Regions on Success Response Listener
     *
     * @return -> Response
     */
    Response.Listener<CitiesParser> onSuccessRegionsResponse() {

        return new Response.Listener<CitiesParser>() {

            @Override
            public void onResponse(CitiesParser response) {

                // Dismissed before any check so the modal dialog closes on every outcome,
                // including a finishing activity.
                materialDialog.dismiss();
                if (response != null) {
                    if (!StationFiltersActivity.this.isFinishing()) {
                        // Regions are read from the first city in the response; an empty city list
                        // or null regions is treated as a failure.
                        if (response.isSuccess() && response.getCities() != null && !response.getCities().isEmpty()
                                && response.getCities().get(0).getRegions() != null) {
                            regions = response.getCities().get(0).getRegions();
                            // Re-enabled here because choosing "All" or restoring no city disables
                            // the region spinner.
                            regionSpinner.setEnabled(true);
                            setAdapterToRegionSpinner();
                        } else {
                            emptyTextView.setVisibility(View.VISIBLE);
                            networkingProgressRelativeLayout.setVisibility(View.GONE);
                            showErrorSnackBar(response.getError().getErrorMessage());
                        }
                    } else {
                        Timber.d("Activity is not running ... Do nothing");
                    }
                } else {
                    emptyTextView.setVisibility(View.VISIBLE);
                    networkingProgressRelativeLayout.setVisibility(View.GONE);
                    showErrorSnackBar(R.string.generic_error);
                }
            }
        };
    }

    /**
     * Common Error Listener
     *
     * @return -> ErrorListener
     */
    Response.ErrorListener onErrorResponseListener() {

        // Shared by all three requests, so it both dismisses the regions dialog and hides the
        // progress layout; nothing is done once the activity is finishing.
        return new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (!StationFiltersActivity.this.isFinishing()) {
                    if (error != null) {
                        Timber.d(error.toString());
                        // A non-null error is logged and turned into a user message by
                        // VolleyErrorHelper; a null error gets the generic server-down text.
                        showErrorSnackBar(VolleyErrorHelper.getMessage(error, StationFiltersActivity.this));
                    } else {
                        showErrorSnackBar(R.string.generic_server_down);
                    }
                    materialDialog.dismiss();
                    emptyTextView.setVisibility(View.VISIBLE);
                    networkingProgressRelativeLayout.setVisibility(View.GONE);
                }
            }
        };
    }
}
