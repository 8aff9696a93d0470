/*
 * Holds the terms dialog's four navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the same four string keys. A missing key falls back to the constructor
 * default: an empty termsKey, false for the flag, and empty strings for title and body.
 * Nullability decides how a present key is read. A null termsKey, or a null flag in a
 * SavedStateHandle, throws IllegalArgumentException, while passedTitle and passedBody keep a
 * stored null. The fragment reads these through navArgs.
 */
package gr.garrorel.shellsmart.presentation.terms

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DynamicTermsDialogFragmentArgs(
    val termsKey: String = "",
    val navigatedFromCoupon: Boolean = false,
    val passedTitle: String? = "",
    val passedBody: String? = ""
) : NavArgs {
    /**
     * Every field is written even when null. Because fromBundle keeps a stored null, a round trip
     * gives back an equal object, and a null title stays distinct from an empty one.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("termsKey", this.termsKey)
        result.putBoolean("navigatedFromCoupon", this.navigatedFromCoupon)
        result.putString("passedTitle", this.passedTitle)
        result.putString("passedBody", this.passedBody)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("termsKey", this.termsKey)
        result.set("navigatedFromCoupon", this.navigatedFromCoupon)
        result.set("passedTitle", this.passedTitle)
        result.set("passedBody", this.passedBody)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DynamicTermsDialogFragmentArgs {
            // The class loader is set before any read so the bundle unparcels with this class's
            // loader.
            bundle.classLoader = DynamicTermsDialogFragmentArgs::class.java.classLoader
            val _termsKey : String
            if (bundle.containsKey("termsKey")) {
                // A key that is present but holds null, such as putString("termsKey", null),
                // throws here instead of falling back to the empty default.
                _termsKey = bundle.getString("termsKey") ?: throw IllegalArgumentException("Argument \"termsKey\" is marked as non-null but was passed a null value.")
            } else {
                _termsKey = ""
            }
            val _navigatedFromCoupon : Boolean
            if (bundle.containsKey("navigatedFromCoupon")) {
                // getBoolean has no null case, so this path never throws for the flag.
                _navigatedFromCoupon = bundle.getBoolean("navigatedFromCoupon")
            } else {
                _navigatedFromCoupon = false
            }

            val _passedTitle : String?
            if (bundle.containsKey("passedTitle")) {
                // A stored null stays null, whereas an absent key gives an empty string.
                _passedTitle = bundle.getString("passedTitle")
            } else {
                _passedTitle = ""
            }

            val _passedBody : String?
            if (bundle.containsKey("passedBody")) {
                _passedBody = bundle.getString("passedBody")
            } else {
                _passedBody = ""
            }

            return DynamicTermsDialogFragmentArgs(termsKey = _termsKey, navigatedFromCoupon = _navigatedFromCoupon, passedTitle = _passedTitle, passedBody = _passedBody)
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DynamicTermsDialogFragmentArgs {
            val _termsKey : String
            if (savedStateHandle.contains("termsKey")) {
                _termsKey = savedStateHandle["termsKey"] ?: throw IllegalArgumentException("Argument \"termsKey\" is marked as non-null but was passed a null value")
            } else {
                _termsKey = ""
            }
            val _navigatedFromCoupon : Boolean
            if (savedStateHandle.contains("navigatedFromCoupon")) {
                // Unlike the Bundle path, a null stored for the flag is rejected with
                // IllegalArgumentException.
                _navigatedFromCoupon = savedStateHandle["navigatedFromCoupon"] ?: throw IllegalArgumentException("Argument \"navigatedFromCoupon\" of type boolean does not support null values")
            } else {
                _navigatedFromCoupon = false
            }

            val _passedTitle : String?
            if (savedStateHandle.contains("passedTitle")) {
                // As in fromBundle, a stored null title is kept and only a missing key yields the
                // empty default.
                _passedTitle = savedStateHandle["passedTitle"]
            } else {
                _passedTitle = ""
            }

            val _passedBody : String?
            if (savedStateHandle.contains("passedBody")) {
                _passedBody = savedStateHandle["passedBody"]
            } else {
                _passedBody = ""
            }

            return DynamicTermsDialogFragmentArgs(termsKey = _termsKey, navigatedFromCoupon = _navigatedFromCoupon, passedTitle = _passedTitle, passedBody = _passedBody)
        }
    }
}
