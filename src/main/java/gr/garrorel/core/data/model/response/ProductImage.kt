/*
 * One image of a product, holding its ID, an integer ImageType, a Path string and a Title.
 */
package gr.garrorel.core.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Title is typed Any, so Gson gives it whatever JSON type arrives.
 */
data class ProductImage(
    @SerializedName("ID")
    val ID: Int,
    @SerializedName("ImageType")
    val ImageType: Int,
    @SerializedName("Path")
    val Path: String,
    @SerializedName("Title")
    val Title: Any
)
