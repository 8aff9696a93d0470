/*
 * Koin definition that builds ObserveProfileSyncUseCaseImpl from the authentication, profile and
 * card repositories plus a card upgrade state flow, all four resolved by type from the calling
 * scope.
 */
package gr.garrorel.home.di

import gr.garrorel.home.domain.usecases.ObserveProfileSyncUseCase
import gr.garrorel.home.domain.usecases.ObserveProfileSyncUseCaseImpl
import org.koin.core.definition.Definition

val ObserveProfileSyncUseCaseDefinition: Definition<ObserveProfileSyncUseCase> = {
    ObserveProfileSyncUseCaseImpl(
        authenticationRepository = get(),
        profileRepository = get(),
        cardRepository = get(),
        cardUpgradeStateFlow = get()
    )
}
