/*
 * Converts a domain payment card into a card list row, showing the number as three masked groups
 * followed by its digits value.
 */
package gr.garrorel.home.presentation.cards.payment

import gr.garrorel.core.domain.entities.PaymentCard
import gr.garrorel.core.presentation.toLogoResource

internal fun PaymentCard.toPaymentCardPresentation(): PaymentCardPresentation = PaymentCardPresentation.PaymentCard(
    token = this.token,
    cardDrawableResource = this.domain.toLogoResource(),
    number = "**** **** **** $digits",
    isSelected = this.selected
)
