/*
 * Models a list row as either the single add-card entry or a saved card carrying its token, logo
 * resource, display number and selection flag.
 */
package gr.garrorel.home.presentation.cards.payment

sealed class PaymentCardPresentation {

    object AddPaymentCard : PaymentCardPresentation()

    data class PaymentCard(
        val token: String,
        val cardDrawableResource: Int,
        val number: String,
        val isSelected: Boolean
    ) : PaymentCardPresentation()
}
