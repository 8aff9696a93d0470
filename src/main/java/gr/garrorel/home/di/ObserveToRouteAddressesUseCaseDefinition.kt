package gr.garrorel.home.di

import gr.garrorel.home.domain.usecases.ObserveToRouteAddressesUseCase
import gr.garrorel.home.domain.usecases.ObserveToRouteAddressesUseCaseImpl
import org.koin.core.definition.Definition

/**
 * Shares locationRepository with GetRouteUseCase and the from-address use case.
 */
internal val ObserveToRouteAddressesUseCaseDefinition: Definition<ObserveToRouteAddressesUseCase> = {
    ObserveToRouteAddressesUseCaseImpl(
        locationRepository = get()
    )
}
