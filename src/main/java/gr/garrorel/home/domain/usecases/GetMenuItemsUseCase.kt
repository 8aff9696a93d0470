/*
 * Declares a suspend lookup that returns the list of menu items.
 */
package gr.garrorel.home.domain.usecases

import gr.garrorel.home.domain.entities.MenuItem

interface GetMenuItemsUseCase {
    suspend fun invoke(): List<MenuItem>
}
