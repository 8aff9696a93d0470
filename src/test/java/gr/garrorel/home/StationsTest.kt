/*
 * Tests the Stations tab and the route planner with Google Play services replaced by the
 * Robolectric shadows at the end of the file: a fixed device position, a location settings check
 * that succeeds, and an address search over places each test adds. Filters and route addresses
 * live in process-wide state flows, which freshProcess resets before each test. The map never
 * renders, so helpers reach into the view models, and by reflection into the fragment and the
 * autocomplete popup, to do what map and suggestion taps would. Assertions read the query of the
 * last stations request the backend recorded.
 */
package gr.garrorel.home

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Looper
import android.widget.AutoCompleteTextView
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.tabs.TabLayout
import gr.garrorel.home.domain.behavior.AppliedFiltersStateFlow
import gr.garrorel.home.domain.behavior.FilteredStationsStateFlow
import gr.garrorel.home.domain.behavior.LocationFilterStateFlow
import gr.garrorel.home.domain.behavior.RouteAddressStateFlow
import gr.garrorel.home.domain.entities.RouteAddress
import gr.garrorel.home.domain.entities.RouteAddressState
import gr.garrorel.home.presentation.tabs.stations.StationsFragment
import gr.garrorel.home.presentation.tabs.stations.StationsViewModel
import gr.garrorel.home.presentation.tabs.stations.destination.DestinationRouteViewModel
import gr.garrorel.home.presentation.tabs.stations.destination.RouteActivity
import gr.garrorel.home.presentation.tabs.stations.details.StationDetailsActivity
import gr.garrorel.home.presentation.tabs.stations.details.StationDetailsPresentation
import gr.garrorel.home.presentation.tabs.stations.filters.FilterPresentation
import gr.garrorel.testing.AppDriver
import gr.garrorel.testing.AppTest
import gr.garrorel.testing.selectCountry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter
import java.util.Locale
import gr.garrorel.card_connection.R as CardR

/**
 * Google Play services (the map, fused location) can't run on this host: the device's position
 * comes from ShadowFusedLocation, addresses from ShadowAddressSearch; the map itself stays empty, so a test
 * does the two things only the map would: tap a pin, and say it has loaded (the route is then drawn on it).
 */
@Config(shadows = [ShadowFusedLocation::class, ShadowLocationSettings::class, ShadowAddressSearch::class])
class StationsTest : AppTest() {

    /** The selections live in process-wide flows: each test starts as a fresh process would. */
    @Before
    fun freshProcess() {
        // Without this reset, filters applied in one test would carry into the next, because these
        // flows outlive the activity.
        AppliedFiltersStateFlow.value = emptySet()
        // copy with three nulls clears the first three constructor parameters of the current value
        // and keeps any others as they are.
        LocationFilterStateFlow.value = LocationFilterStateFlow.value.copy(null, null, null)
        FilteredStationsStateFlow.value = emptyList()
        // Both ends of the route start as the current location, built from the flow's DEFAULT
        // value.
        val here = RouteAddress.CurrentLocation(RouteAddressStateFlow.DEFAULT)
        RouteAddressStateFlow.value = RouteAddressState(here, here)
    }

    @Test
    fun mapTabShowsTheStationsAroundTheDevice() {
        // From this position the map gets two stations back, ids 1001 and 1004, in that order.
        stationsTab(37.963, 23.69)
        assertTrue(app.shows("Stations (2)"))
        // The cluster items published by StationsViewModel are the pins the map would draw.
        assertEquals(listOf(1001L, 1004L), mapViewModel().mapCluster.value!!.stationClusterItemList.map { it.id })
        assertEquals("0", stationsQuery("type"))
    }

    @Test
    fun filtersNarrowTheMapsStationRequest() {
        // Country, region and the Car wash filter are chosen, then done is tapped. The query
        // values are compared in the listed order, and fuels is empty because no fuel was ticked.
        stationsTab().click(R.id.filterMapImageButton)
        choose(R.id.countrySpinner, "Greece")
        choose(R.id.countryRegionSpinner, "Attica")
        tickFilter("Car wash")
        app.click(R.id.filtersDone)
        assertTrue(app.shows("Stations (2)"))
        assertEquals(listOf("1", "1", "-1", "", "11", "gr"), listOf("type", "city", "region", "fuels", "services", "country").map { stationsQuery(it) })
    }

