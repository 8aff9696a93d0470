/*
 * Shows the station filter screen, where the user's filter picks go straight to FiltersViewModel
 * through FilterListAdapter callbacks. onCreate builds the toolbar, the loading dialog and the
 * list, subscribes to the view model's LiveData, and only then asks it to present filters. New
 * filter lists are handed to the adapter, and loadingCities shows or hides a blocking progress
 * dialog. The back button asks the view model to reset, and the screen closes when resetFilters
 * emits; the done button closes it directly.
 */
package gr.garrorel.home.presentation.tabs.stations.filters

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import gr.garrorel.home.R
import gr.garrorel.home.databinding.ActivityStationFiltersBinding
import gr.garrorel.home.databinding.DialogProgressBinding
import gr.garrorel.home.di.stationFiltersKoinModule
import gr.garrorel.shellsmart.framework.base.BaseKoinActivity
import gr.garrorel.shellsmart.logEventToFirebase
import gr.garrorel.shellsmart.logScreenToFirebase
import gr.garrorel.string_resolver.getStringOrDefault
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class StationFiltersActivity :
    BaseKoinActivity<ActivityStationFiltersBinding>(stationFiltersKoinModule) {

    private val viewModel: FiltersViewModel by viewModel()

    private var citiesLoadingDialog: MaterialDialog? = null
    private var filterAdapter: FilterListAdapter? = null

    override fun inflateViewBinding() =
        ActivityStationFiltersBinding.inflate(layoutInflater)

    /**
     * The dialog and adapter are set up before observing, because updateDialog and updateFilters
     * use safe calls and would silently drop emissions that arrive while either is still null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initToolBar()
        buildDialog()
        setupViews()
        observeViewModel()

        viewModel.presentFilters()
    }

    override fun onResume() {
        logScreenToFirebase(this, R.string.home_stations_map_filters_screen)

        super.onResume()
    }

    override fun onDestroy() {
        citiesLoadingDialog?.dismiss()
        citiesLoadingDialog = null
        super.onDestroy()
    }

    private fun initToolBar() {
        with(binding) {
            toolbarTitle.text =
                getStringOrDefault("map_filters_action_bar_title", R.string.station_filters_title)

            filtersDone.text =
                getStringOrDefault("map_filters_action_bar_title", R.string.station_filters_submit)

            // The back button does not finish here; the screen closes only through the
            // resetFilters observer in observeViewModel.
            backButton.setOnClickListener {
                viewModel.resetFilters()

                logEventToFirebase(
                    this@StationFiltersActivity,
                    R.string.home_stations_map_screen,
                    R.string.home_stations_map_filters_screen_cancel_filters
                )
            }

            // No view model call is needed, since each selection has already reached the view
            // model through the adapter callbacks.
            filtersDone.setOnClickListener {
                logEventToFirebase(
                    this@StationFiltersActivity,
                    R.string.home_stations_map_screen,
                    R.string.home_stations_map_filters_screen_apply_filters
                )

                finish()
            }
        }
    }

    /**
     * The dialog is created once and reused for every loadingCities emission, rather than rebuilt
     * each time.
     */
    private fun buildDialog() {
        lifecycleScope.launch {
            val dialogBinding = DialogProgressBinding.inflate(layoutInflater)
            // Because both cancel options are off, the user cannot close the dialog; only a false
            // from loadingCities dismisses it.
            citiesLoadingDialog = MaterialDialog(this@StationFiltersActivity)
                .cancelOnTouchOutside(false)
                .cancelable(false)
                .apply { setContentView(dialogBinding.root) }
        }
    }

    private fun setupViews() {
        filterAdapter =
            FilterListAdapter(
                viewModel::setFilter,
                viewModel::setCountryFilter,
                viewModel::setRegionFilter,
                viewModel::setCityFilter
            )

        binding.stationFiltersRecyclerView.adapter = filterAdapter

        // Clearing keeps the screen open, unlike the back button, whose reset leads to finish.
        binding.stationFiltersClearAllTextView.setOnClickListener {
            logEventToFirebase(
                this,
                R.string.home_stations_map_filters_screen,
                R.string.home_stations_map_filters_screen_reset_filters
            )

            viewModel.clearFilters()
        }
    }

    private fun observeViewModel() {
        with(viewModel) {
            errorMessage.observe(this@StationFiltersActivity, ::showSnackbarMessage)

            loadingCities.observe(this@StationFiltersActivity, ::updateDialog)

            stationFilters.observe(this@StationFiltersActivity, ::updateFilters)

            // The emitted value is ignored, so any emission closes the screen.
            resetFilters.observe(this@StationFiltersActivity) {
                finish()
            }
        }
    }

    private fun updateFilters(filterPresentationList: List<FilterPresentation>) {
        filterAdapter?.submitList(filterPresentationList)
    }

    private fun updateDialog(shouldShow: Boolean) {
        when (shouldShow) {
            true -> citiesLoadingDialog?.show()
            else -> citiesLoadingDialog?.dismiss()
        }
    }
}
