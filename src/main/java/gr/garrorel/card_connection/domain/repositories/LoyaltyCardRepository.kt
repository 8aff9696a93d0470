/*
 * Contract for saving the user's loyalty cards as a list and reading them back.
 */
package gr.garrorel.card_connection.domain.repositories

import gr.garrorel.core.domain.entities.Card

interface LoyaltyCardRepository {
    suspend fun saveCards(cardList: List<Card>)

    suspend fun getCardList(): List<Card>
}
