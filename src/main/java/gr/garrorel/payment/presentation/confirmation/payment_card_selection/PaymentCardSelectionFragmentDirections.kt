/*
 * Supplies the argument-free navigation action to card connection; the private constructor leaves
 * the companion factory as the only entry point.
 */
package gr.garrorel.payment.presentation.confirmation.payment_card_selection

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import gr.garrorel.payment.R

class PaymentCardSelectionFragmentDirections private constructor() {

    companion object {

        fun toPaymentCardConnection(): NavDirections =
            ActionOnlyNavDirections(R.id.toPaymentCardConnection)
    }
}
