/*
 * Stores the state of four features in one DataStore file that holds a single
 * Features.FeaturesPref record. Each feature flow reads that same record stream and maps it to its
 * CoralFeature type. Each setter rewrites only one feature's new-label counter. Because reads and
 * writes share the same DataStore, a successful setter call is pushed to active collectors of the
 * matching flow.
 */
package gr.garrorel.core.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import gr.garrorel.core.Features
import gr.garrorel.core.data.serializers.FeaturesPrefSerializer
import gr.garrorel.core.domain.entities.CoralFeature
import gr.garrorel.core.domain.repositories.FeaturesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import java.io.IOException

class FeaturesRepositoryImpl(private val applicationContext: Context) : FeaturesRepository {

    /**
     * [DataStore] holding the feature preferences.
     */
    private val Context.featurePreferencesDataStore: DataStore<Features.FeaturesPref>
            by dataStore(
                fileName = preferencesFileName,
                serializer = FeaturesPrefSerializer,
            )

    /**
     * The DataStore delegate builds its file from this name, so changing it points to a different
     * file and earlier saved values are no longer read.
     */
    override val preferencesFileName: String
        get() = "gr.garrorel.oil_features-preferences"

    /**
     * Each access to this getter builds a new cold flow. If reading fails with an IOException, the
     * flow emits one default record (every field at its proto default) and then completes. Any
     * other exception is rethrown to the collector.
     */
    override val lotteryFeatureFlow: Flow<CoralFeature.LotteryFeature>
        get() = applicationContext.featurePreferencesDataStore.data
            .catch { exception ->
                if (exception is IOException)
                    emit(Features.FeaturesPref.getDefaultInstance())
                else
                    throw exception
            }.map { pref ->
                pref.toLotteryFeature()
            }

    /**
     * Uses the same read and fallback path as lotteryFeatureFlow, mapped through
     * toCountersFeature.
     */
    override val countersFeatureFlow: Flow<CoralFeature.CountersFeature>
        get() = applicationContext.featurePreferencesDataStore.data
            .catch { exception ->
                if (exception is IOException)
                    emit(Features.FeaturesPref.getDefaultInstance())
                else
                    throw exception
            }.map { pref ->
                pref.toCountersFeature()
            }

    /**
     * Uses the same read and fallback path, mapped through toCouponsFeature.
     */
    override val couponsFeatureFlow: Flow<CoralFeature.CouponsFeature>
        get() = applicationContext.featurePreferencesDataStore.data
            .catch { exception ->
                if (exception is IOException)
                    emit(Features.FeaturesPref.getDefaultInstance())
                else
                    throw exception
            }.map { pref ->
                pref.toCouponsFeature()
            }

    /**
     * Uses the same read and fallback path, mapped through toWheelFeature.
     */
    override val wheelFeatureFlow: Flow<CoralFeature.WheelFeature>
        get() = applicationContext.featurePreferencesDataStore.data
            .catch { exception ->
                if (exception is IOException )
                    emit(Features.FeaturesPref.getDefaultInstance())
                else
                    throw exception
            }.map { pref ->
                pref.toWheelFeature()
            }


    /**
     * updateData runs the transform on the latest stored record, one write at a time, and suspends
     * until the result is saved. A write failure is thrown to the caller.
     */
    override suspend fun setLotteryLabelCounter(counter: Int) {
        // The lottery sub-record is copied through its builder, so only newLabelCounter changes
        // and its other fields and the other features keep their values.
        applicationContext.featurePreferencesDataStore.updateData { pref ->
            pref.toBuilder().setFeatureLotteryPref(
                pref.featureLotteryPref.toBuilder().setNewLabelCounter(counter).build()
            ).build()
        }
    }

    /**
     * Uses the same copy-and-replace update, applied to the counters sub-record.
     */
    override suspend fun setCountersLabelCounter(counter: Int) {
        applicationContext.featurePreferencesDataStore.updateData { pref ->
            pref.toBuilder().setFeatureCountersPref(
                pref.featureCountersPref.toBuilder().setNewLabelCounter(counter).build()
            ).build()
        }
    }

    /**
     * Uses the same copy-and-replace update, applied to the coupons sub-record.
     */
    override suspend fun setCouponsLabelCounter(counter: Int) {
        applicationContext.featurePreferencesDataStore.updateData { pref ->
            pref.toBuilder().setFeatureCouponsPref(
                pref.featureCouponsPref.toBuilder().setNewLabelCounter(counter).build()
            ).build()
        }
    }

    /**
     * Uses the same copy-and-replace update, applied to the wheel sub-record.
     */
    override suspend fun setWheelLabelCounter(counter: Int) {
        applicationContext.featurePreferencesDataStore.updateData { pref ->
            pref.toBuilder().setFeatureWheelPref(
                pref.featureWheelPref.toBuilder().setNewLabelCounter(counter).build()
            ).build()
        }
    }
}
