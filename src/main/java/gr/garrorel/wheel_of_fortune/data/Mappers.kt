/*
 * Converts nullable network response models into domain entities, replacing each missing field
 * with a fixed default such as an empty string, zero or an empty list. Only latestSpin stays
 * nullable. SpinInformation mapping reuses the wheel item and gift mappers for its nested data.
 */
package gr.garrorel.wheel_of_fortune.data

import android.util.Log

import gr.garrorel.wheel_of_fortune.data.model.response.RemoteGift
import gr.garrorel.wheel_of_fortune.data.model.response.RemoteWheelItem
import gr.garrorel.wheel_of_fortune.data.model.response.SpinInformationResponse
import gr.garrorel.wheel_of_fortune.domain.entities.GiftDetails
import gr.garrorel.wheel_of_fortune.domain.entities.SpinInformation
import gr.garrorel.wheel_of_fortune.domain.entities.WheelItem

/**
 * A missing gift type becomes "Empty" rather than an empty string, and a missing date becomes 0L.
 */
fun RemoteGift.toGiftDetails(): GiftDetails {
    return GiftDetails(
        title = title ?: "",
        code = giftCode ?: "",
        type = giftType ?: "Empty",
        message = giftMessage ?: "",
        dateTime = giftDateTime ?: 0L,
    )
}

fun SpinInformationResponse.toSpinInformation(): SpinInformation {
    // Logs the raw latest spin at debug level before it is mapped.
    Log.d("Gift_Debugging", "The response is $remoteLatestSpin")
    return SpinInformation(
        historyCount = remoteHistoryCount ?: 0,
        availableSpins = remoteAvailableSpins ?: 0,
        wheelItems = remoteWheelItems?.map {
            it.toWheelItem()
        } ?: emptyList(),
        latestSpin = remoteLatestSpin?.toGiftDetails()
    )
}

fun RemoteWheelItem.toWheelItem(): WheelItem {
    return WheelItem(
        itemCode = remoteItemCode ?: "",
        itemType = remoteItemType ?: "",
        itemTitle = remoteItemTitle ?: "",
        itemTextColor = remoteItemColor ?: "",
        itemBodyColor = remoteItemBackgroundColor ?: ""
    )
}
