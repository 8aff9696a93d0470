/*
 * Assembles UpdatePendingTransactionStateUseCase for Koin from a TransactionRepository and an
 * ObserveProfileUseCase, so this definition resolves only when both are bound in the scope.
 */
package gr.garrorel.shellsmart.di

import gr.garrorel.core.domain.repositories.TransactionRepository
import gr.garrorel.core.domain.usecases.ObserveProfileUseCase
import gr.garrorel.core.domain.usecases.UpdatePendingTransactionStateUseCase
import gr.garrorel.core.domain.usecases.UpdatePendingTransactionStateUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UpdatePendingTransactionStateUseCaseDefinition : Function2<Scope, DefinitionParameters, UpdatePendingTransactionStateUseCase> {
    /**
     * Dependencies are fetched in argument order, the repository before the profile use case. A
     * resolution failure in either one aborts construction.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): UpdatePendingTransactionStateUseCase =
        UpdatePendingTransactionStateUseCaseImpl(
            scope.get<TransactionRepository>(),
            scope.get<ObserveProfileUseCase>()
        )
}
