/*
 * Builds the CardRepository from the IO dispatcher, the two DAOs (CardsDao and PaymentCardsDao)
 * and the EventLogger, all taken from the scope. The parameters argument is unused.
 */
package gr.garrorel.home.di

import gr.garrorel.common.dispatchers.IODispatcher
import gr.garrorel.core.data.local.cards.dao.CardsDao
import gr.garrorel.core.data.local.payment_cards.PaymentCardsDao
import gr.garrorel.home.data.CardRepositoryImpl
import gr.garrorel.home.domain.repositories.CardRepository
import gr.garrorel.shellsmart.domain.EventLogger
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object CardRepositoryDefinition : Function2<Scope, DefinitionParameters, CardRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CardRepository {
        // Every repository definition in this package resolves its dispatcher through the same
        // IODispatcher qualifier.
        val dispatcher = scope.get<CoroutineDispatcher>(TypeQualifier(IODispatcher::class))
        val cardsDao = scope.get<CardsDao>()
        val paymentCardsDao = scope.get<PaymentCardsDao>()
        val eventLogger = scope.get<EventLogger>()
        return CardRepositoryImpl(dispatcher, cardsDao, paymentCardsDao, eventLogger)
    }
}
