/*
 * Formats a Long with grouping separators, for example 1234567 becomes "1,234,567" in an English
 * locale.
 */
@file:JvmName("FeedbackTransactionsFragmentKt")

package gr.garrorel.home.presentation.feedback

import java.text.DecimalFormat

fun Long.showThousandsSeparator(): String {
    return DecimalFormat("#,###").format(this)
}
