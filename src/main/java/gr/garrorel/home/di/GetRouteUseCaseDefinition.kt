package gr.garrorel.home.di

import gr.garrorel.home.domain.usecases.GetRouteUseCase
import gr.garrorel.home.domain.usecases.GetRouteUseCaseImpl
import org.koin.core.definition.Definition

/**
 * Resolves the same locationRepository singleton that the route-address use cases receive.
 */
internal val GetRouteUseCaseDefinition: Definition<GetRouteUseCase> = {
    GetRouteUseCaseImpl(
        locationRepository = get()
    )
}
