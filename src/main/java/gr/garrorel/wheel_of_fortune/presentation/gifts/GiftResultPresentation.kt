/*
 * Display data for one gift result; only title and description can be reassigned.
 */
package gr.garrorel.wheel_of_fortune.presentation.gifts

import android.text.Spanned

data class GiftResultPresentation(
    var title: String,
    var description: Spanned,
    val position: Int,
    val giftTypeDrawableRes: Int,
    val code: String,
    val type: String
)
