/*
 * Holds the single boolean navigation argument fromCreate and converts it to and from a Bundle or
 * SavedStateHandle under the key "fromCreate". A missing key reads as false, the same as the
 * constructor default.
 */
package gr.garrorel.card_connection.presentation.bind_card

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SuccessCardBindFragmentArgs(
    val fromCreate: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("fromCreate", this.fromCreate)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("fromCreate", this.fromCreate)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SuccessCardBindFragmentArgs {
            // The class loader is set before reading, so any parcelled values resolve against this
            // module's classes.
            bundle.classLoader = SuccessCardBindFragmentArgs::class.java.classLoader
            val __fromCreate : Boolean
            // A missing key yields false rather than failing, so navigating without the argument
            // behaves like fromCreate=false.
            if (bundle.containsKey("fromCreate")) {
                __fromCreate = bundle.getBoolean("fromCreate")
            } else {
                __fromCreate = false
            }
            return SuccessCardBindFragmentArgs(__fromCreate)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SuccessCardBindFragmentArgs {
            val __fromCreate : Boolean?
            if (savedStateHandle.contains("fromCreate")) {
                __fromCreate = savedStateHandle["fromCreate"]
                // A key that is present but holds null throws, unlike an absent key, which falls
                // back to false.
                if (__fromCreate == null) {
                    throw IllegalArgumentException("Argument \"fromCreate\" of type boolean does not support null values")
                }
            } else {
                __fromCreate = false
            }
            return SuccessCardBindFragmentArgs(__fromCreate)
        }
    }
}
