/*
 * Turns a failure from the no-redeem loyalty state stream into a user-facing error, logging the
 * throwable and then posting one message to the view model's shared error LiveData.
 */
package gr.garrorel.payment.presentation

import gr.garrorel.core.framework.connection.NoConnectionException
import gr.garrorel.payment.domain.entities.RedeemLoyaltyState
import gr.garrorel.shellsmart.R
import gr.garrorel.shellsmart.framework.base.Message
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class NoRedeemLoyaltyErrorHandler(private val viewModel: PaymentViewModel) {
    suspend fun handle(collector: FlowCollector<in RedeemLoyaltyState>, e: Throwable) {
        Timber.e(e)
        // A missing connection gets the no-internet text, and every other throwable falls back to
        // the generic error text.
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
