/*
 * Caller-facing entry point for the gift history; the caller passes no card argument.
 */
package gr.garrorel.wheel_of_fortune.domain.usecases

import gr.garrorel.wheel_of_fortune.domain.entities.GiftDetails

interface GetGiftsHistoryUseCase {
    suspend operator fun invoke(): List<GiftDetails>
}
