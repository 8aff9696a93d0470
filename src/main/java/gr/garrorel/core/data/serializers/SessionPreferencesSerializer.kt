/*
 * DataStore serializer for SessionPreferences, reading and writing the message as raw proto bytes
 * and falling back to the default instance when nothing is stored.
 */
package gr.garrorel.core.data.serializers

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException

import gr.garrorel.core.Session.SessionPreferences

import java.io.InputStream
import java.io.OutputStream

object SessionPreferencesSerializer : Serializer<SessionPreferences> {

    override val defaultValue: SessionPreferences
        get() = SessionPreferences.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): SessionPreferences {
        try {
            return SessionPreferences.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Bytes that do not parse as SessionPreferences surface as CorruptionException, so
            // DataStore's corruption handling applies instead of a plain protobuf error.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(
        t: SessionPreferences,
        output: OutputStream
    ) = t.writeTo(output)
}
