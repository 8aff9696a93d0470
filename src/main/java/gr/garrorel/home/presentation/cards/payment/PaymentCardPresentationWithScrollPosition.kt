/*
 * Bundles a list of card rows with a scroll position to apply to it.
 */
package gr.garrorel.home.presentation.cards.payment

data class PaymentCardPresentationWithScrollPosition(
    val scrollPosition: Int,
    val paymentCardPresentationList: List<PaymentCardPresentation>
)
