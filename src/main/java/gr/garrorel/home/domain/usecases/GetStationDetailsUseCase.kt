/*
 * Contract for loading the details of one station by its id.
 */
package gr.garrorel.home.domain.usecases

import gr.garrorel.home.domain.entities.StationDetails

interface GetStationDetailsUseCase {
    suspend operator fun invoke(id: Long): StationDetails
}
