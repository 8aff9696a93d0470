/*
 * Writes a RemoteOffer to JSON and reads it back, using one Gson instance per converter.
 */
package gr.garrorel.core.data.local.converters

import com.google.gson.Gson
import gr.garrorel.core.data.model.response.RemoteOffer

class RemoteOfferConverter {
    private val gson = Gson()

    fun fromJson(data: String?): RemoteOffer =
        gson.fromJson(data, RemoteOffer::class.java)


    fun toJson(remoteOffer: RemoteOffer): String =
        gson.toJson(remoteOffer)
}
