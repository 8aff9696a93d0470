/*
 * Finalizes the pending transaction with the card chosen for it, taking the first value of each
 * flow. Cards of type 2 succeed without a repository call. Other cards go through
 * PaymentRepository.finalizePayment, and any failure other than cancellation is logged and
 * reported as false.
 */
package gr.garrorel.payment.domain.usecases

import gr.garrorel.core.domain.PendingPaymentTransactionState
import gr.garrorel.core.domain.entities.NoPreferredPaymentCardSelected
import gr.garrorel.core.domain.entities.PaymentCard
import gr.garrorel.payment.domain.repositories.PaymentRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import timber.log.Timber

internal class FinalizeTransactionUseCaseImpl(
    private val paymentRepository: PaymentRepository
) : FinalizeTransactionUseCase {
    override suspend operator fun invoke(): Boolean {
        // This runs outside the try, so a missing card throws NoPreferredPaymentCardSelected to
        // the caller instead of returning false.
        val paymentCard = getSelectedTransactionCard()
        return try {
            // Card type 2 needs no remote finalization
            if (paymentCard.type == 2) {
                true
            } else {
                val paymentTransaction = PendingPaymentTransactionState
                    .asFlow()
                    .first()

                // A null pending transaction sends an empty id.
                paymentRepository.finalizePayment(
                    paymentTransaction?.id ?: "",
                    paymentCard
                )
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still propagates instead of becoming false.
            throw e
        } catch (e: Throwable) {
            // Every other Throwable is logged and turned into false.
            Timber.e(e)
            false
        }
    }

    private suspend fun getSelectedTransactionCard(): PaymentCard =
        paymentRepository
            .transactionSelectedPaymentCardStateFlow
            .first() ?: throw NoPreferredPaymentCardSelected()
}
