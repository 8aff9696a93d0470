package gr.garrorel.core.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * The "User" of a registration response. Dates are texts in the form yyyy-MM-dd'T'HH:mm:ss.
 */
data class RemoteRegistrationUser(
    @SerializedName("ID") val id: Long? = null,
    @SerializedName("UserEmail") val userEmail: String? = null,
    @SerializedName("Photo") val photo: String? = null,
    @SerializedName("TotalPoints") val totalPoints: Long? = null,
    @SerializedName("FullName") val fullName: String? = null,
    @SerializedName("Name") val name: String? = null,
    @SerializedName("Surname") val surname: String? = null,
    @SerializedName("Msisdn") val msisdn: String? = null,
    @SerializedName("BirthDate") val birthDate: String? = null,
    @SerializedName("ActivationDate") val activationDate: String? = null,
    @SerializedName("Activated") val activated: Boolean? = null,
    @SerializedName("AcceptInformationProcessing") val acceptInformationProcessing: Boolean? = null,
    @SerializedName("AcceptInformationProcessingUpdatedDate") val acceptInformationProcessingUpdatedDate: String? = null,
    @SerializedName("AcceptLoyaltyCommunications") val acceptLoyaltyCommunications: Boolean? = null,
    @SerializedName("AcceptLoyaltyTerms") val acceptLoyaltyTerms: Boolean? = null,
    @SerializedName("IsUpgraded") val isUpgraded: Boolean? = null,
    @SerializedName("UpgradeSeen") val upgradeSeen: Boolean? = null
)
