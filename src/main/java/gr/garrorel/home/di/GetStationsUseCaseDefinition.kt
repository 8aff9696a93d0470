/*
 * Supplies GetStationsUseCase as GetStationsUseCaseImpl over the stations repository, the same
 * dependency the station details definition resolves.
 */
package gr.garrorel.home.di

import gr.garrorel.home.domain.usecases.GetStationsUseCase
import gr.garrorel.home.domain.usecases.GetStationsUseCaseImpl
import org.koin.core.definition.Definition

val GetStationsUseCaseDefinition: Definition<GetStationsUseCase> = {
    GetStationsUseCaseImpl(stationsRepository = get())
}
