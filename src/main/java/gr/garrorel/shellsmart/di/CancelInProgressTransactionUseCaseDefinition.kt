/*
 * Supplies Koin with a CancelInProgressTransactionUseCase, built as
 * CancelInProgressTransactionUseCaseImpl from two repositories resolved in the scope.
 */
package gr.garrorel.shellsmart.di

import gr.garrorel.core.domain.usecases.CancelInProgressTransactionUseCase
import gr.garrorel.core.domain.usecases.CancelInProgressTransactionUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CancelInProgressTransactionUseCaseDefinition :
    Function2<Scope, DefinitionParameters, CancelInProgressTransactionUseCase> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): CancelInProgressTransactionUseCase {
        // Callers receive only the interface type, and each scope.get() resolves by its inferred
        // parameter type, so both repositories need their own definitions.
        return CancelInProgressTransactionUseCaseImpl(
            userPreferencesRepository = scope.get(),
            transactionRepository = scope.get()
        )
    }
}
