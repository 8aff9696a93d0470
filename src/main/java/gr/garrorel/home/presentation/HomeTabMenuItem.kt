package gr.garrorel.home.presentation

import androidx.annotation.DrawableRes

/**
 * Both icons are drawable resource ids: one shown normally, one when selected.
 */
data class HomeTabMenuItem(val title: String, @DrawableRes val iconResource: Int, @DrawableRes val iconResourceSelected: Int)
