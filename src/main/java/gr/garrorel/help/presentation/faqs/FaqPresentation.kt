/*
 * Pairs a domain FAQ with whether its answer is shown.
 */
package gr.garrorel.help.presentation.faqs

import gr.garrorel.help.domain.entities.Faq

data class FaqPresentation(
    val faq: Faq,
    val isExpanded: Boolean
)
