package gr.garrorel.payment.presentation.confirmation

import androidx.annotation.DrawableRes

/**
 * The card offered for the transaction, as shown on the confirmation screen.
 */
data class PreferredPaymentCard(
    @DrawableRes val cardLogoResource: Int,
    val digits: String
)
