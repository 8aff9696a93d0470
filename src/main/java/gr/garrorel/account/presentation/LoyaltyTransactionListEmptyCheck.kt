/*
 * Reports whether a list of loyalty transactions is empty, as a reusable function object.
 */
package gr.garrorel.account.presentation

import gr.garrorel.account.presentation.loyalty.LoyaltyTransactionPresentation

internal object LoyaltyTransactionListEmptyCheck : (List<LoyaltyTransactionPresentation>) -> Boolean {
    override fun invoke(it: List<LoyaltyTransactionPresentation>) = it.isEmpty()
}
