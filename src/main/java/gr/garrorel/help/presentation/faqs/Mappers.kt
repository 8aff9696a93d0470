/*
 * Wraps a domain FAQ for display, starting collapsed.
 */
package gr.garrorel.help.presentation.faqs

import gr.garrorel.help.domain.entities.Faq

fun Faq.toFaqPresentation(): FaqPresentation {
    return FaqPresentation(
        faq = this,
        isExpanded = false
    )
}
