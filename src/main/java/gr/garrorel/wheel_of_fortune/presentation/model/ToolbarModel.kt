/*
 * Carries a toolbar's title resource, text size, typeface, colour and info-icon visibility.
 */
package gr.garrorel.wheel_of_fortune.presentation.model

import gr.garrorel.shellsmart.framework.base.StringResource

data class ToolbarModel(
    val title: StringResource,
    val textSize: Float,
    val typeface: Int,
    val color: Int,
    val iconInfoVisibility: Int
)
