/*
 * Carries the single fromCreate flag for this screen and converts it to and from a Bundle or a
 * SavedStateHandle under the key "fromCreate". A missing key gives false on both read paths.
 */
package gr.garrorel.card_connection.presentation.bind_card

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ActivationCodeFragmentArgs(
    val fromCreate: Boolean = false,
) : NavArgs {
    fun toBundle(): Bundle =
        Bundle().apply {
            putBoolean("fromCreate", this@ActivationCodeFragmentArgs.fromCreate)
        }

    fun toSavedStateHandle(): SavedStateHandle =
        SavedStateHandle().apply {
            set("fromCreate", this@ActivationCodeFragmentArgs.fromCreate)
        }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ActivationCodeFragmentArgs {
            bundle.classLoader = ActivationCodeFragmentArgs::class.java.classLoader
            val __fromCreate =
                when {
                    // An absent key falls back to false, matching the constructor default.
                    bundle.containsKey("fromCreate") -> bundle.getBoolean("fromCreate")
                    else -> false
                }
            return ActivationCodeFragmentArgs(__fromCreate)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ActivationCodeFragmentArgs {
            val __fromCreate =
                when {
                    // A key that is present but maps to null throws IllegalArgumentException
                    // instead of becoming false. Only an absent key gives false.
                    savedStateHandle.contains("fromCreate") -> savedStateHandle.get<Boolean>("fromCreate")
                        ?: throw IllegalArgumentException("Argument \"fromCreate\" of type boolean does not support null values")
                    else -> false
                }
            return ActivationCodeFragmentArgs(__fromCreate)
        }
    }
}
