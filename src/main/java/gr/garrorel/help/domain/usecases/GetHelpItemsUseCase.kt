/*
 * Operator-invoke contract that suspends and returns the list of help-menu entries.
 */
package gr.garrorel.help.domain.usecases

import gr.garrorel.help.domain.entities.HelpItem

interface GetHelpItemsUseCase {

    suspend operator fun invoke(): List<HelpItem>
}
