/*
 * Holds a registration reply that Gson reads through the PascalCase key on each backing field;
 * every property is nullable with a null default, so absent keys stay null.
 */
package gr.garrorel.core.data.model.response

import com.google.gson.annotations.SerializedName

data class RegistrationResponse(

    @field:SerializedName("CardNumber")
    val cardNumber: String? = null,

    @field:SerializedName("Error")
    val error: Error? = null,

    @field:SerializedName("GalaxyResponseCardType")
    val galaxyResponseCardType: String? = null,

    @field:SerializedName("GalaxyResponseLoyaltyScheme")
    val galaxyResponseLoyaltyScheme: String? = null,

    @field:SerializedName("User")
    val user: RemoteRegistrationUser? = null,

    @field:SerializedName("ValidateResponseType")
    val validateResponseType: Long? = null
)
