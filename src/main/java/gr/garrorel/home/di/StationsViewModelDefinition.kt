/*
 * Creates a StationsViewModel from the user-location observing use case, the stations use case and
 * a dispatcher selected by the DefaultDispatcher type qualifier.
 */
package gr.garrorel.home.di

import gr.garrorel.common.dispatchers.DefaultDispatcher
import gr.garrorel.home.presentation.tabs.stations.StationsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * The repository definitions take the IODispatcher-qualified binding, but this view model receives
 * the DefaultDispatcher one.
 */
val StationsViewModelDefinition: Function2<Scope, DefinitionParameters, StationsViewModel>
    get() = { scope, _ ->
        StationsViewModel(
            defaultDispatcher = scope.get(TypeQualifier(DefaultDispatcher::class)),
            observeUserLocationUseCase = scope.get(),
            getStationsUseCase = scope.get()
        )
    }
