/*
 * Builds the CardsRepository implementation for Koin. invoke takes the IODispatcher-qualified
 * coroutine dispatcher and the CardsDao from the scope and passes both to CardsRepositoryImpl.
 * Injection parameters are not read.
 */
package gr.garrorel.shellsmart.di

import gr.garrorel.common.dispatchers.IODispatcher
import gr.garrorel.core.data.CardsRepositoryImpl
import gr.garrorel.core.data.local.cards.dao.CardsDao
import gr.garrorel.core.domain.repositories.CardsRepository

import kotlinx.coroutines.CoroutineDispatcher

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object CardsRepositoryDefinition: Function2<Scope, DefinitionParameters, CardsRepository> {

    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): CardsRepository {
        // The lookup must use the same qualifier the dispatcher was registered with, or Koin finds
        // no matching definition.
        val ioDispatcher = scope.get<CoroutineDispatcher>(
            qualifier = TypeQualifier(IODispatcher::class)
        )

        val cardsDao = scope.get<CardsDao>()

        return CardsRepositoryImpl(
            ioDispatcher = ioDispatcher,
            cardsDao = cardsDao
        )
    }
}
