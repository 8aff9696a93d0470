/*
 * Holds a tab's optional name with its default and selected drawable resources.
 */
package gr.garrorel.home.presentation

import androidx.annotation.DrawableRes

data class HomeTabMenuItem(val name: String?, @DrawableRes val iconDefault: Int, @DrawableRes val iconSelected: Int)
