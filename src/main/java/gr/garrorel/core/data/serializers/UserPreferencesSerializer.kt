/*
 * DataStore serializer for UserData; the stored bytes are the plain proto encoding, and an empty
 * store yields the default instance.
 */
package gr.garrorel.core.data.serializers

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException

import gr.garrorel.core.UserPreferences.UserData

import java.io.InputStream
import java.io.OutputStream

object UserPreferencesSerializer : Serializer<UserData> {

    override val defaultValue: UserData
        get() = UserData.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): UserData {
        try {
            return UserData.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Wrapping the parse error in CorruptionException keeps the original exception as its
            // cause while giving DataStore the type it checks for corrupted data.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(
        t: UserData,
        output: OutputStream
    ) = t.writeTo(output)
}
