/*
 * DataStore serializer for the Migrations proto; when no data is stored, reads return the default
 * instance, whose fields all hold proto defaults.
 */
package gr.garrorel.core.data.serializers

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException

import gr.garrorel.core.MigrationsOuterClass.Migrations

import java.io.InputStream
import java.io.OutputStream

object MigrationsSerializer : Serializer<Migrations> {

    override val defaultValue: Migrations
        get() = Migrations.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): Migrations {
        try {
            return Migrations.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // A parse failure is rethrown as CorruptionException, the type DataStore recognises as
            // corrupted storage.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    /**
     * Writes the message's own proto encoding straight to the stream DataStore provides.
     */
    override suspend fun writeTo(
        t: Migrations,
        output: OutputStream
    ) = t.writeTo(output)
}
