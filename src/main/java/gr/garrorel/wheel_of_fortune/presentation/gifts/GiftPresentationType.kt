/*
 * Pairs a gift type's title with the drawable resource shown for it.
 */
package gr.garrorel.wheel_of_fortune.presentation.gifts

data class GiftPresentationType(
    val giftTitle: String,
    val giftTypeDrawableRes: Int
)
