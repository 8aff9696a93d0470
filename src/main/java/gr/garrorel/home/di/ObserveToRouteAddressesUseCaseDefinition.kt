package gr.garrorel.home.di

import gr.garrorel.home.domain.usecases.ObserveToRouteAddressesUseCase
import gr.garrorel.home.domain.usecases.ObserveToRouteAddressesUseCaseImpl
import org.koin.core.definition.Definition

/**
 * Gets a locationRepository of its own, so its found addresses stay apart from the from-address ones.
 */
internal val ObserveToRouteAddressesUseCaseDefinition: Definition<ObserveToRouteAddressesUseCase> = {
    ObserveToRouteAddressesUseCaseImpl(
        locationRepository = get()
    )
}
