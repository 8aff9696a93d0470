/*
 * Builds the navigation targets for leaving the personal-details screen. Three companion factories
 * wrap an action id together with one argument. toCardNumber and toActivationCodeBind pass a
 * fromCreate flag that defaults to false, and toDynamicTerms passes a termsKey string that callers
 * must supply. toHome carries no arguments.
 */
package gr.garrorel.card_connection.presentation.bind_card

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import gr.garrorel.card_connection.R

/**
 * The private constructor means the class is used only through its companion functions.
 */
class PersonalDetailsFragmentDirections private constructor() {
    private data class ToCardNumber(val fromCreate: Boolean = false) : NavDirections {
        override fun getActionId(): Int = R.id.toCardNumber

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putBoolean("fromCreate", this.fromCreate)
                return result
            }
    }

    private data class ToActivationCodeBind(val fromCreate: Boolean = false) : NavDirections {
        override fun getActionId(): Int = R.id.toActivationCodeBind

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putBoolean("fromCreate", this.fromCreate)
                return result
            }
    }

    /**
     * termsKey has no default, so every caller must give one, and data-class equality compares it
     * as well.
     */
    private data class ToDynamicTerms(val termsKey: String) : NavDirections {
        override fun getActionId(): Int = R.id.toDynamicTerms

        /**
         * The string is stored under "termsKey", and each call returns a new Bundle.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("termsKey", this.termsKey)
                return result
            }
    }

    companion object {
        fun toCardNumber(fromCreate: Boolean = false): NavDirections = ToCardNumber(fromCreate)

        fun toActivationCodeBind(fromCreate: Boolean = false): NavDirections =
            ToActivationCodeBind(fromCreate)

        fun toHome(): NavDirections = ActionOnlyNavDirections(R.id.toHome)

        fun toDynamicTerms(termsKey: String): NavDirections = ToDynamicTerms(termsKey)
    }
}
