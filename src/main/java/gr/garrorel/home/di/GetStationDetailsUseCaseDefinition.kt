/*
 * Koin definition that returns GetStationDetailsUseCaseImpl as GetStationDetailsUseCase, with the
 * stations repository resolved by type each time the definition is invoked.
 */
package gr.garrorel.home.di

import gr.garrorel.home.domain.usecases.GetStationDetailsUseCase
import gr.garrorel.home.domain.usecases.GetStationDetailsUseCaseImpl
import org.koin.core.definition.Definition

val GetStationDetailsUseCaseDefinition: Definition<GetStationDetailsUseCase> = {
    GetStationDetailsUseCaseImpl(stationsRepository = get())
}
