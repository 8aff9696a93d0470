/*
 * Base reply shape with a Success flag, a Response payload and an Error.
 */
package gr.garrorel.core.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Left open for subclasses, and Response is typed Any, so Gson decodes it as a map, list, string,
 * number or Boolean.
 */
open class GenericResponse(
    @SerializedName("Success")
    val success: Boolean? = false,
    @SerializedName("Response")
    val response: Any? = null,
    @SerializedName("Error")
    val error: Error? = null
)
