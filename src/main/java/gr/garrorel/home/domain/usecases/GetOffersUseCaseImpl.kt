/*
 * Returns the offers repository's list unchanged, with no filtering or sorting at this layer.
 */
package gr.garrorel.home.domain.usecases

import gr.garrorel.core.domain.entities.Offer
import gr.garrorel.home.domain.repositories.OffersRepository

class GetOffersUseCaseImpl(
    private val offersRepository: OffersRepository
) : GetOffersUseCase {

    override suspend operator fun invoke(): List<Offer> = offersRepository.getOffers()
}
