/*
 * Koin definition that constructs a StationDetailsViewModel from the DefaultDispatcher-qualified
 * CoroutineDispatcher plus two type-inferred dependencies.
 */
package gr.garrorel.home.di

import gr.garrorel.common.dispatchers.DefaultDispatcher
import gr.garrorel.home.presentation.tabs.stations.details.StationDetailsViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * Dependencies are resolved from the passed scope on each call, so that scope must already hold
 * every binding the constructor needs.
 */
internal val StationDetailsViewModelDefinition = { scope: Scope, parametersHolder: DefinitionParameters ->
    StationDetailsViewModel(
        scope.get(CoroutineDispatcher::class, TypeQualifier(DefaultDispatcher::class), null),
        scope.get(null, null),
        scope.get(null, null)
    )
}
