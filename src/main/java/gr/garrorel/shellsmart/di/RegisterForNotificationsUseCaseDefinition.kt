/*
 * Binds RegisterForNotificationsUseCase to RegisterForNotificationsUseCaseImpl, which takes a
 * notifications repository and a profile repository.
 */
package gr.garrorel.shellsmart.di

import gr.garrorel.shellsmart.data.RegisterForNotificationsUseCaseImpl
import gr.garrorel.shellsmart.domain.repositories.NotificationsRepository
import gr.garrorel.shellsmart.domain.repositories.ProfileRepository
import gr.garrorel.shellsmart.domain.usecases.RegisterForNotificationsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * This ProfileRepository is the shellsmart.domain type, not the core.domain one that
 * salesForceRepositoryDefinition requests. The two are separate Koin keys.
 */
internal val registerForNotificationsUseCaseDefinition: Scope.(DefinitionParameters) -> RegisterForNotificationsUseCase = {
    RegisterForNotificationsUseCaseImpl(get<NotificationsRepository>(), get<ProfileRepository>())
}
