/*
 * Constructs DynamicTermsViewModel from a qualified dispatcher and a FetchTermsUseCase, both
 * pulled from the Koin scope.
 */
package gr.garrorel.shellsmart.di

import gr.garrorel.common.dispatchers.IODispatcher
import gr.garrorel.shellsmart.domain.usecases.FetchTermsUseCase
import gr.garrorel.shellsmart.presentation.terms.DynamicTermsViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * Unlike the migration definitions, this one asks for the IODispatcher-qualified binding rather
 * than DefaultDispatcher.
 */
internal val dynamicTermsViewModelDefinition: Scope.(DefinitionParameters) -> DynamicTermsViewModel = {
    DynamicTermsViewModel(
        get<CoroutineDispatcher>(TypeQualifier(IODispatcher::class)),
        get<FetchTermsUseCase>()
    )
}
