/*
 * Contract for fetching one stored loyalty card, or null when there is none.
 */
package gr.garrorel.card_connection.domain.usecases

import gr.garrorel.core.domain.entities.Card

interface GetCardUseCase {
    suspend operator fun invoke(): Card?
}
