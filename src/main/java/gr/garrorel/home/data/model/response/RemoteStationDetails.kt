/*
 * Holds a station's contact details and five lists of offerings, all parsed by Gson into nullable
 * fields that stay null when a key is missing.
 */
package gr.garrorel.home.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * The property names cross their JSON keys: city reads CountryRegion and region reads City. The
 * fuel, service and card lists all share the RemoteFuelStation element type. This is a plain
 * class, so it has no generated equals or copy.
 */
class RemoteStationDetails(
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Address") val address: String? = null,
    @SerializedName("PostalCode") val postalCode: String? = null,
    @SerializedName("PhoneNumber") val phoneNumber: String? = null,
    @SerializedName("CountryRegion") val city: String? = null,
    @SerializedName("City") val region: String? = null,
    @SerializedName("Fuels") val fuels: List<RemoteFuelStation>? = null,
    @SerializedName("Services") val services: List<RemoteFuelStation>? = null,
    @SerializedName("LoyaltyCards") val loyaltyCards: List<RemoteFuelStation>? = null,
    @SerializedName("CreditCards") val creditCards: List<RemoteFuelStation>? = null,
    @SerializedName("BankSchemes") val bankSchemes: List<RemoteFuelStation>? = null,
)
