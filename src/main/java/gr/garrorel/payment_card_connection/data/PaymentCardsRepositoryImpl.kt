/*
 * Reads and stores saved payment cards through the local DAO, and asks the remote API for a
 * provider's card tokenization page URL. Each call switches to the injected IO dispatcher. The two
 * provider-specific URL methods differ only in the provider code they send, taken from the private
 * constants.
 */
package gr.garrorel.payment_card_connection.data

import gr.garrorel.core.data.digest
import gr.garrorel.core.data.local.cards.dao.CardsDao
import gr.garrorel.core.data.local.payment_cards.PaymentCardsDao
import gr.garrorel.core.domain.entities.PaymentCard
import gr.garrorel.core.domain.repositories.UserPreferencesRepository
import gr.garrorel.payment_card_connection.data.remote.CardGenerationApi
import gr.garrorel.payment_card_connection.domain.repositories.PaymentCardsRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

internal class PaymentCardsRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val paymentCardsDao: PaymentCardsDao,
    private val cardsDao: CardsDao,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val cardGenerationApi: CardGenerationApi
) : PaymentCardsRepository {

    override suspend fun getSavedPaymentCards(): List<PaymentCard>? = withContext(ioDispatcher) {
        // Takes only the first emission of the DAO flow, so the result is a snapshot; a null flow
        // yields null.
        paymentCardsDao.observeAll()?.first()
    }

    override suspend fun insertPaymentCard(paymentCard: PaymentCard) {
        withContext(ioDispatcher) { paymentCardsDao.insert(paymentCard) }
    }

    override suspend fun getCardLinkCardGenerationUrl(): String = getCardGenerationUrl(CARDLINK)

    override suspend fun getWinbankCardGenerationUrl(): String = getCardGenerationUrl(WINBANK)

    /**
     * The first stored loyalty card supplies the number and digest, as in the pump payment calls.
     */
    private suspend fun getCardGenerationUrl(providerType: Int): String = withContext(ioDispatcher) {
        // With no stored card, card is null and the number header becomes an empty string.
        val card = cardsDao.fetchAll().firstOrNull()
        // A null url in the response is returned as an empty string.
        cardGenerationApi.getCardGenerationUrl(
            card?.number ?: "",
            card.digest(),
            providerType,
            userPreferencesRepository.getSelectedLanguage()
        ).url.orEmpty()
    }

    private companion object {
        const val WINBANK = 1
        const val CARDLINK = 2
    }
}
