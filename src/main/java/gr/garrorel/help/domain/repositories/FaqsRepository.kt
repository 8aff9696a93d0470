/*
 * Contract for a suspending source that supplies the full FAQ list.
 */
package gr.garrorel.help.domain.repositories

import gr.garrorel.help.domain.entities.Faq

interface FaqsRepository {

    suspend fun getFaqs(): List<Faq>
}
