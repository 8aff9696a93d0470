/*
 * Carries the one required lottery id for the active lottery details screen and converts it to and
 * from a Bundle or a SavedStateHandle under the key "lotteryId". The writers and readers share
 * that key, so a value written by toBundle or toSavedStateHandle reads back through the matching
 * factory. Both factories throw IllegalArgumentException when the key is absent instead of falling
 * back to a default.
 */
package gr.garrorel.lotteries.presentation.details.active

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ActiveLotteryDetailsFragmentArgs(
    val lotteryId: Int
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle = Bundle().apply {
        putInt("lotteryId", this@ActiveLotteryDetailsFragmentArgs.lotteryId)
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        set("lotteryId", this@ActiveLotteryDetailsFragmentArgs.lotteryId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ActiveLotteryDetailsFragmentArgs {
            bundle.setClassLoader(ActiveLotteryDetailsFragmentArgs::class.java.classLoader)
            val __lotteryId : Int
            // The key is checked first because getInt returns 0 for a missing key, which would
            // otherwise pass silently as a real id.
            if (bundle.containsKey("lotteryId")) {
                __lotteryId = bundle.getInt("lotteryId")
            } else {
                throw IllegalArgumentException("Required argument \"lotteryId\" is missing and does not have an android:defaultValue")
            }
            return ActiveLotteryDetailsFragmentArgs(__lotteryId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ActiveLotteryDetailsFragmentArgs {
            val __lotteryId : Int?
            if (savedStateHandle.contains("lotteryId")) {
                __lotteryId = savedStateHandle["lotteryId"]
                // A SavedStateHandle can hold the key with a null value, so the key being present
                // does not prove there is a usable Int.
                if (__lotteryId == null) {
                    throw IllegalArgumentException("Argument \"lotteryId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"lotteryId\" is missing and does not have an android:defaultValue")
            }
            return ActiveLotteryDetailsFragmentArgs(__lotteryId)
        }
    }
}
