/*
 * Starts a payment transaction by reading the pending transaction id and the selected card,
 * logging the card, then either diverting to a loyalty step or asking the repository for the
 * initial state. When redeem is null and the loyalty info shows a member with a positive balance,
 * it stores that info and returns ProceedWithLoyalty without recording an in-progress id.
 * Otherwise it saves the id as in progress and returns Completed through the finalize use case
 * when validated, or Proceed with the transaction URL.
 */
package gr.garrorel.payment.domain.usecases

import gr.garrorel.core.domain.PendingPaymentTransactionState
import gr.garrorel.core.domain.entities.NoPreferredPaymentCardSelected
import gr.garrorel.core.domain.entities.PaymentCard
import gr.garrorel.core.domain.repositories.UserPreferencesRepository
import gr.garrorel.core.presentation.toLogNameResource
import gr.garrorel.payment.R
import gr.garrorel.payment.domain.entities.RedeemLoyaltyState
import gr.garrorel.payment.domain.entities.TransactionInitialState
import gr.garrorel.payment.domain.entities.TransactionState
import gr.garrorel.payment.domain.entities.errors.InvalidRedeemAmountException
import gr.garrorel.payment.domain.repositories.PaymentRepository
import gr.garrorel.shellsmart.domain.EventLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class InitializeTransactionUseCaseImpl(
    private val finalizeTransactionUseCase: FinalizeTransactionUseCase,
    private val paymentRepository: PaymentRepository,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val firebaseEventLogger: EventLogger,
) : InitializeTransactionUseCase {

    override suspend fun invoke(redeem: Boolean?): TransactionState {
        // A missing pending transaction yields an empty id through orEmpty.
        val transactionId = PendingPaymentTransactionState.asFlow().first()?.id.orEmpty()
        val transactionSelectedCard = getSelectedTransactionCard()
        logCardToFirebase(transactionSelectedCard)
        val nullableRedeemLoyaltyState = redeem?.let { getRedeemLoyaltyState(it) }
        // Only a null redeem triggers the loyalty lookup. True or false skip it and pass their
        // redeem state on.
        if (redeem == null) {
            val loyaltyInfo = paymentRepository.getLoyaltyInfo(transactionId, transactionSelectedCard)
            if (loyaltyInfo.isMember && loyaltyInfo.availableAmount > 0.0) {
                paymentRepository.setLoyaltyInfo(loyaltyInfo)
                return TransactionState.ProceedWithLoyalty
            }
        }
        val transactionInitialState =
            paymentRepository.getTransactionInitializedState(
                transactionId,
                transactionSelectedCard,
                nullableRedeemLoyaltyState
            )
        // The id is stored only after the repository call returns, so a throwing call leaves it
        // unset.
        userPreferencesRepository.setInProgressTransactionId(transactionId)
        return getTransactionState(transactionInitialState)
    }

    private suspend fun getTransactionState(transactionInitialState: TransactionInitialState): TransactionState {
        return if (transactionInitialState.isValidated)
            TransactionState.Completed(finalizeTransactionUseCase())
        else
            TransactionState.Proceed(transactionInitialState.transactionUrl)
    }

    /**
     * False returns the first no-redeem state. True returns the redeem state and throws when its
     * amount is exactly 0.0. A null state passes through unchanged.
     */
    private suspend fun getRedeemLoyaltyState(redeem: Boolean): RedeemLoyaltyState? {
        if (!redeem) {
            return paymentRepository.noRedeemLoyaltyStateFlow.first()
        }
        val loyaltyStateFlow: Flow<RedeemLoyaltyState?> =
            paymentRepository.redeemLoyaltyStateFlow
        val redeemLoyaltyState = loyaltyStateFlow.first()
        redeemLoyaltyState?.let {
            if (it.amountToBeRedeemed == 0.0) {
                throw InvalidRedeemAmountException()
            }
        }
        return redeemLoyaltyState
    }

    /**
     * Throws NoPreferredPaymentCardSelected when the flow's first value is null.
     */
    private suspend fun getSelectedTransactionCard() =
        paymentRepository.transactionSelectedPaymentCardStateFlow.first()
            ?: throw NoPreferredPaymentCardSelected()

    private fun logCardToFirebase(paymentCard: PaymentCard) {
        val paymentCardLogName = paymentCard.domain.toLogNameResource()
        // A zero resource means the card domain has no log name, so no event is sent.
        if (paymentCardLogName != 0) {
            firebaseEventLogger.logEvent(
                R.string.payment_confirmation_log_action_category_payment,
                paymentCardLogName
            )
        }
    }
}
