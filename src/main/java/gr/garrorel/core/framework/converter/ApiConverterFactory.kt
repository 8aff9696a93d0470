package gr.garrorel.core.framework.converter

import com.google.gson.Gson
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Reads every response out of the backend envelope {Success, Response, Error}: a declared List
 * type through [ApiListResponseConverter], any other type through [ApiResponseConverter]. Request
 * bodies are written by [gsonConverterFactory]. Raw ResponseBody and Unit results are left to
 * Retrofit's built-in converters, which come first.
 */
class ApiConverterFactory(
    private val gsonConverterFactory: GsonConverterFactory,
    private val gson: Gson
) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val rawType = getRawType(type)
        return if (List::class.java.isAssignableFrom(rawType)) {
            val elementType = (type as? ParameterizedType)?.let { getParameterUpperBound(0, it) }
                ?: Any::class.java
            ApiListResponseConverter(gson, elementType)
        } else {
            ApiResponseConverter(gson, rawType)
        }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? =
        gsonConverterFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
}
