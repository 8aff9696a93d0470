package gr.garrorel.core.presentation

/**
 * The formatted date and time of a payment transaction.
 */
data class PaymentConfirmationDetailsDate(
    val date: String,
    val time: String
)
