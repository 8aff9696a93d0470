/*
 * Describes one product entry as Gson maps it, with IDs (ID, GiftID, LoyaltySchemeID), point
 * amounts, percentage strings, new and favourite flags, a delivery type, an expiration value, and
 * its images as ProductImage entries.
 */
package gr.garrorel.core.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * DiscountPercent and PointsPercent arrive as strings rather than numbers, so parse them before
 * doing arithmetic, and ShortDescription, typed Any, takes whatever JSON type arrives.
 */
data class ProductByScheme(
    @SerializedName("AdditionalAmount")
    val AdditionalAmount: Int,
    @SerializedName("DeliveryType")
    val DeliveryType: Int,
    @SerializedName("Description")
    val Description: String,
    @SerializedName("DiscountPercent")
    val DiscountPercent: String,
    @SerializedName("DiscountPoints")
    val DiscountPoints: Int,
    @SerializedName("FinalPoints")
    val FinalPoints: Int,
    @SerializedName("GiftID")
    val GiftID: Int,
    @SerializedName("ID")
    val ID: Int,
    @SerializedName("IsFavorite")
    val IsFavorite: Boolean,
    @SerializedName("IsNew")
    val IsNew: Boolean,
    @SerializedName("LoyaltySchemeID")
    val LoyaltySchemeID: Int,
    @SerializedName("Points")
    val Points: Int,
    @SerializedName("PointsPercent")
    val PointsPercent: String,
    @SerializedName("ProductExpirationDate")
    val ProductExpirationDate: Int,
    @SerializedName("ProductImages")
    val ProductImages: List<ProductImage>,
    @SerializedName("ShortDescription")
    val ShortDescription: Any,
    @SerializedName("Title")
    val Title: String
)
