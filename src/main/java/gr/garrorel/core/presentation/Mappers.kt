/*
 * Converts numeric card domain codes into a logo drawable, a plain display name or a string
 * resource, and turns a PaymentTransaction into a display-ready PaymentDetails. The transaction
 * mapper depends on the logo mapper for the card image and takes a Locale for the cost text.
 */
package gr.garrorel.core.presentation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import gr.garrorel.common.extensions.formatToCostWithCurrency
import gr.garrorel.core.R
import gr.garrorel.core.domain.entities.PaymentTransaction
import gr.garrorel.core.framework.DateFormatter
import java.util.Locale

// Card domain codes: 1 Visa, 2 Mastercard, 3 Maestro, 4 AMEX, 5 Diners
@DrawableRes
fun Int?.toLogoResource(): Int {
    // A null receiver, or any code outside 1 to 5, falls back to the generic card drawable, so a
    // usable image resource is always returned.
    return when(this) {
        1 -> R.drawable.ic_visa_logo
        2 -> R.drawable.ic_mastercard_logo
        3 -> R.drawable.ic_maestro_logo
        4 -> R.drawable.ic_american_express_logo
        5 -> R.drawable.ic_diners_card_logo
        else -> R.drawable.ic_default_payment_card
    }
}

fun Int?.toLogName(): String {
    // A null receiver or an unknown code gives an empty string.
    return when(this) {
        1 -> "Visa"
        2 -> "Mastercard"
        3 -> "Maestro"
        4 -> "AMEX"
        5 -> "Diners"
        else -> ""
    }
}

@StringRes
fun Int?.toLogNameResource(): Int {
    // A null receiver or an unknown code gives 0, which is not a valid Android resource id, so
    // callers must check for it before resolving the string.
    return when(this) {
        1 -> R.string.payment_confirmation_log_action_name_initialize_card_domain_visa
        2 -> R.string.payment_confirmation_log_action_name_initialize_card_domain_mastercard
        3 -> R.string.payment_confirmation_log_action_name_initialize_card_domain_maestro
        4 -> R.string.payment_confirmation_log_action_name_initialize_card_domain_AMEX
        5 -> R.string.payment_confirmation_log_action_name_initialize_card_domain_diners
        else -> 0
    }
}

fun PaymentTransaction.toPaymentDetails(locale: Locale): PaymentDetails {
    // The date and the time are formatted separately from the same transactionDate, as
    // day/month/year and 24-hour hours:minutes.
    val dateString = DateFormatter.format(this.transactionDate, "dd/MM/yyyy")
    val timeString = DateFormatter.format(this.transactionDate, "HH:mm")

    return PaymentDetails(
        id = id,
        receiptNumber = receiptNumber,
        storeAddress = storeAddress,
        productDescription = productDescription,
        date = PaymentConfirmationDetailsDate(dateString, timeString),
        liters = this.liters.toString(),
        cost = this.amount.formatToCostWithCurrency(locale = locale),
        maskedCard = maskedCard,
        cardDrawableResource = cardDomain.toLogoResource(),
        mid = merchantId,
        posid = posid,
        transid = bankTransId,
        supportid = supportRefId
    )
}
