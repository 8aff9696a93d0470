/*
 * Builds the station filter screen's list by joining the observed filter groups with the shared
 * LocationFilterStateFlow, and fetches regions and cities as the location choice gets deeper. The
 * setter methods write new values into AppliedFiltersStateFlow and LocationFilterStateFlow. Each
 * change to the location flow makes presentFilters' combined flow emit a new list. Both flows are
 * snapshotted when the ViewModel is built, so resetFilters can put them back. API and connection
 * errors become Message posts on errorMessage, and other errors are only logged.
 */
package gr.garrorel.home.presentation.tabs.stations.filters

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import gr.garrorel.common.extensions.toSingleEvent
import gr.garrorel.core.framework.CoralApiException
import gr.garrorel.core.framework.connection.NoConnectionException
import gr.garrorel.home.domain.behavior.AppliedFiltersStateFlow
import gr.garrorel.home.domain.behavior.LocationFilterStateFlow
import gr.garrorel.home.domain.entities.City
import gr.garrorel.home.domain.entities.Country
import gr.garrorel.home.domain.entities.Filter
import gr.garrorel.home.domain.entities.LocationFilter
import gr.garrorel.home.domain.entities.Region
import gr.garrorel.home.domain.usecases.GetCitiesUseCase
import gr.garrorel.home.domain.usecases.GetCountriesUseCase
import gr.garrorel.home.domain.usecases.GetCountryRegionsUseCase
import gr.garrorel.home.domain.usecases.ObserveFilterGroupsUseCase
import gr.garrorel.shellsmart.R
import gr.garrorel.shellsmart.framework.base.Message

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

import timber.log.Timber

