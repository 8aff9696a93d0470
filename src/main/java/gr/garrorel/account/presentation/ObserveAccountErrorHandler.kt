/*
 * Handles a failure while observing the account. Every error is logged, and only a lost connection
 * produces a message for the user.
 */
package gr.garrorel.account.presentation

import gr.garrorel.account.domain.entities.Account
import gr.garrorel.core.framework.connection.NoConnectionException
import gr.garrorel.shellsmart.R
import gr.garrorel.shellsmart.framework.base.Message
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class ObserveAccountErrorHandler(private val viewModel: AccountViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<Account>,
        e: Throwable
    ) {
        Timber.e(e)
        // Other errors leave the error message LiveData unchanged.
        if (e is NoConnectionException) {
            viewModel._errorMessage.postValue(Message.Local(R.string.no_internet, "no_internet"))
        }
    }
}
