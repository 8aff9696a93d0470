/*
 * Returns the repository's location flow unchanged, nulls included; invoke suspends only while
 * obtaining the flow, not while it is collected.
 */
package gr.garrorel.home.domain.usecases

import gr.garrorel.home.domain.entities.Location
import gr.garrorel.home.domain.repositories.LocationRepository
import kotlinx.coroutines.flow.Flow

class ObserveUserLocationUseCaseImpl(
    private val locationRepository: LocationRepository
) : ObserveUserLocationUseCase {

    override suspend operator fun invoke(): Flow<Location?> = locationRepository.observeUserLocation()
}
