/*
 * Network form of one news item; every field is nullable, and toNews supplies the defaults.
 */
package gr.garrorel.news.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * JSON keys are matched by the capitalized names in SerializedName, not by the property names.
 */
data class RemoteNews(
    @SerializedName("ID") val id: Long? = null,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Text") val text: String? = null,
    @SerializedName("Date") val date: Long? = null,
    @SerializedName("IsRead") val isRead: Boolean? = null,
    @SerializedName("Image") val image: String? = null
)
