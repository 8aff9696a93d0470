/*
 * Turns a domain HelpItem into the MenuHelp row shown in the help menu. Each item type is paired
 * with a title, looked up from a remote key together with a local string resource, and with a
 * drawable icon.
 */
package gr.garrorel.help.presentation

import android.content.Context
import gr.garrorel.help.R
import gr.garrorel.help.domain.entities.HelpItem
import gr.garrorel.string_resolver.getStringOrDefault
import kotlinx.coroutines.runBlocking

fun HelpItem.toMenuHelp(context: Context): MenuHelp {

    // runBlocking blocks the calling thread until the string lookups inside finish, so a caller on
    // the main thread waits for them.
    return runBlocking {

        // The when is an expression with no else branch, so it must cover every HelpItem subtype,
        // and adding a subtype needs a branch here. Icons come from the shellsmart module's
        // resources, while strings come from this module's.
        val (title, icon) = when (this@toMenuHelp) {
            is HelpItem.UserGuide -> {
                context.getStringOrDefault(
                    remoteKey = "help_user_guide",
                    stringRes = R.string.help_user_guide
                ) to gr.garrorel.shellsmart.R.drawable.ic_guidebook
            }
            is HelpItem.Contact ->
                context.getStringOrDefault(
                    remoteKey = "help_contact",
                    stringRes = R.string.help_contact
                ) to gr.garrorel.shellsmart.R.drawable.ic_contact

            is HelpItem.Faqs ->
                context.getStringOrDefault(
                    remoteKey = "help_faqs",
                    stringRes = R.string.help_faqs
                ) to gr.garrorel.shellsmart.R.drawable.ic_faq

            is HelpItem.Terms ->
                context.getStringOrDefault(
                    remoteKey = "help_terms_screen_action_bar_title",
                    stringRes = R.string.help_terms
                ) to gr.garrorel.shellsmart.R.drawable.ic_oroi

            is HelpItem.About ->
                context.getStringOrDefault(
                    remoteKey = "help_about",
                    stringRes = R.string.help_about
                ) to gr.garrorel.shellsmart.R.drawable.ic_about
        }

        MenuHelp(
            helpItem = this@toMenuHelp,
            title = title.orEmpty(),
            itemIcon = icon
        )
    }

}
