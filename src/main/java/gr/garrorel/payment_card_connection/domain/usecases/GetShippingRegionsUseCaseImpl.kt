/*
 * Lists shipping regions by delegating to the regions repository and returning its list as is,
 * with no filtering or sorting.
 */
package gr.garrorel.payment_card_connection.domain.usecases

import gr.garrorel.payment_card_connection.domain.entities.ShippingRegion
import gr.garrorel.payment_card_connection.domain.repositories.RegionsRepository

internal class GetShippingRegionsUseCaseImpl(
    private val regionsRepository: RegionsRepository
) : GetShippingRegionsUseCase {

    override suspend operator fun invoke(): List<ShippingRegion> {
        return regionsRepository.getRegions()
    }
}
