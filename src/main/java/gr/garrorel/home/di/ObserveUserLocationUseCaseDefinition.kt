/*
 * Supplies ObserveUserLocationUseCase as ObserveUserLocationUseCaseImpl, handing it the location
 * repository that Koin resolves by type when the definition is invoked.
 */
package gr.garrorel.home.di

import gr.garrorel.home.domain.usecases.ObserveUserLocationUseCase
import gr.garrorel.home.domain.usecases.ObserveUserLocationUseCaseImpl
import org.koin.core.definition.Definition

val ObserveUserLocationUseCaseDefinition: Definition<ObserveUserLocationUseCase> = {
    ObserveUserLocationUseCaseImpl(locationRepository = get())
}
