/*
 * Formats doubles as locale-aware money strings and parses typed amounts back, logging and falling
 * back instead of throwing on bad input.
 */
package gr.garrorel.common.extensions

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import timber.log.Timber

fun Double.formatToCostWithCurrency(
  currencySymbol: String = "€",
  locale: Locale = Locale.getDefault(),
  appendCurrency: Boolean = true,
  showThousandsSeparator: Boolean = true
): String {
  return NumberFormat.getInstance(locale).apply {
    // Only the minimum is set, and the maximum stays at NumberFormat's default of three, so 1234.5
    // under Locale.GERMANY gives "1.234,50 €".
    minimumFractionDigits = 2
    isGroupingUsed = showThousandsSeparator
  }.format(this) + if (appendCurrency) " $currencySymbol" else ""
}

fun Double.formatToCostWithoutThousandSeparator(locale: Locale = Locale.getDefault()): String {
  return this.formatToCostWithCurrency(
    locale = locale,
    appendCurrency = false,
    showThousandsSeparator = false
  )
}

fun String.toCurrencyDouble(locale: Locale = Locale.getDefault()): Double? {
  return try {
    toDouble()
  } catch (e: Throwable) {
    val format: NumberFormat = NumberFormat.getInstance(locale)
    format.minimumFractionDigits = 2
    if (length == 0) {
      null
    } else {
      runCatching {
        // parse reads the longest valid prefix, so "12abc" under Locale.US gives 12.0, and a null
        // result becomes 0.0.
        val parsed = format.parse(this)?.toDouble() ?: 0.0
        Timber.e("given: $this\tparsed: $parsed")
        parsed
      }.onFailure { Timber.e(it) }
        .getOrNull()
    }
  }
}

/**
 * The pattern groups by thousands with the default locale's separator, so 1234567 under Locale.US
 * prints "1,234,567", and a failure gives an empty string.
 */
fun Int.formatToDotSeparated(): String =
  runCatching { DecimalFormat("#,###.##").format(this) }
    .onFailure { Timber.e(it) }
    .getOrDefault("")
