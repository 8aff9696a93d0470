/*
 * Supplies GetOffersUseCase through GetOffersUseCaseImpl, using the same by-type offers repository
 * lookup as the single-offer definition.
 */
package gr.garrorel.home.di

import gr.garrorel.home.domain.usecases.GetOffersUseCase
import gr.garrorel.home.domain.usecases.GetOffersUseCaseImpl
import org.koin.core.definition.Definition

val GetOffersUseCaseDefinition: Definition<GetOffersUseCase> = {
    GetOffersUseCaseImpl(offersRepository = get())
}