class FiltersViewModel(
    private val defaultDispatcher: CoroutineDispatcher,
    private val observeFilterGroupsUseCase: ObserveFilterGroupsUseCase,
    private val getCountriesUseCase: GetCountriesUseCase,
    private val getCountryRegionsUseCase: GetCountryRegionsUseCase,
    private val getCitiesUseCase: GetCitiesUseCase,
    private val filterPresentationMapper: FilterPresentationMapper
) : ViewModel() {

    /**
     * Save the previous data in case we want to reset the filters.
     */
    private val oldAppliedFilters = AppliedFiltersStateFlow.value
    /**
     * These are snapshots taken when the ViewModel is constructed, so a reset restores the state
     * as it was when the screen opened, not the last applied state.
     */
    private val oldLocationFilters = LocationFilterStateFlow.value

    private val _resetFilters = MutableLiveData<Unit>()
    /**
     * This is a plain Unit signal, posted only after resetFilters has re-emitted both snapshots.
     */
    val resetFilters: LiveData<Unit> = _resetFilters.toSingleEvent()

    private val _errorMessage = MutableLiveData<Message>()
    val errorMessage: LiveData<Message> = _errorMessage.toSingleEvent()

    private val _stationFilters = MutableLiveData<List<FilterPresentation>>()
    /**
     * Each posted list starts with one location entry (country, region and city), followed by the
     * mapped filter groups.
     */
    val stationFilters: LiveData<List<FilterPresentation>> = _stationFilters.toSingleEvent()

    private val _loadingCities = MutableLiveData<Boolean>()
    /**
     * This is true while cities are being fetched, and it is always set back to false in a finally
     * block, even when the fetch throws.
     */
    val loadingCities: LiveData<Boolean> = _loadingCities.toSingleEvent()

    /**
     * Combines the filter groups with the current location filter, loads the regions and cities
     * the selection needs and posts the resulting list of filters.
     */
    fun presentFilters() {
        // Collection runs until viewModelScope is cancelled, so each call to presentFilters starts
        // another collector.
        viewModelScope.launch(defaultDispatcher) {
            // Inside supervisorScope, a failed countries fetch does not cancel the scope at once.
            // Its exception comes out at await inside the transform, where the flow's catch
            // operator handles it.
            try { supervisorScope {
                // Countries are fetched once, alongside the flow. After the fetch completes, each
                // later await returns the same result without fetching again.
                val countriesJobDeferred = async(defaultDispatcher) { getCountriesUseCase.invoke() }
                // Regions and cities are kept between emissions so that deeper selections can
                // reuse what earlier ones loaded.
                var locationCountries = emptyList<Region>()
                var locationCities = emptyList<City>()
                observeFilterGroupsUseCase()
                    .combineTransform(flow = LocationFilterStateFlow) { stationFilters, locationData ->
                        val country = locationData.country
                        val region = locationData.region
                        val city = locationData.city

                        when {
                            country != null && region == null -> {
                                // In this branch region is always null, so -1L is always passed.
                                // Regions are fetched again on every emission while only a country
                                // is chosen.
                                locationCountries = getCountryRegionsUseCase(country.code, region?.id ?: -1L)
                            }
                            // A newly chosen region always reloads its cities, because
                            // setRegionFilter clears the city.
                            country != null && region != null && city == null -> {
                                // A reopened screen has no regions cached yet: the chosen one is
                                // found among them.
                                if (locationCountries.isEmpty()) {
                                    locationCountries = getCountryRegionsUseCase(country.code, region.id)
                                }
                                _loadingCities.postValue(true)
                                try {
                                    locationCities = getCitiesUseCase.invoke(country.code, region.id)
                                } finally {
                                    _loadingCities.postValue(false)
                                }
                            }
                            // With a full selection, data is fetched only when the cache is empty.
                            // For example, a screen opened with a saved country, region and city
                            // fetches both lists once, and later emissions reuse them.
                            country != null && region != null && city != null -> {
                                if (locationCountries.isEmpty()) {
                                    locationCountries = getCountryRegionsUseCase(country.code, region.id)
                                }
                                if (locationCities.isEmpty()) {
                                    _loadingCities.postValue(true)
                                    try {
                                        locationCities = getCitiesUseCase.invoke(country.code, region.id)
                                    } finally {
                                        _loadingCities.postValue(false)
                                    }
                                }
                            }
                            else -> {
                                // With no country there is nothing to list, so the caches are
                                // cleared and a later country pick loads fresh data.
                                locationCountries = emptyList()
                                locationCities = emptyList()
                            }
                        }

                        // For example, with a country and region chosen but no city, the cached
                        // regions are reused, the cities are fetched, and then a list of one
                        // location item plus the mapped groups is emitted.
                        val countriesDatabase = countriesJobDeferred.await()
                        val finalList = mutableListOf<FilterPresentation>()
                        val countries = filterPresentationMapper.invoke(
                            country,
                            countriesDatabase,
                            region,
                            locationCountries,
                            city,
                            locationCities
                        )
                        finalList.add(countries)
                        val list = filterPresentationMapper.invoke(stationFilters)
                        finalList.addAll(list)

                        emit(finalList)
                    }
                    .catch { exception ->
                        Timber.e(exception)
                        // The catch operator ends the flow, so after an error no further lists are
                        // posted until presentFilters runs again. Exceptions of any other type are
                        // only logged.
                        when (exception) {
                            is CoralApiException -> _errorMessage.postValue(Message.Remote(exception.error.errorMessage.orEmpty()))
                            is NoConnectionException -> _errorMessage.postValue(
                                Message.Local(
                                    R.string.no_internet,
                                    "no_internet"
                                )
                            )
                        }
                    }
                    .collect { _stationFilters.postValue(it) }

            } } catch (exception: CoralApiException) {
                // This is reached only by exceptions that escape the flow's catch operator. They
                // get the same mapping to Message.
                _errorMessage.postValue(Message.Remote(exception.error.errorMessage.orEmpty()))
            } catch (exception: NoConnectionException) {
                _errorMessage.postValue(
                    Message.Local(
                        R.string.no_internet,
                        "no_internet"
                    )
                )
            } catch (throwable: Throwable) {
                // Anything else is logged and never shown to the user.
                Timber.e(throwable)
            }
        }
    }

    /**
     * What we do when we select or deselect a filter.
     */
    fun setFilter(itemFilter: FilterPresentation.Item) {
        viewModelScope.launch(defaultDispatcher) {
            try {
                // The item carries its current state, so selection is inverted. Tapping an item
                // with isSelected true produces a Filter with isSelected false.
                val filter = Filter(
                    id = itemFilter.id,
                    groupName = itemFilter.groupName,
                    title = itemFilter.title,
                    imageUrl = itemFilter.logoUrl,
                    isSelected = !itemFilter.isSelected
                )
                // The toggled filter is handed to the shared applied-filters state, which other
                // collectors of that flow observe.
                AppliedFiltersStateFlow.updateAndEmit(filter)
            } catch (throwable: Throwable) {
                Timber.e(throwable)
            }
        }
    }

    /**
     * What we do when we select a location filter.
     */
    fun setCountryFilter(country: Country) {
        viewModelScope.launch(defaultDispatcher) {
            val locationFilterCache = LocationFilterStateFlow.value
            // Region and city belong to the previous country, so they are dropped. With a country
            // but no region, presentFilters reloads the regions.
            val location: LocationFilter = locationFilterCache.copy(country = country, region = null, city = null)
            LocationFilterStateFlow.emit(location)
        }
    }

    /**
     * What we do when we select a location filter.
     */
    fun setRegionFilter(country: Country, region: Region) {
        viewModelScope.launch(defaultDispatcher) {
            try {
                val locationFilterCache = LocationFilterStateFlow.value
                // The city is cleared, which sends presentFilters into its branch that fetches
                // this region's cities.
                val location: LocationFilter = locationFilterCache.copy(country = country, region = region, city = null)
                LocationFilterStateFlow.emit(location)
            } catch (throwable: Throwable) {
                Timber.e(throwable)
            }
        }
    }

    /**
     * What we do when we select a location filter.
     */
    fun setCityFilter(city: City) {
        viewModelScope.launch(defaultDispatcher) {
            try {
                val locationFilterCache = LocationFilterStateFlow.value
                // Country and region are kept from the current value, so only the city changes.
                val location: LocationFilter = locationFilterCache.copy(city = city)
                LocationFilterStateFlow.emit(location)
            } catch (throwable: Throwable) {
                Timber.e(throwable)
            }
        }
    }

    /**
     * Clear all filters.
     */
    fun clearFilters() {
        viewModelScope.launch(defaultDispatcher) {
            try {
                // Clearing the location flow makes presentFilters drop its cached regions and
                // cities on the next emission.
                LocationFilterStateFlow.clear()
                AppliedFiltersStateFlow.clear()
            } catch (throwable: Throwable) {
                Timber.e(throwable)
            }
        }
    }

    /**
     * Reset all changes from previous state.
     */
    fun resetFilters() {
        viewModelScope.launch(defaultDispatcher) {
            // Both snapshots are re-emitted before _resetFilters is posted, so observers of
            // resetFilters see the restored state.
            AppliedFiltersStateFlow.emit(oldAppliedFilters)
            LocationFilterStateFlow.emit(oldLocationFilters)
            _resetFilters.postValue(Unit)

        }
    }

}
