/*
 * Builds the navigation directions for leaving the card type screen. Each factory wraps the card
 * type in a private data class that supplies the nav action id and a fresh Bundle holding the type
 * under the key cardType.
 */
package gr.garrorel.payment_card_connection.presentation.card_domain

import android.os.Bundle
import androidx.navigation.NavDirections
import gr.garrorel.payment_card_connection.R

class ChooseCardTypeFragmentDirections private constructor() {
  companion object {
    fun toShippingDetails(cardType: Int): NavDirections = ToShippingDetails(cardType)

    fun toSaveCard(cardType: Int): NavDirections = ToSaveCard(cardType)
  }

  private data class ToShippingDetails(
    val cardType: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toShippingDetails

    /**
     * The receiving destination has to read the same cardType key.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("cardType", this.cardType)
        return result
      }
  }

  private data class ToSaveCard(
    val cardType: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toSaveCard

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("cardType", this.cardType)
        return result
      }
  }
}
