/*
 * Result of starting a payment: a validation flag and the transaction URL.
 */
package gr.garrorel.payment.domain.entities

data class TransactionInitialState(
    val isValidated: Boolean,
    val transactionUrl:String,
)
