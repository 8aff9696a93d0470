/*
 * Wires GetUserPendingRequiredTermsUseCase to its implementation for Koin. It passes the
 * TermsRepository from the data.terms package, the same type that TermsRepositoryDefinition
 * returns, rather than the domain DynamicTermsRepository.
 */
package gr.garrorel.shellsmart.di

import gr.garrorel.shellsmart.data.terms.TermsRepository
import gr.garrorel.shellsmart.domain.usecases.GetUserPendingRequiredTermsUseCase
import gr.garrorel.shellsmart.domain.usecases.GetUserPendingRequiredTermsUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetUserPendingRequiredTermsUseCaseDefinition : Function2<Scope, DefinitionParameters, GetUserPendingRequiredTermsUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): GetUserPendingRequiredTermsUseCase {
        return GetUserPendingRequiredTermsUseCaseImpl(
            scope.get<TermsRepository>()
        )
    }
}
