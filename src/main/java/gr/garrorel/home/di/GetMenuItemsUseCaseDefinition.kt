/*
 * Binds GetMenuItemsUseCase to GetMenuItemsUseCaseImpl, which receives the user preferences
 * repository resolved from the Koin scope when the definition runs.
 */
package gr.garrorel.home.di

import gr.garrorel.home.domain.usecases.GetMenuItemsUseCase
import gr.garrorel.home.domain.usecases.GetMenuItemsUseCaseImpl
import org.koin.core.definition.Definition

val GetMenuItemsUseCaseDefinition: Definition<GetMenuItemsUseCase> = {
    GetMenuItemsUseCaseImpl(userPreferencesRepository = get())
}
