/*
 * Koin definition that wires UpdateCategoriesLabelVisibilityUseCaseImpl to a features repository,
 * resolved by type from the container when the definition runs.
 */
package gr.garrorel.home.di

import gr.garrorel.home.domain.usecases.UpdateCategoriesLabelVisibilityUseCase
import gr.garrorel.home.domain.usecases.UpdateCategoriesLabelVisibilityUseCaseImpl
import org.koin.core.definition.Definition

internal val UpdateCategoriesLabelVisibilityUseCaseDefinition: Definition<UpdateCategoriesLabelVisibilityUseCase> = {
    UpdateCategoriesLabelVisibilityUseCaseImpl(
        featuresRepository = get()
    )
}
