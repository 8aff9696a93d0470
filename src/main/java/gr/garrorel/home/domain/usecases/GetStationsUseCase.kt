/*
 * Contract for loading stations for a given user location in one suspending call.
 */
package gr.garrorel.home.domain.usecases

import gr.garrorel.home.domain.entities.Location
import gr.garrorel.home.domain.entities.Station

interface GetStationsUseCase {
    suspend operator fun invoke(userLocation: Location): List<Station>
}
