/*
 * Shows one station's details: it reads the station id and coordinates from the launching intent,
 * asks the view model to load the details, and renders the view model's LiveData into a title, a
 * loader, a snackbar and a list adapter. A map with no gestures pins the coordinates, and a tap on
 * the navigation layout hands them to an external maps app. Phone numbers from the list go through
 * a CALL_PHONE check. When that permission must be requested, the call dialog is stored in a
 * callback field and run from the permission result.
 */
package gr.garrorel.home.presentation.tabs.stations.details

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import gr.garrorel.common.extensions.makeCall
import gr.garrorel.common.extensions.openGoogleMaps
import gr.garrorel.core.domain.entities.Profile
import gr.garrorel.home.R
import gr.garrorel.home.databinding.ActivityStationDetailsBinding
import gr.garrorel.home.databinding.LayoutToolbarBinding
import gr.garrorel.home.di.homeKoinModule
import gr.garrorel.shellsmart.framework.base.BaseKoinActivity
import gr.garrorel.shellsmart.logEventToFirebase
import org.koin.androidx.viewmodel.ext.android.viewModel

class StationDetailsActivity : BaseKoinActivity<ActivityStationDetailsBinding>(homeKoinModule) {

    /**
     * Intent extra keys used by callers. Latitude and longitude are read with getFloatExtra, so
     * callers must put Float extras.
     */
    companion object {
        const val EXTRA_STATION_ID = "stationId"
        const val EXTRA_STATION_LATITUDE = "stationLatitude"
        const val EXTRA_STATION_LONGITUDE = "stationLongitude"
        /**
         * Links the CALL_PHONE request made in checkPhoneCallPermissions to its answer in
         * onRequestPermissionsResult.
         */
        private const val REQUEST_CODE_PHONE_CALL = 99
    }

    override fun inflateViewBinding(): ActivityStationDetailsBinding {
        return ActivityStationDetailsBinding.inflate(layoutInflater)
    }
    private val viewModel by viewModel<StationDetailsViewModel>()
    private var stationDetailsListAdapter : StationDetailsListAdapter? = null

    /**
     * Stays -1 when the intent carries no id, and is passed to the view model unchanged.
     */
    private var stationId: Long = -1
    private var stationLatLng: LatLng? = null
    /**
     * Pending action run after a granted phone permission result. Each new request replaces it, so
     * only the most recently requested number gets a dialog.
     */
    private var onPhonePermissionGranted: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleArguments()
        initToolBar()
        setupViews()
        initializeMaps()
        observeViewModel()
        // Runs after handleArguments so the id from the intent is used, and after observeViewModel
        // so every render method is already registered.
        viewModel.presentStationDetails(stationId, applicationContext)

