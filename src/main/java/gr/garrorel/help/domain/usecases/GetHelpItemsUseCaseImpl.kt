/*
 * Returns a fixed list of the five HelpItem kinds with ids 0 to 4 in list order, without
 * consulting any repository.
 */
package gr.garrorel.help.domain.usecases

import gr.garrorel.help.domain.entities.HelpItem

class GetHelpItemsUseCaseImpl : GetHelpItemsUseCase {

    override suspend fun invoke(): List<HelpItem> {
        return listOf(
            HelpItem.UserGuide(0),
            HelpItem.Faqs(1),
            HelpItem.Terms(2),
            HelpItem.Contact(3),
            HelpItem.About(4),
        )
    }
}
