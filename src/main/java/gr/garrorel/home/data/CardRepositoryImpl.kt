/*
 * Exposes the locally stored cards and payment cards through flows from the DAOs, and writes or
 * deletes payment cards on the injected I/O dispatcher. Removing a payment card also records an
 * analytics event through the event logger, in the same coroutine right after the delete.
 */
package gr.garrorel.home.data

import gr.garrorel.core.data.local.cards.dao.CardsDao
import gr.garrorel.core.data.local.payment_cards.PaymentCardsDao
import gr.garrorel.core.domain.entities.Card
import gr.garrorel.core.domain.entities.PaymentCard
import gr.garrorel.core.presentation.toLogName
import gr.garrorel.home.R
import gr.garrorel.home.domain.repositories.CardRepository
import gr.garrorel.shellsmart.domain.EventLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class CardRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val cardsDao: CardsDao,
    private val paymentCardsDao: PaymentCardsDao,
    private val firebaseEventLogger: EventLogger,
) : CardRepository {

    /**
     * withContext covers only obtaining the Flow from the DAO, not the later collection of its
     * emissions.
     */
    override suspend fun observeCardList(): Flow<List<Card>> = withContext(ioDispatcher) {
        cardsDao.observeAll()
    }

    override fun observePaymentCardList(): Flow<List<PaymentCard>> {
        return paymentCardsDao.observeAll()
    }

    override suspend fun insertPaymentCards(paymentCardList: List<PaymentCard>): Unit = withContext(ioDispatcher) {
        paymentCardsDao.insertAll(paymentCardList)
    }

    override suspend fun removePaymentCard(paymentCard: PaymentCard): Unit = withContext(ioDispatcher) {
        paymentCardsDao.delete(paymentCard)
        // Runs only after delete returns without throwing, so a failed delete logs no disconnect
        // event; the label is the card's domain passed through toLogName().
        firebaseEventLogger.logEvent(
            R.string.home_credit_cards_category,
            R.string.home_credit_cards_action_disconnect_card,
            paymentCard.domain.toLogName()
        )
    }
}
