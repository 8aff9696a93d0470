/*
 * Koin definition that supplies GetBannerUseCase as a GetBannerUseCaseImpl built on the entities
 * repository, which is resolved by type.
 */
package gr.garrorel.home.di

import gr.garrorel.home.domain.usecases.GetBannerUseCase
import gr.garrorel.home.domain.usecases.GetBannerUseCaseImpl
import org.koin.core.definition.Definition

val GetBannerUseCaseDefinition: Definition<GetBannerUseCase> = {
    GetBannerUseCaseImpl(entitiesRepository = get())
}
