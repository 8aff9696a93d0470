/*
 * Keeps in-memory checkout state in four nullable StateFlows and runs the remote payment calls on
 * the IO dispatcher. Callers push state through the suspend setters, and collectors observe it
 * through the read-only views. Each network method builds a request body from the given payment
 * card. It sends that body together with the number and digest of the first stored card from the
 * cards DAO, then maps the response to a domain value. The state is not persisted and starts as
 * null for every instance.
 */
package gr.garrorel.payment.data

import gr.garrorel.core.data.digest
import gr.garrorel.core.data.local.cards.dao.CardsDao
import gr.garrorel.core.domain.entities.PaymentCard
import gr.garrorel.core.domain.repositories.UserPreferencesRepository
import gr.garrorel.payment.data.model.request.FinalizeTransactionRequestBody
import gr.garrorel.payment.data.model.request.LoyaltyInfoRequestBody
import gr.garrorel.payment.data.model.request.TransactionInitialStateRequestBody
import gr.garrorel.payment.data.remote.CoralApi
import gr.garrorel.payment.domain.entities.LoyaltyInfo
import gr.garrorel.payment.domain.entities.RedeemLoyaltyState
import gr.garrorel.payment.domain.entities.TransactionInitialState
import gr.garrorel.payment.domain.repositories.PaymentRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

internal class PaymentRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val cardsDao: CardsDao,
    private val coralApi: CoralApi
) :
    PaymentRepository {

    private val _transactionSelectedPaymentCardStateFlow = MutableStateFlow<PaymentCard?>(null)

    override val transactionSelectedPaymentCardStateFlow: StateFlow<PaymentCard?>
        get() = _transactionSelectedPaymentCardStateFlow

    /**
     * emit on a MutableStateFlow replaces the value without suspending. Emitting a value equal to
     * the current one does not notify collectors.
     */
    override suspend fun setTransactionSelectedPaymentCard(paymentCard: PaymentCard?) {
        _transactionSelectedPaymentCardStateFlow .emit(paymentCard)
    }

    private val _noRedeemLoyaltyStateFlow = MutableStateFlow<RedeemLoyaltyState?>(null)

    /**
     * Used to keep a copy of a [RedeemLoyaltyState] in case the user does a payment without
     * using any CORAL points.
     */
    override val noRedeemLoyaltyStateFlow: StateFlow<RedeemLoyaltyState?>
        get() = _noRedeemLoyaltyStateFlow

    override suspend fun setNoRedeemLoyaltyState(redeemLoyaltyState: RedeemLoyaltyState?) {
        _noRedeemLoyaltyStateFlow.emit(redeemLoyaltyState)
    }

    /**
     * This flow is independent of the no-redeem copy; each setter changes only its own flow.
     */
    private val _redeemLoyaltyStateFlow = MutableStateFlow<RedeemLoyaltyState?>(null)

    override val redeemLoyaltyStateFlow: StateFlow<RedeemLoyaltyState?>
        get() = _redeemLoyaltyStateFlow

    override suspend fun setRedeemLoyaltyState(redeemLoyaltyState: RedeemLoyaltyState?) {
        _redeemLoyaltyStateFlow.emit(redeemLoyaltyState)
    }

    private val _loyaltyInfoStateFlow = MutableStateFlow<LoyaltyInfo?>(null)

    override val loyaltyInfoStateFlow: StateFlow<LoyaltyInfo?>
        get() = _loyaltyInfoStateFlow

    override suspend fun setLoyaltyInfo(loyaltyInfo: LoyaltyInfo?) {
        _loyaltyInfoStateFlow.emit(loyaltyInfo)
    }

    override suspend fun getTransactionInitializedState(
        transactionId: String,
        paymentCard: PaymentCard,
        redeemLoyaltyState: RedeemLoyaltyState?
    ) =
        withContext(ioDispatcher) {
            // Domains 1 through 5 pass through unchanged. Any other value, such as 0 or 7, is sent
            // as -1.
            val domain = if (paymentCard.domain in 1..5) {
                paymentCard.domain
            } else {
                -1
            }
            // Type 1 is sent as 0 and type 2 as 1. A null type (toInt on null gives null) or any
            // other value, such as 3, is sent as -1.
            val cardType = when (paymentCard.type?.toInt()) {
                1 -> 0
                2 -> 1
                else -> -1
            }
            // redeemPoints and exchangeRate are null when no redeem state is passed, or when any
            // link in the exchange-rate chain is null.
            TransactionInitialStateRequestBody(
                transactionId = transactionId,
                token = paymentCard.token,
                language = userPreferencesRepository.getSelectedLanguage(),
                merchantId = paymentCard.digits,
                domain = domain,
                cardType = cardType,
                redeemPoints = redeemLoyaltyState?.amountToBeRedeemed,
                exchangeRate = redeemLoyaltyState?.loyaltyPaymentDetails?.loyaltyInfo?.exchangeRate
            ).let { requestBody ->
                val card = cardsDao.fetchAll().firstOrNull()
                // The header values come from the first row of the cards DAO, not from
                // paymentCard. With no stored card, the number is sent as an empty string and
                // digest is called on null.
                coralApi.fetchTransactionInitializedState(
                    card?.number ?: "",
                    card.digest(),
                    requestBody
                )
                    .toTransactionInitialState()
            }
        }

    override suspend fun finalizePayment(
        transactionId: String,
        paymentCard: PaymentCard
    ) =
        withContext(ioDispatcher) {
            FinalizeTransactionRequestBody(
                transactionId = transactionId,
                token = paymentCard.token
            ).let { requestBody ->
                val card = cardsDao.fetchAll().firstOrNull()
                // When the response's successful field is null, the elvis below makes the result
                // false.
                coralApi.fetchFinalizePayment(
                    card?.number ?: "",
                    card.digest(),
                    requestBody
                )
                    .successful
            } ?: false
        }

    override suspend fun getLoyaltyInfo(
        transactionId: String,
        paymentCard: PaymentCard
    ) = withContext(ioDispatcher) {
        // This call uses the same header source as the other calls: the first stored card, or an
        // empty number when none exists.
        val card = cardsDao.fetchAll().firstOrNull()
        // toLoyaltyInfo turns missing fields into false or 0.0, so a partial response still yields
        // a LoyaltyInfo.
        coralApi.fetchLoyaltyInfo(
            digest = card.digest(),
            cardNumber = card?.number ?: "",
            loyaltyInfoRequestBody = LoyaltyInfoRequestBody(
                transactionId = transactionId,
                token = paymentCard.token
            )
        ).toLoyaltyInfo()
    }
}