    @Test
    fun cityNarrowsTheMapAndBackDropsTheScreensChanges() {
        stationsTab().click(R.id.filterMapImageButton)
        choose(R.id.countrySpinner, "Greece")
        choose(R.id.countryRegionSpinner, "Attica")
        choose(R.id.citySpinner, "Marousi")
        app.click(R.id.filtersDone)
        assertTrue(app.shows("Stations (1)"))
        // With Marousi chosen, city stays 1 while region goes from -1 to 102, and one station
        // remains.
        assertEquals(listOf("1", "102"), listOf("city", "region").map { stationsQuery(it) })

        app.click(R.id.filterMapImageButton)
        tickFilter("Car wash")
        // Car wash is ticked, but the screen is left with back instead of done; the last stations
        // request still has services empty and region 102.
        app.click(R.id.backButton)
        assertTrue(app.shows("Stations (1)"))
        assertEquals(listOf("", "102"), listOf("services", "region").map { stationsQuery(it) })
    }

    @Test
    fun filtersReopenedWithARegionAndNoCityKeepTheRegion() {
        stationsTab().click(R.id.filterMapImageButton)
        choose(R.id.countrySpinner, "Greece")
        choose(R.id.countryRegionSpinner, "Attica")
        // click returns the driver, so done and reopening the filters chain; the reopened screen
        // must show Attica again and still list that region's cities.
        app.click(R.id.filtersDone).click(R.id.filterMapImageButton)
        assertEquals("Attica", app.find<Spinner>(R.id.countryRegionSpinner).selectedItem.toString())
        val cities = app.find<Spinner>(R.id.citySpinner).adapter
        assertTrue((0 until cities.count).any { cities.getItem(it).toString() == "Marousi" })
    }

