/*
 * Holds the card type picked and whether payment info already exists.
 */
package gr.garrorel.payment_card_connection.presentation.card_domain

data class CardDomainSelection(
    val hasPaymentInfo: Boolean,
    val paymentCardTypeSelection: Int
)
