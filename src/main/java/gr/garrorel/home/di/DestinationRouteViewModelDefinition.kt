/*
 * Koin definition that constructs a DestinationRouteViewModel from five dependencies resolved out
 * of the given scope, in constructor order.
 */
package gr.garrorel.home.di

import gr.garrorel.common.dispatchers.DefaultDispatcher
import gr.garrorel.home.presentation.tabs.stations.destination.DestinationRouteViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * The first argument uses the DefaultDispatcher type qualifier to select that CoroutineDispatcher
 * binding; the other four types are inferred.
 */
internal val DestinationRouteViewModelDefinition = { scope: Scope, parametersHolder: DefinitionParameters ->
    DestinationRouteViewModel(
        scope.get(CoroutineDispatcher::class, TypeQualifier(DefaultDispatcher::class), null),
        scope.get(null, null),
        scope.get(null, null),
        scope.get(null, null),
        scope.get(null, null)
    )
}
