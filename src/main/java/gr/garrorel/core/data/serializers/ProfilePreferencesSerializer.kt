/*
 * DataStore serializer for ProfilePreferences, reading and writing the message as raw proto bytes
 * and falling back to the default instance when nothing is stored.
 */
package gr.garrorel.core.data.serializers

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException

import gr.garrorel.core.Profile.ProfilePreferences

import java.io.InputStream
import java.io.OutputStream

object ProfilePreferencesSerializer : Serializer<ProfilePreferences> {

    override val defaultValue: ProfilePreferences
        get() = ProfilePreferences.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): ProfilePreferences {
        try {
            return ProfilePreferences.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Bytes that do not parse as ProfilePreferences surface as CorruptionException, so
            // DataStore's corruption handling applies instead of a plain protobuf error.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(
        t: ProfilePreferences,
        output: OutputStream
    ) = t.writeTo(output)
}
