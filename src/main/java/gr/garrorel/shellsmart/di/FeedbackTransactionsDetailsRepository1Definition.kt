package gr.garrorel.shellsmart.di

import gr.garrorel.core.data.local.cards.dao.CardsDao
import gr.garrorel.core.data.remote.CoralApi
import gr.garrorel.core.domain.repositories.FeedbackTransactionsDetailsRepository1
import gr.garrorel.core.domain.repositories.FeedbackTransactionsDetailsRepositoryImpl1
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * CoralApi and CardsDao must both be bound in the scope. A missing binding makes scope.get throw
 * when this definition is invoked.
 */
internal object FeedbackTransactionsDetailsRepository1Definition : Function2<Scope, DefinitionParameters, FeedbackTransactionsDetailsRepository1> {
    override fun invoke(scope: Scope, params: DefinitionParameters): FeedbackTransactionsDetailsRepository1 {
        return FeedbackTransactionsDetailsRepositoryImpl1(
            scope.get<CoralApi>(),
            scope.get<CardsDao>()
        )
    }
}
