/*
 * Declares a lookup of one payment by its transaction id.
 */
package gr.garrorel.account.domain.usecases

import gr.garrorel.core.domain.entities.PaymentTransaction

interface GetPaymentTransactionUseCase {
    suspend operator fun invoke(transactionId: String): PaymentTransaction
}
