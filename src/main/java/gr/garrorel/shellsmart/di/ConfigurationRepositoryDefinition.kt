/*
 * Supplies ConfigurationRepository as a ConfigurationRepositoryImpl that wraps the
 * UserPreferencesRepository resolved from the scope.
 */
package gr.garrorel.shellsmart.di

import gr.garrorel.core.domain.repositories.UserPreferencesRepository
import gr.garrorel.shellsmart.data.ConfigurationRepositoryImpl
import gr.garrorel.shellsmart.domain.repositories.ConfigurationRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Callers depend only on the interface type, so a different implementation can be swapped in here.
 */
internal val configurationRepositoryDefinition: Scope.(DefinitionParameters) -> ConfigurationRepository = {
    ConfigurationRepositoryImpl(get<UserPreferencesRepository>())
}
