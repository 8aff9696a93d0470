package gr.garrorel.shellsmart.di

import gr.garrorel.core.domain.repositories.FeedbackTransactionsDetailsRepository1
import gr.garrorel.core.domain.usecases.CheckTransactionInfoUseCase
import gr.garrorel.core.domain.usecases.CheckTransactionInfoUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Resolves the FeedbackTransactionsDetailsRepository1 interface, so it relies on the binding
 * provided by FeedbackTransactionsDetailsRepository1Definition.
 */
internal object CheckTransactionInfoUseCaseDefinition : Function2<Scope, DefinitionParameters, CheckTransactionInfoUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): CheckTransactionInfoUseCase =
        CheckTransactionInfoUseCaseImpl(
            scope.get<FeedbackTransactionsDetailsRepository1>()
        )
}
