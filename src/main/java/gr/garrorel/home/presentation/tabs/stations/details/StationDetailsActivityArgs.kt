/*
 * Carries a station id and its coordinates between screens, using the same three keys for a Bundle
 * and for a SavedStateHandle. Reading back needs every key. A missing key, or a null value in a
 * handle, throws IllegalArgumentException, and no default is used. Writers and readers must use
 * identical key strings, so renaming a key on one side only breaks parsing.
 */
package gr.garrorel.home.presentation.tabs.stations.details

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class StationDetailsActivityArgs(
  val stationId: Long,
  val stationLatitude: Float,
  val stationLongitude: Float
) : NavArgs {
  /**
   * Stores the id as a long and the coordinates as floats, matching what fromBundle reads, so a
   * round trip yields an equal object.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("stationId", this.stationId)
    result.putFloat("stationLatitude", this.stationLatitude)
    result.putFloat("stationLongitude", this.stationLongitude)
    return result
  }

  /**
   * Uses the same keys as toBundle, so fromSavedStateHandle can rebuild the arguments.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("stationId", this.stationId)
    result.set("stationLatitude", this.stationLatitude)
    result.set("stationLongitude", this.stationLongitude)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StationDetailsActivityArgs {
      // Gives the bundle this class's loader before any value is read from it.
      bundle.setClassLoader(StationDetailsActivityArgs::class.java.classLoader)
      val __stationId : Long
      // Presence is checked first because getLong returns 0 for an absent key, which would
      // otherwise pass silently as station id 0.
      if (bundle.containsKey("stationId")) {
        __stationId = bundle.getLong("stationId")
      } else {
        throw IllegalArgumentException("Required argument \"stationId\" is missing and does not have an android:defaultValue")
      }
      val __stationLatitude : Float
      if (bundle.containsKey("stationLatitude")) {
        // A value stored under this key with a different type reads back as 0f rather than
        // failing.
        __stationLatitude = bundle.getFloat("stationLatitude")
      } else {
        throw IllegalArgumentException("Required argument \"stationLatitude\" is missing and does not have an android:defaultValue")
      }
      val __stationLongitude : Float
      if (bundle.containsKey("stationLongitude")) {
        __stationLongitude = bundle.getFloat("stationLongitude")
      } else {
        throw IllegalArgumentException("Required argument \"stationLongitude\" is missing and does not have an android:defaultValue")
      }
      return StationDetailsActivityArgs(__stationId, __stationLatitude, __stationLongitude)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StationDetailsActivityArgs {
      // The local is nullable because a handle can hold the key with a null value; the check below
      // rejects that case, and smart casting then passes a plain Long to the constructor.
      val __stationId : Long?
      if (savedStateHandle.contains("stationId")) {
        __stationId = savedStateHandle["stationId"]
        if (__stationId == null) {
          throw IllegalArgumentException("Argument \"stationId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"stationId\" is missing and does not have an android:defaultValue")
      }
      val __stationLatitude : Float?
      if (savedStateHandle.contains("stationLatitude")) {
        __stationLatitude = savedStateHandle["stationLatitude"]
        if (__stationLatitude == null) {
          throw IllegalArgumentException("Argument \"stationLatitude\" of type float does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"stationLatitude\" is missing and does not have an android:defaultValue")
      }
      val __stationLongitude : Float?
      if (savedStateHandle.contains("stationLongitude")) {
        __stationLongitude = savedStateHandle["stationLongitude"]
        if (__stationLongitude == null) {
          throw IllegalArgumentException("Argument \"stationLongitude\" of type float does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"stationLongitude\" is missing and does not have an android:defaultValue")
      }
      // Every local has been null-checked by this point, so all three pass as non-null Long and
      // Float values.
      return StationDetailsActivityArgs(__stationId, __stationLatitude, __stationLongitude)
    }
  }
}
