/*
 * Declares suspend reads of all offers or of one offer by its Long id.
 */
package gr.garrorel.home.domain.repositories

import gr.garrorel.core.domain.entities.Offer

interface OffersRepository {
    suspend fun getOffers(): List<Offer>
    suspend fun getOfferById(offerId: Long): Offer
}