        binding.statioDetailsToolbar.navigationBack.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is checked because a single permission is requested. An
        // empty array, which Android delivers when the request is interrupted, leaves the pending
        // action unrun.
        if (requestCode == REQUEST_CODE_PHONE_CALL &&
            grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            onPhonePermissionGranted()
        }
    }

    private fun handleArguments() {
        // A missing coordinate extra becomes -1f and then -1.0. For example, an intent without
        // latitude gives LatLng(-1.0, longitude).
        stationId =  intent.getLongExtra(EXTRA_STATION_ID, -1)
        stationLatLng = LatLng(
            intent.getFloatExtra(EXTRA_STATION_LATITUDE, -1f).toDouble(),
            intent.getFloatExtra(EXTRA_STATION_LONGITUDE, -1f).toDouble())
    }

    private fun initToolBar() {
        // Title, home and logo are all hidden so only the custom toolbar layout shows. Back
        // navigation comes from the navigationBack listener set in onCreate.
        setSupportActionBar(binding.statioDetailsToolbar.root)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowTitleEnabled(false)
            setHomeButtonEnabled(false)
            setDisplayShowHomeEnabled(false)
            setDisplayUseLogoEnabled(false)
            setDisplayShowCustomEnabled(true)
        }
    }

    private fun setupViews() {
        // The adapter gets checkPhoneCallPermissions as its callback for phone numbers, so every
        // call starts with the permission check.
        stationDetailsListAdapter = StationDetailsListAdapter(this::checkPhoneCallPermissions)
        binding.stationDetailsRecyclerView.adapter = stationDetailsListAdapter
        binding.navigationLayout.setOnClickListener{openMaps()}
    }

    private fun initializeMaps() {
        // The cast throws if the layout's stationDetailsMap fragment is missing or is not a
        // SupportMapFragment.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.stationDetailsMap) as SupportMapFragment
        mapFragment.getMapAsync(this::setupMaps)
    }

    /**
     * Called once the map is ready. It pins the station, zooms to level 16 and turns off gestures,
     * the compass and the map toolbar, so the map acts as a fixed preview.
     */
    private fun setupMaps(googleMap: GoogleMap?) {
        googleMap?.let {
            stationLatLng?.let {
                stationLatLng ->
                val latLng = LatLng(stationLatLng.latitude, stationLatLng.longitude)
                googleMap.addMarker(
                    MarkerOptions().position(latLng)
                        .icon(
                            BitmapDescriptorFactory.fromResource(
                                gr.garrorel.shellsmart.R.mipmap.ic_map_pin
                            )
                        )
                )
                googleMap.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        latLng,
                        16f
                    )
                )
                val uiSettings = googleMap.uiSettings
                uiSettings.setAllGesturesEnabled(false)
                uiSettings.isCompassEnabled = false
                uiSettings.isMapToolbarEnabled = false
            }
        }
    }

    private fun observeViewModel() {
        // Each LiveData feeds one render method, and all observers are bound to this activity's
        // lifecycle.
        viewModel.log.observe(this, ::logStationDetails)
        viewModel.loading.observe(this, ::toggleLoader)
        viewModel.errorMessage.observe(this, ::showSnackbarMessage)
        viewModel.profile.observe(this, ::updateProfile)
        viewModel.stationTitle.observe(this, ::updateStationTitle)
        viewModel.stationDetailsPresentation.observe(this, ::updateDetailList)
    }

    private fun logStationDetails(log: String) {
        logEventToFirebase(this, getString(R.string.home_stations_map_details_screen), log)
    }

    private fun toggleLoader(shouldShow: Boolean) {
        // GONE removes the loading overlay from layout instead of only hiding it.
        binding.stationDetailsNetworkingProgressRelativeLayout.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    private fun updateStationTitle(title: String) {
        binding.stationDetailsTitleTextView.text = title
    }

    private fun updateDetailList(stationDetailsPresentationList: List<StationDetailsPresentation>) {
        // The safe call tolerates a null adapter, though setupViews assigns it before any observer
        // is registered.
        stationDetailsListAdapter?.submitList(stationDetailsPresentationList)
    }

    private fun updateProfile(profile: Profile?) {
        val statioDetailsToolbar: LayoutToolbarBinding = binding.statioDetailsToolbar
    }

    private fun openMaps() {
        stationLatLng?.let {
            try {
                logEventToFirebase(
                    this,
                    R.string.home_stations_map_screen,
                    R.string.home_stations_map_screen_go_to_google_maps
                )
                // The URI template comes from a string resource with {lat} and {lon} placeholders.
                // For example, latitude 37.98 and longitude 23.72 turn them into "37.98" and
                // "23.72".
                val uriStringURL = resources.getString(R.string.station_details_maps_literal)
                    .replace("{lat}", it.latitude.toString())
                    .replace("{lon}", it.longitude.toString())
                openGoogleMaps(this, uriStringURL)
            } catch (exception: ActivityNotFoundException) {
                showSnackbarMessage(getString(gr.garrorel.shellsmart.R.string.generic_error_message))
            }
        }
            ?: run {
                // Reached only when stationLatLng is null.
                showSnackbarMessage(getString(gr.garrorel.shellsmart.R.string.no_internet))
            }
    }

    internal fun checkPhoneCallPermissions(phoneNumber: String) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
            == PackageManager.PERMISSION_GRANTED
        ) {
            showCallDialog(phoneNumber)
        } else {
            // Captures this phone number so the permission result can show its dialog once the
            // user grants access.
            onPhonePermissionGranted = {
                showCallDialog(phoneNumber)
            }
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CALL_PHONE),
                REQUEST_CODE_PHONE_CALL
            )
        }
    }

    private fun showCallDialog(phoneNumber: String) {
        // Logged before the dialog opens, so the event counts dialogs shown, not calls placed.
        logEventToFirebase(
            this,
            R.string.home_stations_map_screen,
            R.string.home_stations_map_screen_call_station
        )
        // OK passes the same number to makeCall, while Cancel only dismisses the dialog.
        MaterialDialog(this)
            .title(text = getString(R.string.station_details_call_title))
            .message(text = phoneNumber)
            .positiveButton(android.R.string.ok) { makeCall(this, phoneNumber) }
            .negativeButton(android.R.string.cancel) { it.dismiss()}
            .show()
    }
}
