/*
 * Carries the single required integer cardType navigation argument to and from a Bundle or a
 * SavedStateHandle. It uses the same "cardType" key in every direction, so each writer's output
 * can be read back by the matching reader. Both readers reject a missing key with
 * IllegalArgumentException instead of falling back to a default.
 */
package gr.garrorel.payment_card_connection.presentation.card_save

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SaveCardFragmentArgs(
    val cardType: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("cardType", this.cardType)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("cardType", this.cardType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SaveCardFragmentArgs {
            bundle.setClassLoader(SaveCardFragmentArgs::class.java.classLoader)
            val __cardType : Int
            if (bundle.containsKey("cardType")) {
                // The presence check comes first because getInt on a missing key would return 0
                // instead of failing.
                __cardType = bundle.getInt("cardType")
            } else {
              throw IllegalArgumentException("Required argument \"cardType\" is missing and does not have an android:defaultValue")
            }
            return SaveCardFragmentArgs(__cardType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SaveCardFragmentArgs {
            val __cardType : Int?
            if (savedStateHandle.contains("cardType")) {
                // A key stored with a null value still passes contains, so a second null check is
                // needed before the value can become a non-null Int.
                __cardType = savedStateHandle["cardType"]
                if (__cardType == null) {
                  throw IllegalArgumentException("Argument \"cardType\" of type integer does not support null values")
                }
            } else {
              throw IllegalArgumentException("Required argument \"cardType\" is missing and does not have an android:defaultValue")
            }
            return SaveCardFragmentArgs(__cardType)
        }
    }
}
