/*
 * Builds the navigation targets for leaving the card-number screen. Each companion factory returns
 * a NavDirections whose action id picks the destination. Two of them also put a fromCreate flag,
 * false by default, into the argument Bundle. The wrapper classes are private, so callers only see
 * the NavDirections interface.
 */
package gr.garrorel.card_connection.presentation.bind_card

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import gr.garrorel.card_connection.R

class CardNumberFragmentDirections private constructor() {
    private data class ToActivationCode(val fromCreate: Boolean = false) : NavDirections {
        override fun getActionId(): Int = R.id.toActivationCode

        /**
         * Each call builds a new Bundle, and the "fromCreate" key must match the argument name the
         * destination reads.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putBoolean("fromCreate", this.fromCreate)
                return result
            }
    }

    private data class ToSuccessCardBind(val fromCreate: Boolean = false) : NavDirections {
        override fun getActionId(): Int = R.id.toSuccessCardBind

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putBoolean("fromCreate", this.fromCreate)
                return result
            }
    }

    companion object {
        fun toActivationCode(fromCreate: Boolean = false): NavDirections =
            ToActivationCode(fromCreate)

        fun toSuccessCardBind(fromCreate: Boolean = false): NavDirections =
            ToSuccessCardBind(fromCreate)

        /**
         * Destinations without arguments use ActionOnlyNavDirections, whose argument Bundle is
         * empty.
         */
        fun toCardFound(): NavDirections = ActionOnlyNavDirections(R.id.toCardFound)

        fun toHome(): NavDirections = ActionOnlyNavDirections(R.id.toHome)
    }
}