    @Test
    fun stationDetailsCallAndMaps() {
        stationsTab()
        tapPin(1001)
        assertTrue(app.activity is StationDetailsActivity && app.shows("Omonia station") && app.shows("12 Pireos St"))
        // The details list holds rows of several types; only the Services rows are kept, and their
        // titles are compared in order, fuels and payment cards alike.
        val rows = (app.find<RecyclerView>(R.id.stationDetailsRecyclerView).adapter as ListAdapter<*, *>).currentList
        assertEquals(listOf("Unleaded 95", "Unleaded 100", "Diesel", "Loyalty card", "Fleet card", "Visa", "Mastercard", "Winbank"),
            rows.filterIsInstance<StationDetailsPresentation.Services>().map { it.fuel.title })

        app.find<android.view.View>(R.id.stationDetailsPhoneTextView).performClick()
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(app.activity).lastRequestedPermission.requestedPermissions.single())
        // The grant is recorded first, so that a later permission check passes; then the
        // activity's result callback runs as if the user had allowed the call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        app.activity.onRequestPermissionsResult(99, arrayOf(Manifest.permission.CALL_PHONE), intArrayOf(PackageManager.PERMISSION_GRANTED))
        app.settle()
        assertTrue(app.shows("Call the station?") && app.shows("2105200100"))
        // The positive button is found by the Material Dialogs library's id and clicked, which
        // starts the call intent read below.
        app.openDialog()!!.findViewById<android.view.View>(com.afollestad.materialdialogs.R.id.md_button_positive)!!.performClick()
        val call = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CALL to "tel:2105200100", call.action to call.dataString)

        app.find<android.view.View>(R.id.navigationLayout).performClick()
        val maps = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // Navigation targets a maps app package with a google.navigation URI that begins with the
        // station's latitude.
        assertEquals("com.google.android.apps.maps", maps.`package`)
        assertTrue(maps.dataString!!.startsWith("google.navigation:q=37.98"))
    }

    @Test
    fun routePlannerFindsTheStationsAlongTheRoute() {
        stationsTab(37.963, 23.69).click(R.id.iv_directions)
        assertTrue(app.activity is RouteActivity)
        pickAddress(R.id.destinationFromEditText, "Omonia Square, Athens", 37.9841, 23.7280)
        pickAddress(R.id.destinationToEditText, "Syntagma Square, Athens", 37.9755, 23.7348)
        app.click(R.id.destinationShowRouteTextView)
        // After both addresses are picked and show route is tapped, mapLoaded does what the map's
        // load callback would, and the route is read from DestinationRouteViewModel.
        val route = mapLoaded()
        assertTrue(app.shows("Omonia Square, Athens") && app.shows("Syntagma Square, Athens"))
        val drawn = route.routePresentation.value!!
        // The drawn route must end at the To address, within 1e-5 degrees, and pass station 1001
        // and no other.
        assertEquals(37.9755, drawn.points.last().latitude, 1e-5)
        assertEquals(23.7348, drawn.points.last().longitude, 1e-5)
        assertEquals(listOf(1001L), drawn.stationList.map { it.id })
        // No dialog shows when stations lie along the route, unlike the next test, where none do.
        assertTrue(app.openDialog() == null)
    }

    @Test
    fun routeAwayFromTheMapsStationsSaysSo() {
        stationsTab().click(R.id.iv_directions)
        pickAddress(R.id.destinationFromEditText, "Glyfada Marina", 37.8600, 23.7530)
        pickAddress(R.id.destinationToEditText, "Vouliagmeni Lake", 37.8075, 23.7850)
        app.click(R.id.destinationShowRouteTextView)
        mapLoaded()
        assertTrue(app.shows("There are no stations along this route."))
    }

    private fun stationsTab(latitude: Double = 37.9838, longitude: Double = 23.7275): AppDriver {
        // The position is set before the tab opens, so the screen's first last-location read
        // returns it.
        ShadowFusedLocation.position = Location("fused").apply { this.latitude = latitude; this.longitude = longitude }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Picking a country leads to welcome; skipping there reaches home signed out, where tab 3
        // is the stations tab.
        selectCountry("gr").click(CardR.id.skipButton)
        app.find<TabLayout>(R.id.homeTabLayout).getTabAt(3)!!.select()
        return app.settle()
    }

    /**
     * Reads one query parameter of the most recent stations request; the !! fails if no stations
     * request was made.
     */
    private fun stationsQuery(name: String) = backend.lastRequest("DataEntities/GetStations")!!.query(name)

    /**
     * The activity's ViewModelProvider returns the screen's instance only if the screen created it
     * in the activity's scope; otherwise a new instance is made, and mapCluster.value!! fails in
     * the callers.
     */
    private fun mapViewModel() = ViewModelProvider(app.activity as AppCompatActivity)[StationsViewModel::class.java]

    /** What the map does on a pin tap (its cluster item listener). */
    private fun tapPin(stationId: Long) {
        // single fails the test unless exactly one pin has this id.
        val pin = mapViewModel().mapCluster.value!!.stationClusterItemList.single { it.id == stationId }
        // A fragment may sit inside another fragment's child manager, so the whole tree is
        // searched, and exactly one StationsFragment must be found.
        val fragment = fragments((app.activity as AppCompatActivity).supportFragmentManager).filterIsInstance<StationsFragment>().single()
        // navigateToStationDetails is reached by reflection, with accessibility forced, and is
        // called with the pin's id and position, as the cluster item listener would call it.
        StationsFragment::class.java.getDeclaredMethod("navigateToStationDetails", Long::class.java, LatLng::class.java)
            .apply { isAccessible = true }.invoke(fragment, pin.id, pin.position)
        app.settle()
    }

    /**
     * Depth first: each fragment is followed by every fragment in its child manager, recursively.
     */
    private fun fragments(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** What the route map does once loaded: asks for the route. */
    private fun mapLoaded(): DestinationRouteViewModel =
        ViewModelProvider(app.activity as AppCompatActivity)[DestinationRouteViewModel::class.java].also { it.presentRoute(); app.settle() }

    private fun choose(spinnerId: Int, title: String) {
        val spinner = app.find<Spinner>(spinnerId)
        // first throws if no entry's text equals the title, so a missing option fails the test
        // before any selection is made.
        spinner.setSelection((0 until spinner.adapter.count).first { spinner.adapter.getItem(it).toString() == title })
        app.settle()
    }

    private fun tickFilter(title: String) {
        val list = app.find<RecyclerView>(R.id.stationFiltersRecyclerView)
        // The filter list mixes Item rows with rows of other types, so the position is looked up
        // among Item rows by title.
        val position = (list.adapter as ListAdapter<*, *>).currentList.indexOfFirst { it is FilterPresentation.Item && it.title == title }
        list.scrollToPosition(position)
        // scrollToPosition only requests a layout; idling the main looper runs it, so a view
        // holder exists at that position before it is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.view.View>(R.id.checkboxLinearLayout)!!.performClick()
        app.settle()
    }

    /** Types the start of an address and taps the one suggestion the search finds. */
    private fun pickAddress(fieldId: Int, line: String, latitude: Double, longitude: Double) {
        // The place is added to the shadow search before typing, so the suggestion query can find
        // it.
        ShadowAddressSearch.places += Address(Locale.ENGLISH).apply { setAddressLine(0, line); this.latitude = latitude; this.longitude = longitude }
        val field = app.find<AutoCompleteTextView>(fieldId)
        // Only the first word is typed, for example Omonia for Omonia Square, Athens, which
        // matches as a prefix in ShadowAddressSearch.
        field.setText(line.substringBefore(" "))
        app.settle()
        assertTrue("suggestions for $line", field.isPopupShowing)
        // The suggestion popup is read from the AutoCompleteTextView's mPopup field by reflection;
        // clicking item 0 takes the first suggestion, which must fill in the whole line.
        val popup = AutoCompleteTextView::class.java.getDeclaredField("mPopup").apply { isAccessible = true }.get(field) as android.widget.ListPopupWindow
        popup.performItemClick(0)
        app.settle()
        assertEquals(line, field.text.toString())
    }
}

