/*
 * Koin definition that builds ObserveCategoriesUseCaseImpl from five repositories (inbox, two for
 * the sales inbox, user preferences and features), each resolved by type, so construction fails if
 * any lacks a binding in scope.
 */
package gr.garrorel.home.di

import gr.garrorel.home.domain.usecases.ObserveCategoriesUseCase
import gr.garrorel.home.domain.usecases.ObserveCategoriesUseCaseImpl
import org.koin.core.definition.Definition

val ObserveCategoriesUseCaseDefinition: Definition<ObserveCategoriesUseCase> = {
    ObserveCategoriesUseCaseImpl(
        inboxRepository = get(),
        salesForceRepository = get(),
        salesForceInboxRepository = get(),
        userPreferencesRepository = get(),
        featuresRepository = get()
    )
}
