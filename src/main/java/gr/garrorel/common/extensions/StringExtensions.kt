package gr.garrorel.common.extensions

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.core.text.HtmlCompat
import java.security.MessageDigest
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * Null, empty and whitespace-only strings count as empty.
 */
@OptIn(ExperimentalContracts::class)
fun String?.isEmptyOrBlank(): Boolean {
    contract { returns(false) implies (this@isEmptyOrBlank != null) }
    return this == null || isBlank()
}

/**
 * Parses the HTML markup into styled text; null gives empty text.
 */
fun String?.fromHtml(): Spanned = HtmlCompat.fromHtml(orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)

/**
 * Bolds the characters from [boldStartIndex] (inclusive) to [boldEndIndex] (exclusive); by default
 * the whole string.
 */
fun String.toBoldSpannable(boldStartIndex: Int = 0, boldEndIndex: Int = length): Spannable =
    SpannableString(this).apply {
        setSpan(StyleSpan(Typeface.BOLD), boldStartIndex, boldEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

/**
 * Joins two styled texts, keeping the spans of both.
 */
operator fun Spannable.plus(other: Spannable): Spannable =
    SpannableStringBuilder(this).append(other)

/**
 * SHA-1 hash of the UTF-8 bytes of the string.
 */
fun String.digestSHA1(): ByteArray =
    MessageDigest.getInstance("SHA-1").digest(toByteArray(Charsets.UTF_8))
