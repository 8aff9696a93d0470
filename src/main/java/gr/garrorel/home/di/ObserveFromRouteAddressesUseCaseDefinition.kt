package gr.garrorel.home.di

import gr.garrorel.home.domain.usecases.ObserveFromRouteAddressesUseCase
import gr.garrorel.home.domain.usecases.ObserveFromRouteAddressesUseCaseImpl
import org.koin.core.definition.Definition

/**
 * Gets a locationRepository of its own, so its found addresses stay apart from the to-address ones.
 */
internal val ObserveFromRouteAddressesUseCaseDefinition: Definition<ObserveFromRouteAddressesUseCase> = {
    ObserveFromRouteAddressesUseCaseImpl(
        locationRepository = get()
    )
}
