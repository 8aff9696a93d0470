/*
 * Supplies the single navigation action from the connect-card screen to the activation-code
 * destination. toActivationCode wraps the flag in a NavDirections whose action id is
 * R.id.toActivationCode and whose bundle carries fromCreate.
 */
package gr.garrorel.card_connection.presentation.create_card

import android.os.Bundle

import androidx.navigation.NavDirections

import gr.garrorel.card_connection.R

public class ConnectCardFragmentDirections private constructor() {
  private data class ToActivationCode(
    public val fromCreate: Boolean = false,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.toActivationCode

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("fromCreate", this.fromCreate)
        return result
      }
  }

  public companion object {
    public fun toActivationCode(fromCreate: Boolean = false): NavDirections =
        ToActivationCode(fromCreate)
  }
}
