/*
 * Declares a single-method contract streaming the current payment card list.
 */
package gr.garrorel.payment.domain.usecases

import gr.garrorel.core.domain.entities.PaymentCard
import kotlinx.coroutines.flow.Flow

fun interface ObservePaymentCardsUseCase {
    operator fun invoke(): Flow<List<PaymentCard>>
}
