/*
 * Builds the CheckTransactionInfoUseCase for Koin by passing a repository taken from the resolving
 * scope into CheckTransactionInfoUseCaseImpl.
 */
package gr.garrorel.shellsmart.di

import gr.garrorel.core.domain.repositories.FeedbackTransactionsDetailsRepository
import gr.garrorel.core.domain.usecases.CheckTransactionInfoUseCase
import gr.garrorel.core.domain.usecases.CheckTransactionInfoUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Resolves the FeedbackTransactionsDetailsRepository interface, so it relies on the binding
 * provided by FeedbackTransactionsDetailsRepositoryDefinition.
 */
internal object CheckTransactionInfoUseCaseDefinition : Function2<Scope, DefinitionParameters, CheckTransactionInfoUseCase> {
    /**
     * Each call constructs a new implementation. scope.get throws at resolution time if no
     * FeedbackTransactionsDetailsRepository is bound, so the use case is never created with a
     * missing dependency.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): CheckTransactionInfoUseCase =
        CheckTransactionInfoUseCaseImpl(
            scope.get<FeedbackTransactionsDetailsRepository>()
        )
}
