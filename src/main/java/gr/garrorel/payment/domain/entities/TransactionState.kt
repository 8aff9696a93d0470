/*
 * Closed set of transaction steps, so a when over them needs no else branch.
 */
package gr.garrorel.payment.domain.entities

sealed class TransactionState {
    data class Proceed(val transactionUrl: String) : TransactionState()
    object ProceedWithLoyalty : TransactionState()
    data class Completed(val successful: Boolean) : TransactionState()
}
