/*
 * Maps inbox counts of messages and news; both default to 0 when their keys are absent.
 */
package gr.garrorel.home.data.model.response

import com.google.gson.annotations.SerializedName

data class RemoteInboxCount(
    @SerializedName("CountMessages")
    val message: Long? = 0L,
    @SerializedName("CountNews")
    val news: Long? = 0L,
)
