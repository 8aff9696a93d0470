/*
 * Retrofit converter that unwraps a GenericResponse envelope and rebuilds its payload as a list of
 * the given element type. It throws CoralApiException, carrying the envelope's error or a default
 * Error, when the payload is absent.
 */
package gr.garrorel.core.framework.converter

import com.google.gson.Gson
import gr.garrorel.core.data.model.response.Error
import gr.garrorel.core.data.model.response.GenericResponse
import gr.garrorel.core.framework.CoralApiException
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter

class ApiListResponseConverter(private val gson: Gson, private val clazz: Type):
    Converter<ResponseBody, List<Any>> {

    override fun convert(value: ResponseBody): List<Any> {
        val type = ListParameterizedType(clazz)
        // use closes the body after parsing, even when Gson throws.
        val response = value.use { gson.fromJson(it.charStream(), GenericResponse::class.java) }
        if (response.response == null) {
            throw CoralApiException(response.error ?: Error())
        }
        // The payload is serialized back to JSON so Gson can parse it again with the list type.
        val stringResponse = gson.toJson(response.response)
        return gson.fromJson(stringResponse, type)
    }

}
