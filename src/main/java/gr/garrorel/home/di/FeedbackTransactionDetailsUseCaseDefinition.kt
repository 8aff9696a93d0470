/*
 * Koin definition producing FeedbackTransactionDetailsUseCaseImpl with two constructor
 * dependencies resolved from the scope.
 */
package gr.garrorel.home.di

import gr.garrorel.home.domain.usecases.FeedbackTransactionDetailsUseCase
import gr.garrorel.home.domain.usecases.FeedbackTransactionDetailsUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The declared lambda type exposes the result as the interface, so consumers resolve the
 * abstraction, not the implementation.
 */
internal val FeedbackTransactionDetailsUseCaseDefinition: (Scope, DefinitionParameters) -> FeedbackTransactionDetailsUseCase =
    { scope: Scope, parametersHolder: DefinitionParameters ->
        FeedbackTransactionDetailsUseCaseImpl(
            scope.get(null, null),
            scope.get(null, null)
        )
    }
