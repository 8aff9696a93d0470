/*
 * Creates TransactionRepositoryImpl from three scope lookups: the IO-qualified coroutine
 * dispatcher, the CoralApi client and the CardsDao. It returns the result as
 * TransactionRepository. It asks for the same CardsDao type as CardsRepositoryDefinition, so both
 * repositories use that DAO as Koin resolves it. Parameters passed at injection are ignored.
 */
package gr.garrorel.shellsmart.di

import gr.garrorel.common.dispatchers.IODispatcher
import gr.garrorel.core.data.TransactionRepositoryImpl
import gr.garrorel.core.data.local.cards.dao.CardsDao
import gr.garrorel.core.data.remote.CoralApi
import gr.garrorel.core.domain.repositories.TransactionRepository

import kotlinx.coroutines.CoroutineDispatcher

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object TransactionRepositoryDefinition: Function2<Scope, DefinitionParameters, TransactionRepository> {

    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): TransactionRepository {
        val ioDispatcher = scope.get<CoroutineDispatcher>(
            qualifier = TypeQualifier(IODispatcher::class)
        )

        val coralApi = scope.get<CoralApi>()
        val cardsDao = scope.get<CardsDao>()

        return TransactionRepositoryImpl(
            ioDispatcher = ioDispatcher,
            coralApi = coralApi,
            cardsDao = cardsDao
        )
    }
}
