/*
 * Restricts typed amounts for a locale. An edit is rejected by returning "" if the resulting text
 * contains the grouping separator or has more than two digits after the decimal separator.
 * Returning null keeps the input as typed.
 */
package gr.garrorel.payment.presentation.loyalty

import android.text.InputFilter
import android.text.Spanned
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import timber.log.Timber

class OverflowFilter(locale: Locale) : InputFilter {

    private val thousandSeparator = (NumberFormat.getInstance(locale) as DecimalFormat)
        .decimalFormatSymbols.groupingSeparator.toString()
    private val decimalSeparator = (NumberFormat.getInstance(locale) as DecimalFormat)
        .decimalFormatSymbols.decimalSeparator

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? = try {
        // Only the first typed character is checked. A deletion has an empty source, and returning
        // "" for it still lets it proceed.
        val sourceString = source?.toString()?.firstOrNull()?.toString().orEmpty()

        if (sourceString.isEmpty()) {
            ""
        } else {
            val currentText = getCurrentText(sourceString, dest, dstart)

            when {
                currentText.contains(thousandSeparator) -> ""
                !currentText.hasValidDecimals() -> ""
                else -> null
            }
        }
    } catch (e: Throwable) {
        // On any failure the error is logged and null accepts the input unchanged.
        Timber.e(e)
        null
    }

    private fun getCurrentText(sourceString: String, dest: Spanned?, dstart: Int) =
        dest?.toString()
            ?.toMutableList()
            ?.apply {
                // The candidate text is built by inserting that character at dstart. Any text
                // between dstart and dend stays in the candidate.
                add(dstart, sourceString.first())
            }
            ?.toCharArray()
            ?.let(::String)
            .orEmpty()

    private fun String.hasValidDecimals(): Boolean {
        val length = this.length
        val indexOf = this.indexOf(decimalSeparator)

        // For example, with ',' as the decimal separator, "12,57" has two decimals and passes,
        // while "12,573" has three and is rejected.
        return if (indexOf != -1 && this.substring(indexOf + 1, length).length > 2) false else true
    }
}
