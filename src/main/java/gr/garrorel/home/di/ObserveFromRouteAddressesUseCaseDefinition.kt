package gr.garrorel.home.di

import gr.garrorel.home.domain.usecases.ObserveFromRouteAddressesUseCase
import gr.garrorel.home.domain.usecases.ObserveFromRouteAddressesUseCaseImpl
import org.koin.core.definition.Definition

/**
 * Shares locationRepository with GetRouteUseCase and the to-address use case.
 */
internal val ObserveFromRouteAddressesUseCaseDefinition: Definition<ObserveFromRouteAddressesUseCase> = {
    ObserveFromRouteAddressesUseCaseImpl(
        locationRepository = get()
    )
}
