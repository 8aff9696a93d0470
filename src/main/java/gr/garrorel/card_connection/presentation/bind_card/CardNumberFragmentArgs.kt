/*
 * Holds the single fromCreate navigation argument for the card number screen. It converts the flag
 * to and from a Bundle or a SavedStateHandle under the key fromCreate.
 */
package gr.garrorel.card_connection.presentation.bind_card

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CardNumberFragmentArgs(
    val fromCreate: Boolean = false,
) : NavArgs {
    @Suppress("CyclomaticComplexMethod")
    fun toBundle(): Bundle =
        Bundle().apply {
            putBoolean("fromCreate", this@CardNumberFragmentArgs.fromCreate)
        }

    @Suppress("CyclomaticComplexMethod")
    fun toSavedStateHandle(): SavedStateHandle =
        SavedStateHandle().apply {
            this@apply["fromCreate"] = this@CardNumberFragmentArgs.fromCreate
        }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CardNumberFragmentArgs {
            // The class loader is set on the bundle before it is read.
            bundle.setClassLoader(CardNumberFragmentArgs::class.java.classLoader)
            // A missing key gives false, the same as the constructor default.
            val __fromCreate =
                if (bundle.containsKey("fromCreate")) {
                    bundle.getBoolean("fromCreate")
                } else {
                    false
                }
            return CardNumberFragmentArgs(__fromCreate)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CardNumberFragmentArgs {
            // A key that is present but holds null throws IllegalArgumentException instead of
            // falling back to false. Only a missing key defaults.
            val __fromCreate: Boolean =
                if (savedStateHandle.contains("fromCreate")) {
                    savedStateHandle["fromCreate"]
                        ?: throw IllegalArgumentException("Argument \"fromCreate\" of type boolean does not support null values")
                } else {
                    false
                }
            return CardNumberFragmentArgs(__fromCreate)
        }
    }
}
