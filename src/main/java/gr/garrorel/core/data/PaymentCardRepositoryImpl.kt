/*
 * Repository over the payment cards DAO that runs each call on the injected IO dispatcher; the
 * preferred card is picked from the observed list rather than from a separate query.
 */
package gr.garrorel.core.data

import gr.garrorel.core.data.local.payment_cards.PaymentCardsDao
import gr.garrorel.core.domain.entities.PaymentCard
import gr.garrorel.core.domain.repositories.PaymentCardRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * The payment cards stored in Room; every DAO call runs on [ioDispatcher].
 */
class PaymentCardRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val paymentCardsDao: PaymentCardsDao
) : PaymentCardRepository {

    override fun observePaymentCardList(): Flow<List<PaymentCard>> =
        paymentCardsDao.observeAll().flowOn(ioDispatcher)

    override suspend fun insertPaymentCards(paymentCardList: List<PaymentCard>) =
        withContext(ioDispatcher) { paymentCardsDao.insertAll(paymentCardList) }

    override suspend fun deleteAll() = withContext(ioDispatcher) { paymentCardsDao.nuke() }

    override suspend fun getPreferredPaymentCard(): PaymentCard? =
        observePaymentCardList().first().firstOrNull { it.selected }
}
