/*
 * Contract for loading one offer by its id in a suspending call.
 */
package gr.garrorel.home.domain.usecases

import gr.garrorel.core.domain.entities.Offer

interface GetOfferUseCase {
    suspend operator fun invoke(offerId: Long): Offer
}
