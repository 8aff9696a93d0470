/*
 * Builds NavDirections for the two navigation actions leaving the save-card screen:
 * toCardGeneration carries no arguments, while toDynamicTerms wraps a terms key. The private
 * ToDynamicTerms class pairs R.id.toDynamicTerms with a bundle holding that key under "termsKey".
 * The private constructor leaves the companion factories as the only entry points.
 */
package gr.garrorel.payment_card_connection.presentation.card_save

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import gr.garrorel.payment_card_connection.R

class SaveCardFragmentDirections private constructor() {
    private data class ToDynamicTerms(
        val termsKey: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.toDynamicTerms

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("termsKey", this.termsKey)
            return result
        }
    }

    companion object {
        fun toCardGeneration(): NavDirections = ActionOnlyNavDirections(R.id.toCardGeneration)

        fun toDynamicTerms(termsKey: String): NavDirections = ToDynamicTerms(termsKey)
    }
}
