package gr.garrorel.payment.presentation.confirmation.payment_card_selection

import androidx.annotation.DrawableRes

/**
 * A row of the card selection list; the token identifies the card.
 */
data class PaymentCardSelection(
    val token: String,
    @DrawableRes val cardLogoResource: Int,
    val digits: String,
    val selected: Boolean
)
