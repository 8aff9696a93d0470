/*
 * Returns the stations repository's details for the id unchanged, adding no caching or checks of
 * its own.
 */
package gr.garrorel.home.domain.usecases

import gr.garrorel.home.domain.entities.StationDetails
import gr.garrorel.home.domain.repositories.StationsRepository

class GetStationDetailsUseCaseImpl(
    private val stationsRepository: StationsRepository
) : GetStationDetailsUseCase {

    override suspend operator fun invoke(id: Long): StationDetails = stationsRepository.getStationDetails(id)
}
