/*
 * Single-method contract streaming the preferred payment card, or null when none exists.
 */
package gr.garrorel.payment.domain.usecases

import gr.garrorel.core.domain.entities.PaymentCard
import kotlinx.coroutines.flow.Flow

fun interface ObservePreferredPaymentCardUseCase {
    operator fun invoke(): Flow<PaymentCard?>
}
