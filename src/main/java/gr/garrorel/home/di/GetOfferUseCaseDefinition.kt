/*
 * Koin definition that supplies GetOfferUseCase as GetOfferUseCaseImpl, wired to the offers
 * repository found in the current scope.
 */
package gr.garrorel.home.di

import gr.garrorel.home.domain.usecases.GetOfferUseCase
import gr.garrorel.home.domain.usecases.GetOfferUseCaseImpl
import org.koin.core.definition.Definition

val GetOfferUseCaseDefinition: Definition<GetOfferUseCase> = {
    GetOfferUseCaseImpl(offersRepository = get())
}
