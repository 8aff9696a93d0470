/*
 * Shows a planned route on a Google map with station pins, and opens a station's details when its
 * pin is tapped. On view creation it fills the toolbar once from the current RouteAddressStateFlow
 * value, registers the location permission launcher, and requests the map asynchronously. When the
 * map is ready it asks for location permissions, and once the map has loaded it calls presentRoute
 * on the shared DestinationRouteViewModel. That model's LiveData then drive the loading dialog,
 * the no-stations dialog, the drawn route and the camera. The map and both dialogs are held in
 * fields, and the dialogs are dismissed and cleared in onDestroyView.
 */
package gr.garrorel.home.presentation.tabs.stations.destination.map

import android.Manifest
import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions

import gr.garrorel.core.framework.views.RemoteStringTextView
import gr.garrorel.home.R
import gr.garrorel.home.databinding.FragmentRouteMapBinding
import gr.garrorel.home.domain.behavior.RouteAddressStateFlow
import gr.garrorel.home.domain.entities.RouteAddress
import gr.garrorel.home.domain.entities.Station
import gr.garrorel.home.presentation.tabs.stations.destination.DestinationRouteViewModel
import gr.garrorel.home.presentation.tabs.stations.destination.route.RouteBounds
import gr.garrorel.shellsmart.logScreenToFirebase
import gr.garrorel.shellsmart.framework.base.BaseFragment
import gr.garrorel.string_resolver.getStringOrDefault

