/*
 * Koin definition for FeedbackTransactionsDetailsRepository. Called with the resolving scope and
 * the definition parameters, it ignores the parameters and builds the repository from the scope's
 * CoralApi and CardsDao.
 */
package gr.garrorel.shellsmart.di

import gr.garrorel.core.data.local.cards.dao.CardsDao
import gr.garrorel.core.data.remote.CoralApi
import gr.garrorel.core.domain.repositories.FeedbackTransactionsDetailsRepository
import gr.garrorel.core.domain.repositories.FeedbackTransactionsDetailsRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FeedbackTransactionsDetailsRepositoryDefinition : Function2<Scope, DefinitionParameters, FeedbackTransactionsDetailsRepository> {
    override fun invoke(scope: Scope, params: DefinitionParameters): FeedbackTransactionsDetailsRepository {
        // Every invocation constructs a new instance.
        return FeedbackTransactionsDetailsRepositoryImpl(
            scope.get<CoralApi>(),
            scope.get<CardsDao>()
        )
    }
}
