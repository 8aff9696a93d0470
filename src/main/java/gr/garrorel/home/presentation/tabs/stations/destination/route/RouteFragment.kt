/*
 * Runs a route-planner screen where the user picks a start and an end address, either by typing
 * into two autocomplete fields or by using the device location. Typed text goes through a length
 * filter and a debounce into search calls on a view model shared with the host activity. The view
 * model sends results back through LiveData as single suggestions, button state, swap events,
 * location errors and location-settings failures. The "my location" buttons first request both
 * location permissions through launchers, and only then ask the view model for the device
 * position. After a swap, the field texts are rebuilt from the shared RouteAddressStateFlow rather
 * than from the swap event.
 */
package gr.garrorel.home.presentation.tabs.stations.destination.route

import android.Manifest
import android.content.IntentSender
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.android.gms.common.api.ResolvableApiException
import gr.garrorel.common.extensions.textChanges
import gr.garrorel.home.R
import gr.garrorel.home.databinding.FragmentRouteBinding
import gr.garrorel.home.domain.behavior.RouteAddressStateFlow
import gr.garrorel.home.domain.entities.RouteAddress
import gr.garrorel.home.presentation.tabs.stations.destination.DestinationRouteViewModel
import gr.garrorel.home.presentation.tabs.stations.destination.RouteActivity
import gr.garrorel.shellsmart.framework.base.BaseFragment
import gr.garrorel.shellsmart.logScreenToFirebase
import gr.garrorel.string_resolver.getStringOrDefault
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class RouteFragment : BaseFragment<FragmentRouteBinding>() {

    /**
     * Koin's sharedViewModel scopes this instance to the host activity, so other fragments of that
     * activity see the same route state.
     */
    private val viewModel: DestinationRouteViewModel by sharedViewModel()

    private val navController: NavController by lazy { findNavController() }

    /**
     * Assigned in setupPermissionLauncher, which onViewCreated runs before setupViews attaches the
     * click listeners that launch it; a click before assignment would throw.
     */
    private lateinit var fromLocationPermissionLauncher: ActivityResultLauncher<Array<String>>

    private lateinit var toLocationPermissionLauncher: ActivityResultLauncher<Array<String>>

    private var locationIsFromSelection = false

    private val locationPermissionsArray = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    companion object {
        // Passed to startResolutionForResult so the host activity can recognise the
        // location-settings result.
        private const val REQUEST_CHECK_SETTINGS = 2
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentRouteBinding.inflate(inflater, container, false)

    /**
     * Order matters: the launchers must exist before setupViews wires the buttons that use them,
     * and the views must be set up before observers can push data into them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initResources()
        setupToolbar()
        setupPermissionLauncher()
        setupViews()
        setupRouteEditTexts()
        observeViewModel()
    }

    override fun onResume() {
        logScreenToFirebase(this, R.string.home_route_planner_screen)
        super.onResume()
    }

    private fun initResources() {
        // Both fields get the same hint, looked up under the same key with the same resource as
        // fallback.
        lifecycleScope.launch {
            binding.destinationFromEditText.hint = getStringOrDefault(
                "hint_address",
                R.string.station_route_hint_address
            )
            binding.destinationToEditText.hint = getStringOrDefault(
                "hint_address",
                R.string.station_route_hint_address
            )
        }
    }

    private fun setupToolbar() {
        binding.infoButton.visibility = View.VISIBLE

        binding.toolbarTitle.text = getStringOrDefault(
            "get_destination_points_screen_action_bar_title",
            R.string.station_route_activity_title
        )

        binding.backButton.setOnClickListener {
            (activity as AppCompatActivity?)?.onBackPressed()
        }
        // The cast requires the host to be a RouteActivity; any other non-null activity type would
        // throw here.
        binding.infoButton.setOnClickListener {
            (activity as RouteActivity?)?.showHelpDialog()
        }
    }

    private fun setupPermissionLauncher() {
        fromLocationPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            // Only continue when every requested permission was granted
            if (!result.values.all { it }) return@registerForActivityResult
            // The field is set to the "current location" label first, so when this text change
            // reaches setupRouteEditTexts it matches checkIfTextIsCurrentLocation and starts no
            // name search.
            binding.destinationFromEditText.setText(getString(R.string.station_route_current_location))
            viewModel.requestFromUserLocation()
        }
        // Mirrors the "from" launcher but fills the destination field and asks for the destination
        // location.
        toLocationPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            if (!result.values.all { it }) return@registerForActivityResult
            binding.destinationToEditText.setText(getString(R.string.station_route_current_location))
            viewModel.requestToUserLocation()
        }
    }

    private fun setupViews() {
        binding.destinationClearRouteTextView.text = getStringOrDefault(
            "btn_clear_route",
            R.string.station_route_clear_route
        )

        binding.destinationShowRouteTextView.text = getStringOrDefault(
            "btn_show_route",
            R.string.station_route_show_route
        )

        binding.destinationShowRouteTextView.setOnClickListener {
            navigateToDirections()
        }

        binding.destinationSwitchDirectionsImageView.setOnClickListener {
            viewModel.switchLocations()
        }

        binding.destinationClearRouteTextView.setOnClickListener {
            clearRouteAddresses()
        }

        binding.destinationFromMyLocationImageView.setOnClickListener {
            fromLocationPermissionLauncher.launch(locationPermissionsArray)
        }

        // Starts disabled because only the start field offers "my location" until a swap;
        // toggleLocationView later enables exactly one of the two buttons.
        binding.destinationToMyLocationImageView.isEnabled = false

        binding.destinationToMyLocationImageView.setOnClickListener {
            toLocationPermissionLauncher.launch(locationPermissionsArray)
        }
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they are dropped when the view is destroyed and
     * added again when it is recreated.
     */
    private fun observeViewModel() {
        viewModel.routeFromLoading.observe(viewLifecycleOwner, this::toggleFromLoader)
        viewModel.routeToLoading.observe(viewLifecycleOwner, this::toggleToLoader)
        viewModel.missingLocationSettings.observe(
            viewLifecycleOwner,
            this::showMissingLocationSettingsDialog
        )
        viewModel.toggleSubmitButton.observe(viewLifecycleOwner, this::toggleShowRouteButton)
        viewModel.fromRouteAddressList.observe(
            viewLifecycleOwner,
            this::updateFromRouteAddressList
        )
        viewModel.toRouteAddressList.observe(viewLifecycleOwner, this::updateToRouteAddressList)
        viewModel.switchedLocations.observe(viewLifecycleOwner, this::switchEditTexts)
        viewModel.currentLocationNotFound.observe(viewLifecycleOwner, this::showLocationError)
    }

    private fun setupRouteEditTexts() {
        // Only texts of four or more characters are searched, and only after 300 ms without a
        // newer value. This field filters before the debounce: typing "Athens" and quickly
        // deleting to "Ath" still searches "Athe", because "Ath" is dropped before it can reset
        // the timer.
        binding.destinationFromEditText.textChanges()
            .filterNotNull()
            .filter { it.length > 3 }
            .debounce(300L)
            .onEach {
                // Skips the label written by the permission callbacks or by switchEditTexts, which
                // is not a place name.
                if (checkIfTextIsCurrentLocation(it.toString())) return@onEach
                viewModel.searchFromByLocationName(it.toString())
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Here the debounce comes before the filter, so in the same "Athens" to "Ath" example the
        // last value "Ath" wins the debounce and is then dropped, and no search runs. Both
        // pipelines stop with the view's lifecycle scope.
        binding.destinationToEditText.textChanges()
            .debounce(300L)
            .filterNotNull()
            .filter { it.length > 3 }
            .onEach {
                if (checkIfTextIsCurrentLocation(it.toString())) return@onEach
                viewModel.searchToByLocationName(it.toString())
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Acts only on a list with exactly one entry; empty or longer lists are ignored. For
     * [Location("Athens")] with the field showing "Athe", the dropdown opens; if the field already
     * shows "Athens" or the current-location label, nothing happens.
     */
    private fun updateFromRouteAddressList(routeAddressList: List<RouteAddress.Location>) {
        if (routeAddressList.size == 1) {
            val addressName = routeAddressList.first().name
            val currentText = binding.destinationFromEditText.text.toString()
            val currentLocationText =
                binding.destinationFromEditText.text.toString() == getString(R.string.station_route_current_location)
            if (addressName != currentText && !currentLocationText) {
                val routeAdapter = RouteAddressArrayAdapter(requireContext(), routeAddressList)
                binding.destinationFromEditText.setAdapter(routeAdapter)
                binding.destinationFromEditText.showDropDown()
                binding.destinationFromEditText.setOnItemClickListener { adapter, _, position, _ ->
                    locationIsFromSelection = true
                    // The adapter holds only the RouteAddress.Location items passed in above, so
                    // this cast holds.
                    val item = adapter.getItemAtPosition(position) as RouteAddress
                    viewModel.setFromLocation(item)
                }
            }
        }
    }

    /**
     * Same rule as updateFromRouteAddressList, but for the destination field, and the chosen item
     * goes to setToLocation.
     */
    private fun updateToRouteAddressList(routeAddressList: List<RouteAddress.Location>) {
        if (routeAddressList.size == 1) {
            val addressName = routeAddressList.first().name
            val currentText = binding.destinationToEditText.text.toString()
            val currentLocationText =
                binding.destinationToEditText.text.toString() == getString(R.string.station_route_current_location)
            if (addressName != currentText && !currentLocationText) {
                val routeAdapter = RouteAddressArrayAdapter(requireContext(), routeAddressList)
                binding.destinationToEditText.setAdapter(routeAdapter)
                binding.destinationToEditText.showDropDown()
                binding.destinationToEditText.setOnItemClickListener { adapter, _, position, _ ->
                    locationIsFromSelection = true
                    val item = adapter.getItemAtPosition(position) as RouteAddress
                    viewModel.setToLocation(item)
                }
            }
        }
    }

    /**
     * Only the texts are cleared; empty text fails the length filter, so no search follows, and
     * the view model is not called here.
     */
    private fun clearRouteAddresses() {
        binding.destinationFromEditText.setText("")
        binding.destinationToEditText.setText("")
    }

    private fun toggleShowRouteButton(shouldShow: Boolean) {
        binding.destinationShowRouteTextView.isEnabled = shouldShow
    }

    private fun showLocationError(shouldShow: Boolean) {
        if(shouldShow) {
            showInfoSnackbarMessage(R.string.station_route_current_location_not_found)
        }
    }

    /**
     * The loading LiveData is observed, but the value has no effect on the screen.
     */
    private fun toggleFromLoader(shouldShow: Boolean) {
        // No loader is shown
    }

    private fun toggleToLoader(shouldShow: Boolean) {
        // No loader is shown
    }

    /**
     * The texts come from RouteAddressStateFlow, not from isSwitched. A CurrentLocation still at
     * DEFAULT shows an empty field, any other CurrentLocation shows the label, and a Location
     * shows its name. A name of four or more characters goes back through the search pipeline, but
     * a single suggestion equal to that name opens no dropdown.
     */
    private fun switchEditTexts(isSwitched: Boolean) {
        val fromLocationEditText = when (val fromLocation = RouteAddressStateFlow.value.from) {
            is RouteAddress.CurrentLocation -> if (fromLocation.mLocation != RouteAddressStateFlow.DEFAULT) getString(
                R.string.station_route_current_location
            ) else ""
            is RouteAddress.Location -> fromLocation.name
        }
        val toLocationEditText = when (val toLocation = RouteAddressStateFlow.value.to) {
            is RouteAddress.CurrentLocation -> if (toLocation.mLocation != RouteAddressStateFlow.DEFAULT) getString(
                R.string.station_route_current_location
            ) else ""
            is RouteAddress.Location -> toLocation.name
        }
        binding.destinationFromEditText.setText(fromLocationEditText)
        binding.destinationToEditText.setText(toLocationEditText)
        toggleLocationView(isSwitched)
    }

    /**
     * Exactly one "my location" button is shown and enabled: the start one when not switched, the
     * destination one when switched. INVISIBLE keeps the hidden button's layout space.
     */
    private fun toggleLocationView(isSwitched: Boolean) {
        binding.destinationFromMyLocationImageView.visibility =
            if (!isSwitched) View.VISIBLE else View.INVISIBLE
        binding.destinationFromMyLocationImageView.isEnabled = !isSwitched

        binding.destinationToMyLocationImageView.visibility =
            if (!isSwitched) View.INVISIBLE else View.VISIBLE
        binding.destinationToMyLocationImageView.isEnabled = isSwitched
    }

    /**
     * Compares against the localized label, so a user who types that exact text is treated as
     * having chosen the current location.
     */
    private fun checkIfTextIsCurrentLocation(text: String): Boolean {
        val currentLocationText = getString(R.string.station_route_current_location)
        return text == currentLocationText
    }

    private fun navigateToDirections() {
        val action = RouteFragmentDirections.toRouteMap()
        navController.navigate(action)
    }

    /**
     * Only ResolvableApiException can open the system dialog for enabling location settings; any
     * other exception is silently ignored. Nothing happens while the fragment has no activity.
     */
    private fun showMissingLocationSettingsDialog(e: Exception) {
        val resolvable = e as? ResolvableApiException
            ?: return
        try {
            activity?.let { resolvable.startResolutionForResult(it, REQUEST_CHECK_SETTINGS) }
        } catch (sendEx: IntentSender.SendIntentException) {
            // Ignore the error.
        }
    }
}
