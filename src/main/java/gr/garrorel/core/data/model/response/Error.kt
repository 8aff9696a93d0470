/*
 * Holds the code and message of an Error object, which GenericResponse carries.
 */
package gr.garrorel.core.data.model.response

import com.google.gson.annotations.SerializedName

data class Error(
    @SerializedName("\u0395rrorCode")
    val errorCode: String? = null,
    @SerializedName("\u0395rrorMessage")
    val errorMessage: String? = null
)
