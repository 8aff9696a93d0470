/*
 * DataStore serializer for the feature preferences proto, converting between stored bytes and
 * FeaturesPref and supplying the value used when nothing is stored yet.
 */
package gr.garrorel.core.data.serializers

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException

import gr.garrorel.core.Features
import gr.garrorel.core.Features.FeaturesPref

import java.io.InputStream
import java.io.OutputStream

object FeaturesPrefSerializer : Serializer<FeaturesPref> {

    /**
     * A getter, so a fresh message is built on each access: lottery and counters start with
     * counter 0 and showDialog true, coupons with counter 0 only.
     */
    override val defaultValue: FeaturesPref
        get() = FeaturesPref.newBuilder()
            .setFeatureLotteryPref(Features.FeatureLotteryPref.newBuilder().setNewLabelCounter(0).setShowDialog(true).build())
            .setFeatureCountersPref(Features.FeatureCountersPref.newBuilder().setNewLabelCounter(0).setShowDialog(true).build())
            .setFeatureCouponsPref(Features.FeatureCouponsPref.newBuilder().setNewLabelCounter(0).build())
            .build()

    override suspend fun readFrom(input: InputStream): FeaturesPref {
        try {
            return FeaturesPref.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Rethrowing as CorruptionException lets DataStore treat the stored file as corrupt
            // rather than as a generic read failure.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(
        t: FeaturesPref,
        output: OutputStream
    ) = t.writeTo(output)
}
