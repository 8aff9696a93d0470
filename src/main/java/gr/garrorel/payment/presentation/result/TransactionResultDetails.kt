/*
 * Immutable values that the result screen displays; `paymentCardType` 1 or 2 selects the analytics
 * action names.
 */
package gr.garrorel.payment.presentation.result

data class TransactionResultDetails(
    val isSuccess: Boolean,
    val receiptNumber: String,
    val paymentCardDigits: String,
    val totalAmount: String,
    val paymentCardLogo: Int,
    val paymentCardType: Int
)
