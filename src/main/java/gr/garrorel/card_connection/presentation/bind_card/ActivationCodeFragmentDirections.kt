/*
 * Builds the NavDirections for the navigation actions that leave the activation-code screen.
 * Because the constructor is private, the companion factories are the only way to get them. Only
 * the card-bind success action carries an argument; the other two carry none.
 */
package gr.garrorel.card_connection.presentation.bind_card

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import gr.garrorel.card_connection.R

class ActivationCodeFragmentDirections private constructor() {
  private data class ToSuccessCardBind(
    val fromCreate: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toSuccessCardBind

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The "fromCreate" key must match the argument name the destination reads. If the caller
        // passes nothing, it defaults to false.
        result.putBoolean("fromCreate", this.fromCreate)
        return result
      }
  }

  companion object {
    fun toSuccessCardBind(fromCreate: Boolean = false): NavDirections =
        ToSuccessCardBind(fromCreate)

    fun toPhoneNumberFound(): NavDirections = ActionOnlyNavDirections(R.id.toPhoneNumberFound)

    fun toHome(): NavDirections = ActionOnlyNavDirections(R.id.toHome)
  }
}
