/*
 * Creates UpdatedTermsViewModel for Koin from the scope's TermsRepository, the same repository
 * type that the pending-terms use case receives, so both read terms through one abstraction.
 */
package gr.garrorel.shellsmart.di

import gr.garrorel.shellsmart.data.terms.TermsRepository
import gr.garrorel.shellsmart.presentation.terms.UpdatedTermsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UpdatedTermsViewModelDefinition : Function2<Scope, DefinitionParameters, UpdatedTermsViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): UpdatedTermsViewModel =
        UpdatedTermsViewModel(
            scope.get<TermsRepository>()
        )
}
