/*
 * Builds navigation actions that leave the personal details creation screen. Each companion
 * factory returns a NavDirections that pairs an action id with a fresh argument Bundle. The
 * private data classes write their fields under the fixed keys the destinations read, and the
 * private constructor leaves the companion as the only entry point. The toHome action carries no
 * arguments, so it uses ActionOnlyNavDirections.
 */
package gr.garrorel.card_connection.presentation.create_card

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import gr.garrorel.card_connection.R

class PersonalDetailsCreationFragmentDirections private constructor() {
  companion object {
    fun toHome(): NavDirections = ActionOnlyNavDirections(R.id.toHome)

    /**
     * fromCreate defaults to false, so toCardNumber() still writes fromCreate=false into the
     * bundle rather than leaving the key out.
     */
    fun toCardNumber(fromCreate: Boolean = false): NavDirections = ToCardNumber(fromCreate)

    fun toActivationCode(fromCreate: Boolean = false): NavDirections =
        ToActivationCode(fromCreate)

    fun toDynamicTerms(termsKey: String): NavDirections = ToDynamicTerms(termsKey)

    fun toConnectCard(cardNumber: String, fromCreate: Boolean = false): NavDirections =
        ToConnectCard(cardNumber, fromCreate)
  }

  private data class ToCardNumber(
    val fromCreate: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toCardNumber

    /**
     * A new Bundle is built on each call, so changes a caller makes to one result do not leak into
     * later calls.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("fromCreate", this.fromCreate)
        return result
      }
  }

  private data class ToActivationCode(
    val fromCreate: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toActivationCode

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("fromCreate", this.fromCreate)
        return result
      }
  }

  private data class ToDynamicTerms(
    val termsKey: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toDynamicTerms

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("termsKey", this.termsKey)
        return result
      }
  }

  private data class ToConnectCard(
    val cardNumber: String,
    val fromCreate: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toConnectCard

    /**
     * Both keys are always written. For example, toConnectCard("1234") yields cardNumber "1234"
     * and fromCreate false.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("cardNumber", this.cardNumber)
        result.putBoolean("fromCreate", this.fromCreate)
        return result
      }
  }
}
