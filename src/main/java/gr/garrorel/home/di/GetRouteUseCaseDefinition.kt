package gr.garrorel.home.di

import gr.garrorel.home.domain.usecases.GetRouteUseCase
import gr.garrorel.home.domain.usecases.GetRouteUseCaseImpl
import org.koin.core.definition.Definition

/**
 * Gets a locationRepository of its own; the repository is a factory in homeKoinModule.
 */
internal val GetRouteUseCaseDefinition: Definition<GetRouteUseCase> = {
    GetRouteUseCaseImpl(
        locationRepository = get()
    )
}
