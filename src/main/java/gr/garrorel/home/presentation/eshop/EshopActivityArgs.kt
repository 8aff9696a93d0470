/*
 * Converts two navigation arguments, a url and a title-visibility flag, between a Bundle or
 * SavedStateHandle and a typed value. Both to* methods always write both keys. Both from* methods
 * read the keys back, use the constructor defaults ("" and true) for absent keys, and throw
 * IllegalArgumentException when a key is present but holds null. The key strings must match across
 * all four methods, or a round trip silently falls back to defaults.
 */
package gr.garrorel.home.presentation.eshop

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EshopActivityArgs(
    val url: String = "",
    val shouldShowTitle: Boolean = true
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        result.putBoolean("shouldShowTitle", this.shouldShowTitle)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["url"] = this.url
        result["shouldShowTitle"] = this.shouldShowTitle
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EshopActivityArgs {
            // The class loader is set before any read so the bundle's contents unparcel with this
            // module's classes.
            bundle.classLoader = EshopActivityArgs::class.java.classLoader
            val __url : String
            if (bundle.containsKey("url")) {
                // A present but null "url" throws rather than falling back to "".
                __url = bundle.getString("url") ?:
                        throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
            } else {
                __url = ""
            }
            val __shouldShowTitle : Boolean
            // getBoolean cannot report null: a present key holding null or a non-boolean value
            // reads as false, not as the default true.
            if (bundle.containsKey("shouldShowTitle")) {
                __shouldShowTitle = bundle.getBoolean("shouldShowTitle")
            } else {
                __shouldShowTitle = true
            }
            return EshopActivityArgs(__url, __shouldShowTitle)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EshopActivityArgs {
            val __url : String?
            if (savedStateHandle.contains("url")) {
                __url = savedStateHandle["url"]
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value")
                }
            } else {
                __url = ""
            }
            val __shouldShowTitle : Boolean?
            if (savedStateHandle.contains("shouldShowTitle")) {
                // Reading into a nullable local lets a stored null be caught here, which the
                // Bundle path cannot detect.
                __shouldShowTitle = savedStateHandle["shouldShowTitle"]
                if (__shouldShowTitle == null) {
                    throw IllegalArgumentException("Argument \"shouldShowTitle\" of type boolean does not support null values")
                }
            } else {
                __shouldShowTitle = true
            }
            return EshopActivityArgs(__url, __shouldShowTitle)
        }
    }
}
