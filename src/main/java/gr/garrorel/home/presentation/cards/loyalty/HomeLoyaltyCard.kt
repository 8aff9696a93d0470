/*
 * Display model from toHomeCard: front and back drawable ids, a visibility flag and the card
 * number without spaces.
 */
package gr.garrorel.home.presentation.cards.loyalty

import androidx.annotation.DrawableRes

data class HomeLoyaltyCard(
    @DrawableRes val cardFrontImageResource: Int,
    @DrawableRes val cardBackBackground: Int,
    val isShellVPowerVisible: Boolean,
    val number: String
)
