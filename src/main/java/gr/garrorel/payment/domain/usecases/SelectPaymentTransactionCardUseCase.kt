package gr.garrorel.payment.domain.usecases

/**
 * Set [PaymentCard] for a transaction.
 * Card for transaction is selected-changed by setting in [PaymentRepository].
 */
interface SelectPaymentTransactionCardUseCase {
    /**
     * A token matching no card selects a null card, clearing the selection.
     */
    suspend operator fun invoke(cardToken: String)
}
