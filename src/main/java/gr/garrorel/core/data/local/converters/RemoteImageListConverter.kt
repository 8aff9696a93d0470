/*
 * Turns a list of RemoteImage into a JSON string and back with Gson.
 */
package gr.garrorel.core.data.local.converters

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import gr.garrorel.core.data.model.response.RemoteImage
import java.lang.reflect.Type

class RemoteImageListConverter {
    private val gson = Gson()

    fun fromTimestamp(data: String?): List<RemoteImage>? =
        if (data == null) null else {
            // The anonymous TypeToken keeps the element type, so Gson builds RemoteImage objects.
            val listType: Type = object : TypeToken<List<RemoteImage>?>() {}.type
            gson.fromJson(data, listType)
        }


    /**
     * A null list is written as the text "null".
     */
    fun dateToTimestamp(remoteImageList: List<RemoteImage>?): String = gson.toJson(remoteImageList)
}