import kotlinx.coroutines.runBlocking

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class RouteMapFragment : BaseFragment<FragmentRouteMapBinding>() {

    /**
     * Stays null until the getMapAsync callback runs, and every map update goes through a safe
     * call, so a route or bounds value emitted before then draws nothing.
     */
    private var googleMap: GoogleMap? = null
    private var progressDialog: ProgressDialog? = null
    private var noStationsInRouteDialog: MaterialDialog? = null
    /**
     * Assigned in setupPermissionLauncher, which onViewCreated runs before setupMap, so it is set
     * by the time setupMaps launches it.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>

    /**
     * Koin's sharedViewModel scopes this model to the host activity rather than to this fragment.
     */
    private val viewModel: DestinationRouteViewModel by sharedViewModel()
    /**
     * Lazy, so findNavController is only looked up on the first marker tap, when the fragment is
     * attached.
     */
    private val navController: NavController by lazy { findNavController() }
    private val locationPermissionsArray =
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRouteMapBinding {
        return FragmentRouteMapBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupPermissionLauncher()
        setupMap()
        observeViewModel()
    }

    override fun onResume() {
        logScreenToFirebase(R.string.home_route_selected_screen)
        super.onResume()
    }

    /**
     * Both dialogs are tied to the fragment's context, so they are closed and dropped here and no
     * dialog window outlives the view.
     */
    override fun onDestroyView() {
        progressDialog?.dismiss()
        progressDialog = null
        noStationsInRouteDialog?.dismiss()
        noStationsInRouteDialog = null
        super.onDestroyView()
    }

    private fun setupPermissionLauncher() {
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val allPermissionsGranted = result.values.all { it }
            if (allPermissionsGranted) {
                googleMap?.isMyLocationEnabled = true
            }
        }
    }

    private fun setupToolbar() {
        // A single snapshot of the addresses; later changes to the flow do not refresh the
        // toolbar.
        val routeAddressState = RouteAddressStateFlow.value

        // Set up the from location
        val fromAddress = when (val from = routeAddressState.from) {
            is RouteAddress.CurrentLocation -> runBlocking {
                getStringOrDefault("btn_current_location", R.string.station_route_current_location)
            }
            is RouteAddress.Location -> from.name
        }

        // Set up the to location
        val toAddress =
            when (val to = routeAddressState.to) {
                is RouteAddress.CurrentLocation -> runBlocking {
                    getStringOrDefault("btn_current_location", R.string.station_route_current_location)
                }
                is RouteAddress.Location -> to.name
            }

        runBlocking {
            binding.routeMapToolbar.apply {
                routeMapFromValueTextView.text = fromAddress
                routeMapToValueTextView.text = toAddress
            }
        }

        (activity as? AppCompatActivity)?.setSupportActionBar(binding.routeMapToolbar.root)

        (activity as? AppCompatActivity)?.supportActionBar?.apply {
            // The title is hidden because the from and to text views take its place, leaving just
            // the up arrow.
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
    }

    /**
     * The layout must host a SupportMapFragment with id routeMap, because the non-null cast fails
     * otherwise.
     */
    private fun setupMap() {
        (childFragmentManager.findFragmentById(R.id.routeMap) as SupportMapFragment).getMapAsync(::setupMaps)
    }

    private fun setupMaps(googleMap: GoogleMap?) {
        this.googleMap = googleMap
        googleMap?.let {
            googleMap.uiSettings.apply {
                isZoomControlsEnabled = false
                isCompassEnabled = false
                isMyLocationButtonEnabled = false
                isRotateGesturesEnabled = true
                isScrollGesturesEnabled = true
                isTiltGesturesEnabled = true
                isZoomGesturesEnabled = true
            }
            googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL

            // Requested only once a map exists, so the permission callback always finds googleMap
            // set.
            permissionLauncher.launch(locationPermissionsArray)

            // Only station pins carry a Station tag (set in updateRoute). Other markers, such as
            // the route end marker, return false and keep the map's default click handling.
            googleMap.setOnMarkerClickListener { marker ->
                val station = marker.tag as? Station ?: return@setOnMarkerClickListener false
                navigateToStationDetails(station)
                true
            }

            // Presenting the route only after the map has loaded means the bounds camera update in
            // updateCameraRouteBounds runs against a map that already has its size.
            it.setOnMapLoadedCallback {
                viewModel.presentRoute()
            }
        }
    }

    private fun observeViewModel() {
        viewModel.apply {
            routeLoading.observe(viewLifecycleOwner, ::toggleLoader)
            hasStations.observe(viewLifecycleOwner, ::showNoRouteDialog)
            routePresentation.observe(viewLifecycleOwner, ::updateRoute)
            routeStartingPoint.observe(viewLifecycleOwner, ::updateCameraRouteBounds)
        }
    }

    private fun showNoRouteDialog(hasStations: Boolean) {
        if (!hasStations) {
            logScreenToFirebase(R.string.home_route_selected_no_stations_screen)
            // Any earlier dialog is dismissed first, so repeated false emissions leave a single
            // dialog on screen.
            noStationsInRouteDialog?.dismiss()
            noStationsInRouteDialog =
                MaterialDialog(requireContext())
                    .customView(R.layout.dialog_route_no_stations)
                    .also { materialDialog ->
                        materialDialog.getCustomView().findViewById<RemoteStringTextView>(R.id.routeStationsNotFoundContinueTextView)
                            .setOnClickListener {
                                materialDialog.dismiss()
                            }
                        materialDialog.show()
                    }
        } else {
            // A later true value closes a dialog that is still showing.
            noStationsInRouteDialog?.dismiss()
        }
    }

    private fun toggleLoader(shouldShow: Boolean) {
        if (shouldShow) {
            // Closes any current loader before making a new one, so two true values in a row do
            // not stack dialogs.
            progressDialog?.dismiss()
            ProgressDialog(requireContext()).also { progressDialog ->
                this.progressDialog = progressDialog
                progressDialog.setMessage(getString(R.string.station_route_map_loading))
                progressDialog.isIndeterminate = true
                progressDialog.show()
            }
        } else {
            progressDialog?.dismiss()
        }
    }

    private fun updateRoute(routePresentation: RoutePresentation) {
        googleMap?.apply {
            // Each station becomes a pin tagged with its Station, which the marker click listener
            // reads back.
            routePresentation.stationList.forEach { station ->
                addMarker(
                    MarkerOptions()
                        .position(LatLng(station.location.latitude, station.location.longitude))
                        .icon(BitmapDescriptorFactory.fromResource(gr.garrorel.shellsmart.R.mipmap.ic_map_pin))
                )?.tag = station
            }

            // Both polylines get the same point list and differ only in their line options.
            addPolyline(routePresentation.lineOut).points = routePresentation.points
            addPolyline(routePresentation.lineIn).points = routePresentation.points
            // The circle and end marker are optional and are skipped when the presentation leaves
            // them null.
            routePresentation.circleOptions?.let { addCircle(it) }
            routePresentation.endRouteMarkerOptions?.let { addMarker(it) }
        }
    }

    private fun updateCameraRouteBounds(routeBounds: RouteBounds) {
        googleMap?.let {
            val bounds =
                LatLngBounds.builder()
                    .include(routeBounds.start)
                    .include(routeBounds.end)
                    .build()

            // Jumps to the route start at zoom 16 first, then animates out to a box holding both
            // start and end. For example, a start and end a few kilometres apart end up framed
            // with 200 pixels of padding on every edge.
            it.moveCamera(CameraUpdateFactory.newLatLngZoom(routeBounds.start, 16f))
            it.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, MAP_DIRECTIONS_PADDING))
        }
    }

    private fun navigateToStationDetails(station: Station) {
        // Coordinates are narrowed to Float, which keeps roughly seven significant digits, so
        // positions are rounded to well under a metre.
        val destination =
            RouteMapFragmentDirections.toStationDetails(
                station.id,
                station.location.latitude.toFloat(),
                station.location.longitude.toFloat()
            )
        navController.navigate(destination)
    }

    companion object {
        /**
         * Pixel inset on each edge of the bounds passed to newLatLngBounds.
         */
        private const val MAP_DIRECTIONS_PADDING = 200
    }
}
