/*
 * Hosts a Google map tab that shows station clusters and moves the camera in response to LiveData
 * from a shared StationsViewModel. The location flow has several steps. A permission request
 * starts when the tab becomes visible or the location button is tapped. If every permission is
 * granted, the my-location layer is turned on and the view model is asked to focus. If the view
 * model reports missing location settings with a resolvable exception, the system resolution
 * screen is launched, and any result other than cancel requests permissions again. The map arrives
 * asynchronously, so googleMap and clusterManager stay null until that callback runs, and every
 * map update uses safe calls.
 */
package gr.garrorel.home.presentation.tabs.stations

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterManager
import gr.garrorel.common.extensions.clearAndSingle
import gr.garrorel.home.R
import gr.garrorel.home.databinding.FragmentStationsBinding
import gr.garrorel.home.di.homeKoinModule
import gr.garrorel.home.domain.entities.Location
import gr.garrorel.home.presentation.HomeFragmentDirections
import gr.garrorel.home.presentation.ViewPagerFragmentVisibility
import gr.garrorel.home.presentation.tabs.stations.destination.RouteActivity
import gr.garrorel.home.presentation.tabs.stations.details.StationDetailsActivity
import gr.garrorel.shellsmart.R as AppR
import gr.garrorel.shellsmart.logEventToFirebase
import gr.garrorel.shellsmart.logScreenToFirebase
import gr.garrorel.shellsmart.framework.base.BaseKoinFragment
import gr.garrorel.string_resolver.getStringOrDefault
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class StationsFragment :
    BaseKoinFragment<FragmentStationsBinding>(homeKoinModule), ViewPagerFragmentVisibility {

    /**
     * Koin's sharedViewModel scopes this view model to the host activity rather than to this
     * fragment.
     */
    private val viewModel: StationsViewModel by sharedViewModel()
    private val navController by lazy { findNavController() }

    private val locationPermissionsArray =
        arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    private var activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>? = null
    private var isEnabledCurrentLocation = false
    private var googleMap: GoogleMap? = null
    private var clusterManager: ClusterManager<StationClusterItem>? = null

    override fun inflateViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ) =
        FragmentStationsBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both launchers must be registered in onCreate, because the Activity Result API rejects
        // registration after the fragment has started.
        permissionLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions()
            ) {
                // Fine and coarse access must both be granted: a result of FINE=false, COARSE=true
                // stops here and leaves the location layer off.
                if (it.values.any { allowed -> !allowed }) return@registerForActivityResult

                // Turning on the my-location layer needs a granted permission. If the map is not
                // ready yet, the safe call skips this step, but focusing still goes ahead.
                googleMap?.isMyLocationEnabled = true
                focusCurrentLocation()
            }

        // This runs after the location-settings resolution screen closes; RESULT_OK or any other
        // non-cancel code reruns the permission request and asks the view model to present the
        // user's location.
        activityResultLauncher =
            getActivityResultLauncher {
                permissionLauncher?.launch(locationPermissionsArray)
                viewModel.presentUserLocation()
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Filter observation runs only between onResume and onPause, so the two calls must stay
        // paired.
        viewModel.observeFilters()
    }

    override fun onPause() {
        super.onPause()
        viewModel.cancelObservationFilters()
    }

    private fun getActivityResultLauncher(action: () -> Unit): ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode != Activity.RESULT_CANCELED) {
                action()
            }
        }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // The screen is logged on every call, whether menuVisible is true or false.
        logScreenToFirebase(R.string.home_stations_map_screen)
    }

    override fun setVisibility(isVisible: Boolean) {

        if (isVisible) {
            // Each time the tab becomes visible, the permissions are requested again; when they
            // are already granted, the callback above enables location and refocuses.
            permissionLauncher?.launch(locationPermissionsArray)
        }
    }

    private fun setupViews() {
        // The layout must contain a SupportMapFragment with id map, or this cast throws.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync {
            googleMap = it
            // The map is configured before the cluster manager is created; any view model updates
            // that arrive earlier find googleMap still null.
            setupMap()
            setupClusterManager()
        }

        binding.currentLocationImageButton.setOnClickListener {
            logEventToFirebase(
                R.string.home_stations_map_screen,
                R.string.home_stations_map_screen_show_current_location
            )
            permissionLauncher?.launch(locationPermissionsArray)
        }

        binding.filterMapImageButton.setOnClickListener { navigateToFilters() }
    }

    private fun focusCurrentLocation() {
        viewModel.focusCurrentLocation()
        isEnabledCurrentLocation = true

    }

    private fun setupMap() {
        googleMap?.let { map ->
            map.mapType = GoogleMap.MAP_TYPE_NORMAL
            map.uiSettings.apply {
                isZoomControlsEnabled = false
                isCompassEnabled = false
                isMyLocationButtonEnabled = false
                isRotateGesturesEnabled = true
                isScrollGesturesEnabled = true
                isTiltGesturesEnabled = true
                isZoomGesturesEnabled = true
            }
            // This fixed starting view at zoom 16 stays until a user location or a focused cluster
            // update moves the camera.
            map.moveCamera(
                CameraUpdateFactory.newLatLngZoom(LatLng(38.073218, 23.813006), 16f)
            )

        }
    }

    private fun setupClusterManager() {
        clusterManager = ClusterManager(context, googleMap)
        if (googleMap != null)
            // A renderer is attached only when a map exists. Its animation is turned off, so
            // markers jump straight to their new positions on each re-cluster.
            clusterManager?.renderer =
                StationsRenderer(requireContext(), googleMap!!, clusterManager!!).apply {
                    setAnimation(false)
                }
    }

    private fun observeViewModel() {
        viewModel.apply {
            // Null error values are ignored, so clearing the error in the view model shows
            // nothing.
            errorMessage.observe(viewLifecycleOwner) { it?.let { message -> showSnackbarMessage(message) } }
            loading.observe(viewLifecycleOwner) { toggleLoader(it) }
            hasFilters.observe(viewLifecycleOwner) { updateFilterIcon(it) }
            userLocationWithFocus.observe(viewLifecycleOwner) { updateUserLocationWithFocus(it) }
            missingLocationSettings.observe(viewLifecycleOwner) {
                showMissingLocationSettingsDialog(
                    it
                )
            }
            mapCluster.observe(viewLifecycleOwner) { updateMapClusters(it) }
        }
    }

    private fun updateFilterIcon(hasFilters: Boolean) {
        binding.filterMapImageButton.setImageResource(
            if (hasFilters) AppR.mipmap.ic_filter_active
            else AppR.drawable.ic_filter_inactive
        )
    }

    private fun updateMapClusters(mapCluster: MapCluster) {
        // The coroutine is tied to the view lifecycle, so an update that arrives while the view is
        // being destroyed is cancelled.
        viewLifecycleOwner.lifecycleScope.launch {
            updateTitle(mapCluster.stationClusterItemList.size)
            updateGoogleMapCluster(mapCluster)
            updateDirectionsButton(mapCluster.stationClusterItemList.isEmpty())
            binding.apply {
                // The button is always enabled; for an empty list, the directions update removes
                // its click listener instead.
                ivDirections.isEnabled = true
            }
        }
    }

    private fun updateTitle(stationClusterItemListSize: Int) {
        binding.apply {
            // The label is followed by the item count, so 12 stations give "label (12)"; the local
            // string resource is the fallback passed to getStringOrDefault.
            titleTextView.text =
                "${getStringOrDefault("map_details_shell_stations", R.string.map_details_shell_stations)} ($stationClusterItemListSize)"
        }
    }

    private fun updateDirectionsButton(stationClusterIsEmpty: Boolean) {
        binding.apply {
            ivDirections.setImageResource(
                if (stationClusterIsEmpty)
                    AppR.drawable.ic_route_planer_inactive
                else
                    AppR.drawable.ic_route_planer
            )
            if (!stationClusterIsEmpty) {
                ivDirections.setOnClickListener { navigateToDestinationRoute() }
            } else {
                ivDirections.setOnClickListener(null)
            }
        }
    }

    private fun updateGoogleMapCluster(mapCluster: MapCluster) {
        // The cluster manager handles camera-idle events, which re-cluster at the new zoom, and
        // marker clicks; these listeners are set again on every update.
        googleMap?.setOnCameraIdleListener(clusterManager)

        googleMap?.setOnMarkerClickListener(clusterManager)

        clusterManager?.apply {
            // The items are cleared first, so each emission replaces the markers instead of adding
            // to them.
            clearItems()

            addItems(mapCluster.stationClusterItemList)

            setOnClusterItemClickListener { stationClusterItems ->
                navigateToStationDetails(
                    stationClusterItems.id,
                    stationClusterItems.position
                )
                // Returning false leaves the click unconsumed, so the map's default marker
                // handling still runs.
                false
            }
            // cluster() is needed for the added items to be drawn.
            cluster()
        }

        // The camera moves only when the update asks for focus and has bounds. It fits the bounds
        // with 100 px padding over a 2000 ms animation.
        if (mapCluster.focus) {
            mapCluster.collectionBounds?.let { collectionBounds ->
                googleMap?.animateCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        collectionBounds,
                        100
                    ),
                    2000,
                    null
                )
            }
        }
    }

    private fun updateDirectionsImageResource(directionsImageResource: Int) {
        binding.ivDirections.setImageResource(directionsImageResource)
    }

    private fun updateUserLocationWithFocus(location: Location?) {
        location?.let { locationUpdated ->
            val latLng = LatLng(locationUpdated.latitude, locationUpdated.longitude)
            // Zoom 14 shows a wider area than the starting zoom of 16.
            googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14f))
        }
    }

    private fun toggleLoader(shouldShow: Boolean) {
        binding.stationFiltersProgressBar.isVisible = shouldShow
    }

    private fun showMissingLocationSettingsDialog(exception: Exception?) {
        // The current-location flag is reset on every settings failure. A null or non-resolvable
        // exception then returns, so no resolution screen appears.
        isEnabledCurrentLocation = false
        if (exception !is ResolvableApiException) return
        try {
            val intent = IntentSenderRequest.Builder(exception.resolution).build()
            // The settings resolution result is handled by the launcher registered in onCreate.
            activityResultLauncher?.launch(intent)
        } catch (_: IntentSender.SendIntentException) {
        }
    }

    private fun navigateToFilters() {
        navController.navigate(HomeFragmentDirections.homeToStationFilters())
    }

    private fun navigateToStationDetails(
        stationId: Long,
        stationLatLng: LatLng
    ) {
        viewLifecycleOwner.lifecycleScope.launch {
            // The details screen opens after a 300 ms delay. Because it runs in the view lifecycle
            // scope, destroying the view during the delay cancels the launch.
            delay(300)
            val intent = Intent(requireContext(), StationDetailsActivity::class.java).apply {
                putExtra("stationId", stationId)
                putExtra(
                    "stationLatitude",
                    stationLatLng.latitude.toFloat()
                )
                putExtra(
                    "stationLongitude",
                    stationLatLng.longitude.toFloat()
                )
            }
            startActivity(intent.clearAndSingle())
        }
    }

    private fun navigateToDestinationRoute() {
        startActivity(Intent(requireContext(), RouteActivity::class.java).clearAndSingle())
    }
}
