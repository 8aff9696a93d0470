/*
 * Koin definition that builds an EshopViewModel, taking the dispatcher bound under the
 * DefaultDispatcher type qualifier and the user preferences repository looked up by type alone.
 */
package gr.garrorel.home.di

import gr.garrorel.common.dispatchers.DefaultDispatcher
import gr.garrorel.home.presentation.eshop.EshopViewModel
import org.koin.core.definition.Definition
import org.koin.core.qualifier.TypeQualifier

internal val EshopViewModelDefinition: Definition<EshopViewModel> = {
    EshopViewModel(
        defaultDispatcher = get(qualifier = TypeQualifier(DefaultDispatcher::class)),
        userPreferencesRepository = get()
    )
}
