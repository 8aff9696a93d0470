/*
 * Fetches stations near the user location. It reads one snapshot of the shared filter state to
 * pick the repository query, then publishes each result to FilteredStationsStateFlow so observers
 * get the latest list.
 */
package gr.garrorel.home.domain.usecases

import gr.garrorel.home.domain.behavior.AppliedFiltersStateFlow
import gr.garrorel.home.domain.behavior.FilteredStationsStateFlow
import gr.garrorel.home.domain.behavior.LocationFilterStateFlow
import gr.garrorel.home.domain.entities.Location
import gr.garrorel.home.domain.entities.Station
import gr.garrorel.home.domain.repositories.StationsRepository

import kotlinx.coroutines.flow.first

class GetStationsUseCaseImpl(
    private val stationsRepository: StationsRepository
) : GetStationsUseCase {
    override suspend fun invoke(userLocation: Location): List<Station> {
        val selectedFilters = AppliedFiltersStateFlow.first()
        val locationFilter = LocationFilterStateFlow.first()
        // The filtered query runs when any filter is applied or a region is set. For example, with
        // no filters but a region, the call still goes to getStationsWithFilters.
        return if(selectedFilters.isNotEmpty() || locationFilter.region != null) {
            stationsRepository.getStationsWithFilters(userLocation, locationFilter, selectedFilters)
        } else {
            stationsRepository.getStations(userLocation, locationFilter)
        }.also { result ->
            FilteredStationsStateFlow.emit(result)
        }
    }
}
