/*
 * Holds the terms title and text read from the "TermTitle" and "TermText" keys; either one stays
 * null when its key is absent.
 */
package gr.garrorel.core.data.model.response

import com.google.gson.annotations.SerializedName

data class TermsResponse(
    @SerializedName(value = "TermTitle")
    val title: String? = null,
    @SerializedName(value = "TermText")
    val body: String? = null,
)
