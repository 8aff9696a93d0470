/*
 * Exposes the card DAO's observable queries as repository flows, with the upstream DAO work moved
 * onto the injected IO dispatcher.
 */
package gr.garrorel.payment.data

import gr.garrorel.core.data.local.payment_cards.PaymentCardsDao
import gr.garrorel.core.domain.entities.PaymentCard
import gr.garrorel.payment.domain.repositories.PaymentCardsRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class PaymentCardsRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val paymentCardsDao: PaymentCardsDao,
) : PaymentCardsRepository {

    /**
     * The !! throws NullPointerException if the DAO returns a null flow. flowOn affects only
     * upstream operators, so collectors still receive values on their own context.
     */
    override fun observePaymentCards(): Flow<List<PaymentCard>> =
        paymentCardsDao.observeAll()!!.flowOn(ioDispatcher)

    override fun observeSelectedPaymentCard(): Flow<PaymentCard?> =
        paymentCardsDao.observeSelectedPaymentCard()!!.flowOn(ioDispatcher)
}
