/*
 * Converts a failure from the redeem loyalty state stream into an error message for the screen,
 * logging the throwable before posting to the view model's shared error LiveData.
 */
package gr.garrorel.payment.presentation

import gr.garrorel.core.framework.connection.NoConnectionException
import gr.garrorel.payment.domain.entities.RedeemLoyaltyState
import gr.garrorel.shellsmart.R
import gr.garrorel.shellsmart.framework.base.Message
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class RedeemLoyaltyErrorHandler(private val viewModel: PaymentViewModel) {
    suspend fun handle(collector: FlowCollector<in RedeemLoyaltyState>, e: Throwable) {
        Timber.e(e)
        // Only NoConnectionException yields the no-internet message, and any other error yields
        // the generic message.
        if (e is NoConnectionException) {
            viewModel._errorMessage.postValue(
                Message.Local(R.string.no_internet, "no_internet")
            )
        } else {
            viewModel._errorMessage.postValue(
                Message.Local(R.string.generic_error_message, "generic_error")
            )
        }
    }
}
