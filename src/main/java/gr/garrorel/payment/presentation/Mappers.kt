/*
 * Converts payment domain entities into presentation models for the saved-card summary, the card
 * selection list, loyalty redemption and the transaction result screen. Each mapper is a
 * standalone extension function with no shared state. Money values are formatted with the caller's
 * Locale, and card digits are shown behind a masking prefix.
 */
package gr.garrorel.payment.presentation

import gr.garrorel.common.extensions.formatToCostWithCurrency
import gr.garrorel.core.domain.entities.PaymentCard
import gr.garrorel.core.presentation.toLogoResource
import gr.garrorel.payment.domain.entities.RedeemLoyaltyState
import gr.garrorel.payment.domain.entities.TransactionResult
import gr.garrorel.payment.presentation.confirmation.PreferredPaymentCard
import gr.garrorel.payment.presentation.confirmation.payment_card_selection.PaymentCardSelection
import gr.garrorel.payment.presentation.loyalty.RedeemLoyaltyStateViewModel
import gr.garrorel.payment.presentation.result.TransactionResultDetails
import java.util.Locale

/**
 * Yields null for a null receiver, so an absent card needs no check by the caller.
 */
internal fun PaymentCard?.toPreferredPaymentCard() =
    this?.let {
        PreferredPaymentCard(
            cardLogoResource = domain.toLogoResource(),
            digits = "**** " + digits
        )
    }

/**
 * The card cost is the payment amount minus the redeemed amount; for example, 20.00 minus 5.00
 * leaves 15.00 charged to the card.
 */
internal fun RedeemLoyaltyState.toRedeemLoyaltyStateViewModel(
    locale: Locale
) = RedeemLoyaltyStateViewModel(
    availableYellows = with(loyaltyPaymentDetails.loyaltyInfo) {
        // Printed as an Int rather than in the currency format used for the amounts.
        availableYellows.toInt().toString()
    },
    availableAmount = loyaltyPaymentDetails
        .loyaltyInfo
        .availableAmount
        .formatToCostWithCurrency(locale = locale),
    paymentAmount = loyaltyPaymentDetails.amount.formatToCostWithCurrency(locale = locale),
    amountToBeRedeemed = amountToBeRedeemed.formatToCostWithCurrency(locale = locale),
    creditCardCost = (loyaltyPaymentDetails.amount - amountToBeRedeemed)
        .formatToCostWithCurrency(locale = locale),
)

/**
 * Uses the longer four-group mask, and the card's selected flag is passed through unchanged.
 */
internal fun PaymentCard.toPaymentCardSelection() = PaymentCardSelection(
    token = token,
    cardLogoResource = domain.toLogoResource(),
    digits = "**** **** **** $digits",
    selected = selected,
)

/**
 * The success flag comes from the caller, not from the TransactionResult itself.
 */
internal fun TransactionResult.toTransactionResultDetails(
    isSuccess: Boolean,
    locale: Locale
) = TransactionResultDetails(
    isSuccess = isSuccess,
    receiptNumber = receiptNumber,
    paymentCardLogo = paymentCard.domain.toLogoResource(),
    paymentCardDigits = "**** ${paymentCard.digits}",
    totalAmount = totalAmount.formatToCostWithCurrency(locale = locale),
    paymentCardType = paymentCard.type,
)
