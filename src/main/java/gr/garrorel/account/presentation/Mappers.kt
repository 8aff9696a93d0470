/*
 * Converts a domain payment transaction into a list item for display, keeping its id and product
 * description unchanged.
 */
package gr.garrorel.account.presentation

import gr.garrorel.account.presentation.payment.PaymentTransactionPresentation
import gr.garrorel.common.extensions.formatToCostWithCurrency
import gr.garrorel.core.domain.entities.PaymentTransaction
import gr.garrorel.core.framework.DateFormatter
import java.util.Locale

fun PaymentTransaction.toTransactionItem(locale: Locale): PaymentTransactionPresentation.PaymentTransactionItem {
    return PaymentTransactionPresentation.PaymentTransactionItem(
        id,
        DateFormatter.format(transactionDate, "HH:mm"),
        productDescription,
        amount.formatToCostWithCurrency(
            locale = locale
        )
    )
}
