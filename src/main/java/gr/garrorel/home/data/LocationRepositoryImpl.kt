/*
 * Serves map locations in three ways. Geocoder searches replace a state flow of route addresses
 * that callers observe. Route points come from a directions request whose polylines are decoded
 * into Locations. User positions stream from the location data source. Geocoding and the
 * directions call run on the IO dispatcher.
 */
package gr.garrorel.home.data

import android.location.Geocoder
import com.google.maps.android.PolyUtil
import gr.garrorel.core.annotations.LanguageCode
import gr.garrorel.home.data.local.UserLocationDataSource
import gr.garrorel.home.data.remote.DirectionsApi
import gr.garrorel.home.domain.entities.Location
import gr.garrorel.home.domain.entities.RouteAddress
import gr.garrorel.home.domain.entities.RouteAddressState
import gr.garrorel.home.domain.repositories.LocationRepository
import gr.garrorel.home.domain.repositories.UserPreferencesRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/**
 * Each instance keeps its own list of found addresses, so the from and to fields need one each.
 */
class LocationRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val userLocationDataSource: UserLocationDataSource,
    private val geocoder: Geocoder,
    private val directionsApi: DirectionsApi,
    private val directionsKey: String
) : LocationRepository {

    /**
     * Starts empty, and each search replaces the whole list with no merging of earlier results.
     */
    private val routeAddressList = MutableStateFlow<List<RouteAddress>>(emptyList())

    override fun observeRouteAddressList(): Flow<List<RouteAddress>> = routeAddressList

    override suspend fun searchRouteAddressFromLocationName(locationName: String, maxResults: Int) {
        routeAddressList.value = withContext(ioDispatcher) {
            // The suppression silences the deprecation warning of this blocking geocoder call; a
            // null result empties the list.
            @Suppress("DEPRECATION")
            geocoder.getFromLocationName(locationName, maxResults).orEmpty().map { it.toRouteAddress() }
        }
    }

    /**
     * The points of the first route's first leg, step after step, decoded from their polylines.
     */
    override suspend fun getRouteLocationList(routeAddressState: RouteAddressState): List<Location> =
        withContext(ioDispatcher) {
            // Greek maps to "el"; every other language code gets "en".
            val language = when (userPreferencesRepository.getSelectedLanguage()) {
                LanguageCode.GREEK -> "el"
                else -> "en"
            }
            // first() on routes and on legs throws NoSuchElementException when the response has
            // none, so an empty answer ends in an exception.
            directionsApi.fetchDirections(
                origin = routeAddressState.from.location.toQueryValue(),
                destination = routeAddressState.to.location.toQueryValue(),
                language = language,
                key = directionsKey
            ).routes.first().legs.first().steps.flatMap { step ->
                PolyUtil.decode(step.polyline.points).map { it.toLocation() }
            }
        }

    /**
     * Returns the data source's flow as it is, without switching dispatcher.
     */
    override suspend fun observeUserLocation(): Flow<Location> = userLocationDataSource.observeLocationUpdates()

    /**
     * Latitude 37.98 and longitude 23.72 give "37.98,23.72", the form sent as origin and
     * destination.
     */
    private fun Location.toQueryValue() = "$latitude,$longitude"
}
