/*
 * Display data for one gift row; the list adapter matches rows by title.
 */
package gr.garrorel.wheel_of_fortune.presentation.gifts

import android.text.Spanned

data class GiftPresentation(
    val title: String,
    val description: Spanned,
    val expirationDate: String,
    val code: String,
    val giftPresentationType: GiftPresentationType
)
