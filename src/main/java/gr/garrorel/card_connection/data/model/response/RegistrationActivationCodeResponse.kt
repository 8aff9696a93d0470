package gr.garrorel.card_connection.data.model.response

import com.google.gson.annotations.SerializedName
import gr.garrorel.core.data.model.response.RemoteUser

/**
 * Model for ValidateCustomerActivationCodeWithUpgrade response.
 */
internal data class RegistrationActivationCodeResponse(
        @SerializedName("AccessToken") val accessToken: String? = null,
        @SerializedName("User") val user: RemoteUser? = null
)
