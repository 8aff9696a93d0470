/*
 * Provides FetchTermsUseCase to Koin as a FetchTermsUseCaseImpl over the scope's
 * DynamicTermsRepository, so it resolves only when that repository can be resolved, for example as
 * built by DynamicTermsRepositoryDefinition.
 */
package gr.garrorel.shellsmart.di

import gr.garrorel.shellsmart.domain.repositories.DynamicTermsRepository
import gr.garrorel.shellsmart.domain.usecases.FetchTermsUseCase
import gr.garrorel.shellsmart.domain.usecases.FetchTermsUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FetchTermsUseCaseDefinition : Function2<Scope, DefinitionParameters, FetchTermsUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): FetchTermsUseCase {
        return FetchTermsUseCaseImpl(scope.get<DynamicTermsRepository>())
    }
}
