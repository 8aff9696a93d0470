/*
 * Gson maps one user record from the edit response, renaming server keys to Kotlin names such as
 * Activated to isActivated and DateOfBirth to birthDate. Every field is nullable with a null
 * default, so a key missing from the payload leaves null rather than false or zero.
 */
package gr.garrorel.account.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * ActivationDate and DateOfBirth stay raw strings and are not parsed, while
 * AcceptInformationProcessingDate arrives as a Long number.
 */
data class RemoteEditUser(
    @SerializedName("Id") val id: Long? = null,
    @SerializedName("Msisdn") val msisdn: String? = null,
    @SerializedName("ActivationDate") val activationDate: String? = null,
    @SerializedName("ActivationCode") val activationCode: String? = null,
    @SerializedName("Activated") val isActivated: Boolean? = null,
    @SerializedName("FullName") val fullName: String? = null,
    @SerializedName("Photo") val photo: String? = null,
    @SerializedName("IsUpgraded") val isUpgraded: Boolean? = null,
    @SerializedName("UpgradeSeen") val isUpgradeSeen: Boolean? = null,
    @SerializedName("IsLocked") val isLocked: Boolean? = null,
    @SerializedName("AcceptLoyaltyTerms") val isAcceptLoyaltyTerms: Boolean? = null,
    @SerializedName("AcceptLoyaltyCommunications") val isAcceptLoyaltyCommunications: Boolean? = null,
    @SerializedName("AcceptInformationProcessing") val isAcceptInformationProcessing: Boolean? = null,
    @SerializedName("AcceptInformationProcessingDate") val acceptInformationProcessingDate: Long? = null,
    @SerializedName("Name") val name: String? = null,
    @SerializedName("Surname") val surname: String? = null,
    @SerializedName("DateOfBirth") val birthDate: String? = null,
    @SerializedName("UserEmail") val email: String? = null
)
