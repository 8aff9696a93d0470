/*
 * Writes a RemoteImage to a JSON string and reads it back, using one Gson instance per converter.
 */
package gr.garrorel.core.data.local.converters

import com.google.gson.Gson
import gr.garrorel.core.data.model.response.RemoteImage

class RemoteImageConverter {
    private val gson = Gson()

    fun fromTimestamp(data: String?): RemoteImage =
        gson.fromJson(data, RemoteImage::class.java)


    fun dateToTimestamp(remoteImage: RemoteImage): String = gson.toJson(remoteImage)
}
