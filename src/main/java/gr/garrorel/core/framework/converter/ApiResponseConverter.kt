/*
 * Retrofit converter that unwraps a GenericResponse envelope into one object of clazz. It throws
 * CoralApiException when the payload is missing.
 */
package gr.garrorel.core.framework.converter

import com.google.gson.Gson
import gr.garrorel.core.data.model.response.Error
import gr.garrorel.core.data.model.response.GenericResponse
import gr.garrorel.core.framework.CoralApiException
import okhttp3.ResponseBody
import retrofit2.Converter

class ApiResponseConverter(private val gson: Gson, private val clazz: Class<*>):
    Converter<ResponseBody, Any?> {

    override fun convert(value: ResponseBody): Any? {
        // string() reads the whole body into memory at once.
        val stringType = value.string()

        val response = gson.fromJson(
            stringType,
            GenericResponse::class.java
        )

        if (response.response == null) {
            throw CoralApiException(response.error ?: Error())
        }

        // The payload is serialized back to JSON so Gson can parse it again as clazz.
        val stringResponse = gson.toJson(response.response)

        // A payload that serializes to the JSON literal null gives the caller null instead of a
        // parsed object.
        if (stringResponse == null || stringResponse == "null") {
            return null
        }

        return gson.fromJson(stringResponse, clazz)
    }

}
