/*
 * Turns gift details into the models the screens show, either the result after a spin or an entry
 * in the gift list. The result mappers pick the no-gift image only when the type string equals
 * Empty's string. The list mapper picks an icon for each type and formats the date as
 * day/month/year. Every mapper turns the HTML message into styled text with fromHtml.
 */
package gr.garrorel.wheel_of_fortune.presentation

import android.text.Spanned
import gr.garrorel.common.extensions.fromHtml
import gr.garrorel.core.framework.DateFormatter
import gr.garrorel.wheel_of_fortune.R
import gr.garrorel.wheel_of_fortune.domain.entities.GiftDetails
import gr.garrorel.wheel_of_fortune.domain.entities.WheelItem
import gr.garrorel.wheel_of_fortune.presentation.gifts.GiftPresentation
import gr.garrorel.wheel_of_fortune.presentation.gifts.GiftPresentationType
import gr.garrorel.wheel_of_fortune.presentation.gifts.GiftResultPresentation

fun GiftDetails.toGiftResultPresentation(wheelItems: List<WheelItem>): GiftResultPresentation {
    val image = if (type == TypeGifts.Empty.type) {
        R.drawable.ic_no_gift
    } else {
        R.drawable.ic_reward_gift
    }

    // If no wheel item's itemCode matches the gift code, this is -1, and it is passed on unchanged
    // as the position.
    val wheelItemPosition = wheelItems.indexOfFirst { wheelItem ->
        wheelItem.itemCode == code
    }

    return GiftResultPresentation(
        title,
        message.fromHtml(),
        wheelItemPosition,
        image,
        code,
        type
    )
}

/**
 * Without wheel items, the position is always 0. Only the Empty type gets the no-gift image.
 */
fun GiftDetails.toGiftResultPresentation(): GiftResultPresentation {
    val image = if (type == TypeGifts.Empty.type) R.drawable.ic_no_gift else R.drawable.ic_reward_gift

    return GiftResultPresentation(
        title,
        message.fromHtml(),
        0,
        image,
        code,
        type
    )
}

fun GiftDetails.toGiftPresentation(): GiftPresentation {
    val icon = when (type) {
        // Station, Allsmart and ExtraSpins share the generic gift icon. It is also the fallback,
        // so Empty and unknown types get it as well.
        TypeGifts.Station.type, TypeGifts.Allsmart.type, TypeGifts.ExtraSpins.type -> R.drawable.ic_gifts
        TypeGifts.Amount.type -> R.drawable.ic_coupon_discount
        TypeGifts.Points.type -> R.drawable.ic_allsmart_card

        else -> R.drawable.ic_gifts
    }

    return GiftPresentation(
        title,
        message.fromHtml(),
        DateFormatter.format(dateTime, "dd/MM/yyyy"),
        type,
        GiftPresentationType(title, icon)
    )
}
