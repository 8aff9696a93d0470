/*
 * Forwards each Account that a flow emits into the view model's account LiveData, posting it from
 * any thread.
 */
package gr.garrorel.account.presentation

import gr.garrorel.account.domain.entities.Account
import kotlinx.coroutines.flow.FlowCollector

internal class AccountCollector(private val viewModel: AccountViewModel) : FlowCollector<Account> {
    override suspend fun emit(value: Account) {
        viewModel._account.postValue(value)
    }
}
