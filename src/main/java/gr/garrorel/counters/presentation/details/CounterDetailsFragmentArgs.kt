/*
 * Carries the counter details screen's single required integer argument and converts it to and
 * from a Bundle and a SavedStateHandle, using the key "counterId" for both. Building from either
 * source throws IllegalArgumentException when the key is absent, and the SavedStateHandle path
 * also rejects a stored null.
 */
package gr.garrorel.counters.presentation.details

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CounterDetailsFragmentArgs(
    val counterId: Int
): NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("counterId", this.counterId)
        return result
    }

    @Suppress("UNCHECKED_CAST")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("counterId", this.counterId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CounterDetailsFragmentArgs {
            bundle.setClassLoader(CounterDetailsFragmentArgs::class.java.classLoader)
            val __counterId : Int
            // Presence is checked first because Bundle.getInt returns 0 for a missing key, which
            // could not be told apart from a real id of 0.
            if (bundle.containsKey("counterId")) {
                __counterId = bundle.getInt("counterId")
            } else {
                throw IllegalArgumentException("Required argument \"counterId\" is missing and does not have an android:defaultValue")
            }
            return CounterDetailsFragmentArgs(__counterId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CounterDetailsFragmentArgs {
            val __counterId : Int?
            if (savedStateHandle.contains("counterId")) {
                // The handle can hold the key with a null value, so the value is read as Int? and
                // checked.
                __counterId = savedStateHandle["counterId"]
                if (__counterId == null) {
                    throw IllegalArgumentException("Argument \"counterId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"counterId\" is missing and does not have an android:defaultValue")
            }
            // The null check above smart-casts the value to Int here.
            return CounterDetailsFragmentArgs(__counterId)
        }
    }
}
