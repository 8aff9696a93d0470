package gr.garrorel.account.domain.repositories

import gr.garrorel.core.domain.entities.Card

interface LoyaltyCardRepository {
    /**
     * The first stored card; throws when none is stored.
     */
    suspend fun getLoyaltyCard(): Card

    suspend fun deleteLoyaltyCard()
}
