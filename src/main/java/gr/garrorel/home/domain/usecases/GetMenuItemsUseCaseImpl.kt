/*
 * Returns menu items for the selected country: a fixed five-item list, kept in that order,
 * filtered by each item's Cyprus or Greece visibility flag.
 */
package gr.garrorel.home.domain.usecases

import gr.garrorel.home.domain.entities.MenuItem
import gr.garrorel.home.domain.repositories.UserPreferencesRepository

class GetMenuItemsUseCaseImpl(
    private val userPreferencesRepository: UserPreferencesRepository
) : GetMenuItemsUseCase {

    /**
     * In pager order: offers, rewards, e-shop or catalogue, stations.
     */
    override suspend fun invoke(): List<MenuItem> {
        // Any country code other than cy uses the Greece flags.
        val isCyprus = userPreferencesRepository.getSelectedCountry() == "cy"
        return listOf(MenuItem.Offers, MenuItem.Rewards, MenuItem.Eshop, MenuItem.Catalogue, MenuItem.Stations)
            .filter { if (isCyprus) it.cyprusVisible else it.greeceVisible }
    }
}
