/*
 * Pairs styled description text with the drawable resource id for the coupon type.
 */
package gr.garrorel.counters.presentation.details

import android.text.Spanned
import androidx.annotation.DrawableRes

data class CounterDetailsDescription(
    val description: Spanned,
    @DrawableRes val couponTypeDrawableRes: Int,
)
