/*
 * Declares the payment data source: suspend calls that finalize a payment, fetch loyalty info and
 * initialize a transaction, plus state flows with nullable setters. The state flows hold loyalty
 * info, two redeem states and the card chosen for the transaction, which the use cases read.
 */
package gr.garrorel.payment.domain.repositories

import gr.garrorel.core.domain.entities.PaymentCard
import gr.garrorel.payment.domain.entities.LoyaltyInfo
import gr.garrorel.payment.domain.entities.RedeemLoyaltyState
import gr.garrorel.payment.domain.entities.TransactionInitialState
import kotlinx.coroutines.flow.StateFlow

interface PaymentRepository {
    suspend fun finalizePayment(transactionId: String, paymentCard: PaymentCard): Boolean
    suspend fun getLoyaltyInfo(transactionId: String, paymentCard: PaymentCard): LoyaltyInfo
    val loyaltyInfoStateFlow: StateFlow<LoyaltyInfo?>
    suspend fun setLoyaltyInfo(loyaltyInfo: LoyaltyInfo?)
    /**
     * This is held apart from redeemLoyaltyStateFlow; both setters accept null to clear their
     * state.
     */
    val noRedeemLoyaltyStateFlow: StateFlow<RedeemLoyaltyState?>
    suspend fun setNoRedeemLoyaltyState(redeemLoyaltyState: RedeemLoyaltyState?)
    val redeemLoyaltyStateFlow: StateFlow<RedeemLoyaltyState?>
    suspend fun setRedeemLoyaltyState(redeemLoyaltyState: RedeemLoyaltyState?)
    /**
     * A null redeem state sends no redeem points and no exchange rate.
     */
    suspend fun getTransactionInitializedState(
        transactionId: String,
        paymentCard: PaymentCard,
        redeemLoyaltyState: RedeemLoyaltyState?
    ): TransactionInitialState

    /**
     * The use cases take this flow's first value. A null here makes the finalize and loyalty use
     * cases throw NoPreferredPaymentCardSelected.
     */
    val transactionSelectedPaymentCardStateFlow: StateFlow<PaymentCard?>
    suspend fun setTransactionSelectedPaymentCard(paymentCard: PaymentCard?)
}
