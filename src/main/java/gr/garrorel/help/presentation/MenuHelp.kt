/*
 * Holds one help-menu row: its item, resolved title and icon resource id.
 */
package gr.garrorel.help.presentation

import androidx.annotation.DrawableRes
import gr.garrorel.help.domain.entities.HelpItem

data class MenuHelp(
    val helpItem: HelpItem,
    val title: String,
    @DrawableRes val itemIcon: Int
)
