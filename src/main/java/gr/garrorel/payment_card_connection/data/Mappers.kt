/*
 * Converts shipping details and regions between the API's nullable response models and the domain
 * entities.
 */
package gr.garrorel.payment_card_connection.data

import gr.garrorel.payment_card_connection.data.model.response.RemoteShippingDetails
import gr.garrorel.payment_card_connection.data.model.response.RemoteShippingRegion
import gr.garrorel.payment_card_connection.domain.entities.Address
import gr.garrorel.payment_card_connection.domain.entities.ShippingDetails
import gr.garrorel.payment_card_connection.domain.entities.ShippingRegion

/**
 * Null when the user has no stored address yet (no street name).
 */
internal fun RemoteShippingDetails.toShippingDetails(): ShippingDetails? =
    if (streetName.isNullOrBlank()) null else ShippingDetails(
        address = Address(streetNumber = streetNumber.orEmpty(), streetName = streetName),
        regionId = regionId ?: 0L,
        city = city.orEmpty(),
        postalCode = postalCode.orEmpty()
    )

/**
 * Reverse mapping used when sending details back. Each field is copied as is, so details read from
 * a response with a null regionId are sent back with 0.
 */
internal fun ShippingDetails.toRemoteShippingDetails() = RemoteShippingDetails(
    streetName = address.streetName,
    streetNumber = address.streetNumber,
    regionId = regionId,
    city = city,
    postalCode = postalCode
)

/**
 * A null id becomes -1 and a null title becomes an empty string.
 */
internal fun RemoteShippingRegion.toShippingRegion() = ShippingRegion(id ?: -1L, title.orEmpty())
