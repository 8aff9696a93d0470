/*
 * Holds a user record that Gson builds from a JSON response. Each property is bound to the JSON
 * key named in its SerializedName annotation rather than to its Kotlin name. Nested cards,
 * favourites and favourite products map into their own response types.
 */
package gr.garrorel.core.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every property except activationCode and transactions has a default, so Kotlin code can build an
 * instance from those two alone. The last three flags default to false and the rest default to
 * null. Some JSON keys differ from the Kotlin names, such as SalesforceSDK_Active for
 * isSalesForceSdkActive and ActiveDeletionRequest for isRequestedDeleted.
 */
data class RemoteUser(
    @SerializedName("Id") val id: Long? = null,
    @SerializedName("Msisdn") val msisdn: String? = null,
    @SerializedName("ActivationDate") val activationDate: Long? = null,
    @SerializedName("ActivationCode") val activationCode: String,
    @SerializedName("Activated") val activated: Boolean? = null,
    @SerializedName("FullName") val fullName: String? = null,
    @SerializedName("Photo") val photo: String? = null,
    @SerializedName("TotalPoints") val totalPoints: Long? = null,
    @SerializedName("Cards") val cards: List<RemoteCard>? = null,
    @SerializedName("Transactions") val transactions: List<String>,
    @SerializedName("Favourites") val favourites: List<Favourite>? = null,
    @SerializedName("FavouriteProducts") val favouriteProducts: List<FavouriteProduct>? = null,
    @SerializedName("IsUpgraded") val isUpgraded: Boolean? = null,
    @SerializedName("UpgradeSeen") val upgradeSeen: Boolean? = null,
    @SerializedName("IsLocked") val isLocked: Boolean? = null,
    @SerializedName("AcceptLoyaltyTerms") val acceptLoyaltyTerms: Boolean? = null,
    @SerializedName("AcceptLoyaltyCommunications") val acceptLoyaltyCommunications: Boolean? = null,
    @SerializedName("AcceptInformationProcessing") val acceptInformationProcessing: Boolean? = null,
    @SerializedName("AcceptInformationProcessingDate") val acceptInformationProcessingDate: Long? = null,
    @SerializedName("Name") val name: String? = null,
    @SerializedName("Surname") val surname: String? = null,
    @SerializedName("BirthDate") val birthDate: Long? = null,
    @SerializedName("Email") val email: String? = null,
    @SerializedName("SalesforceSDK_Active") val isSalesForceSdkActive: Boolean? = false,
    @SerializedName("ActiveDeletionRequest") val isRequestedDeleted: Boolean? = false,
    @SerializedName("HasUnconfirmedTerms") val hasUnconfirmedTerms: Boolean? = false
)
