/*
 * Contract for observing the current list of payment cards as a flow.
 */
package gr.garrorel.home.domain.usecases

import gr.garrorel.core.domain.entities.PaymentCard

import kotlinx.coroutines.flow.Flow

interface ObservePaymentCardsUseCase {
    operator fun invoke(): Flow<List<PaymentCard>>
}
