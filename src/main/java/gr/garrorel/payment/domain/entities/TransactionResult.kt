/*
 * Outcome of a finished payment: receipt number, card and total amount.
 */
package gr.garrorel.payment.domain.entities

import gr.garrorel.core.domain.entities.PaymentCard

data class TransactionResult(
    val receiptNumber: String,
    val paymentCard: PaymentCard,
    val totalAmount: Double
)
