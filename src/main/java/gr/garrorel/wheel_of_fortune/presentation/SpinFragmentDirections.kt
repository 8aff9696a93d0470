/*
 * Navigation directions for the spin screens, built only through the companion's factories because
 * the constructor is private. The terms action carries one string argument, and the welcome and
 * gifts actions carry none.
 */
package gr.garrorel.wheel_of_fortune.presentation

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import gr.garrorel.wheel_of_fortune.R

class SpinFragmentDirections private constructor() {

    private data class ToDynamicTerms(val termsKey: String) : NavDirections {
        override fun getActionId(): Int = R.id.toDynamicTerms
        /**
         * Builds a new Bundle on each call. The destination must read the value under the same
         * "termsKey" name.
         */
        override fun getArguments(): Bundle = Bundle().apply {
                putString("termsKey", termsKey)
            }
    }

    companion object {
        fun toDynamicTerms(termsKey:String) : NavDirections = ToDynamicTerms(termsKey)
        fun toWelcome() : NavDirections = ActionOnlyNavDirections(R.id.toWelcome)
        fun toGiftsFragment() : NavDirections = ActionOnlyNavDirections(R.id.toGiftsFragment)
    }
}
