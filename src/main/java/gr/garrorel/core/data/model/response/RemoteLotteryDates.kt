/*
 * Maps lottery timing JSON through Gson using camelCase keys; every field defaults to null.
 */
package gr.garrorel.core.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * activeUntil is typed Any?, so Gson fills it with whatever JSON shape arrives, such as a Double
 * for a number or a map for an object.
 */
data class RemoteLotteryDates(
    @SerializedName("acceptsApplications")
    val acceptsApplications: Boolean? = null,

    @SerializedName("activeUntil")
    val activeUntil: Any? = null,

    @SerializedName("applicationsEnd")
    val applicationsEnd: Int? = null,

    @SerializedName("daysUntilDrawing")
    val daysUntilDrawing: Int? = null,

    @SerializedName("drawing")
    val drawing: Long? = null,

    @SerializedName("inProgress")
    val inProgress: Boolean? = null,

    @SerializedName("start")
    val start: Int? = null,

    @SerializedName("visibleUntil")
    val visibleUntil: Int? = null,

    @SerializedName("year")
    val year: Int? = null
)
