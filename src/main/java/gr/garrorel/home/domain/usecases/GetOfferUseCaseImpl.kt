/*
 * Delegates straight to the offers repository, which alone decides what an unknown id yields.
 */
package gr.garrorel.home.domain.usecases

import gr.garrorel.core.domain.entities.Offer
import gr.garrorel.home.domain.repositories.OffersRepository

class GetOfferUseCaseImpl(
    private val offersRepository: OffersRepository
) : GetOfferUseCase {

    override suspend operator fun invoke(offerId: Long): Offer = offersRepository.getOfferById(offerId)
}
