package gr.garrorel.account.presentation.payment

/**
 * Sealed class representing different types of payment transaction presentations.
 */
sealed class PaymentTransactionPresentation {

    /**
     * Represents a payment transaction item.
     *
     * @property id Identifier of the transaction.
     * @property time Time of the transaction.
     * @property product Name or description of the product.
     * @property amount Amount of the transaction.
     */
    data class PaymentTransactionItem(
        val id: String,
        val time: String,
        val product: String,
        val amount: String
    ) : PaymentTransactionPresentation()

    /**
     * Represents a group of transactions under a specific date.
     *
     * @property date Date string formatted for display.
     */
    data class PaymentTransactionDate(
        val date: String,
    ) : PaymentTransactionPresentation()
}