/** The device's position, as Google Play services' fused location would give it. */
@Implements(FusedLocationProviderClient::class)
class ShadowFusedLocation {
    /**
     * Returns an already completed task holding the position the test set, or null if none was
     * set.
     */
    @Implementation
    fun getLastLocation(): Task<Location> = Tasks.forResult(position)

    /**
     * Update requests succeed, but the callback is never called, so the screen only sees the last
     * location.
     */
    @Implementation
    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper): Task<Void> = Tasks.forResult(null)

    @Implementation
    fun removeLocationUpdates(callback: LocationCallback): Task<Void> = Tasks.forResult(null)

    companion object {
        // Kept in the companion so that every shadow instance returns the position the test set.
        var position: Location? = null

        // Robolectric calls @Resetter methods between tests, so a position set in one test is
        // cleared before the next.
        @Resetter
        @JvmStatic
        fun reset() {
            position = null
        }
    }
}

/** Location turned on in the device's settings, as Play services' settings check would find it. */
@Implements(SettingsClient::class)
class ShadowLocationSettings {
    @Implementation
    fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> = Tasks.forResult(LocationSettingsResponse())
}

/** The platform geocoder's address search (Robolectric's ShadowGeocoder leaves this form out): the places a test names. */
@Implements(Geocoder::class)
class ShadowAddressSearch {
    @Implementation
    fun getFromLocationName(name: String, maxResults: Int, lowerLeftLatitude: Double, lowerLeftLongitude: Double,
                            upperRightLatitude: Double, upperRightLongitude: Double, listener: Geocoder.GeocodeListener) {
        // Each place's first address line is matched against the name as a case-insensitive
        // prefix, at most maxResults places are passed on, and the listener is called before the
        // method returns; for example, Glyfada finds Glyfada Marina.
        listener.onGeocode(places.filter { it.getAddressLine(0).startsWith(name, ignoreCase = true) }.take(maxResults))
    }

    companion object {
        /**
         * Places build up over a test's pickAddress calls, so a later search also sees earlier
         * places whose lines start with the same text; the resetter empties the list between
         * tests.
         */
        val places = mutableListOf<Address>()

        @Resetter
        @JvmStatic
        fun reset() {
            places.clear()
        }
    }
}
