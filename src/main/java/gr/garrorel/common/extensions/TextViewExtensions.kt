/*
 * TextView helpers that toggle the underline paint flag and reroute link taps to a callback.
 */
package gr.garrorel.common.extensions

import android.graphics.Paint
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView

fun TextView.underline() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

fun TextView.removeUnderline() {
    // Clears only the underline bit and leaves the other paint flags as they are.
    paintFlags = paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
}

/**
 * Makes the links of the current text clickable and hands their url to [block] instead of
 * opening them.
 */
fun TextView.onHyperlinkClicked(block: (url: String) -> Unit) {
    // A copy of the current text is edited; only links already present as URLSpans, such as those
    // made by fromHtml, become clickable.
    val spannable = SpannableString(text)
    spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach { urlSpan ->
        val start = spannable.getSpanStart(urlSpan)
        val end = spannable.getSpanEnd(urlSpan)
        val flags = spannable.getSpanFlags(urlSpan)
        // Each URLSpan is replaced by a ClickableSpan over the same range with the same flags, and
        // its url is kept for the callback.
        spannable.removeSpan(urlSpan)
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    block(urlSpan.url)
                }
            },
            start,
            end,
            flags
        )
    }
    text = spannable
    // Taps only reach the ClickableSpans through LinkMovementMethod.
    movementMethod = LinkMovementMethod.getInstance()
}
