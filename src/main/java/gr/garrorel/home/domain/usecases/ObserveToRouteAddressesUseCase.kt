/*
 * Contract for observing route address results and starting a search by place name, capped at
 * maxResults.
 */
package gr.garrorel.home.domain.usecases

import gr.garrorel.home.domain.entities.RouteAddress

import kotlinx.coroutines.flow.Flow

interface ObserveToRouteAddressesUseCase {
    operator fun invoke(): Flow<List<RouteAddress.Location>>
    suspend fun fromLocationName(locationName: String, maxResults: Int)
}
