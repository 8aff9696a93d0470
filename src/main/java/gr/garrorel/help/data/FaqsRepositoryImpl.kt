/*
 * Fetches help FAQs from the remote API on the injected I/O dispatcher and maps each response
 * item, in order, to a domain Faq.
 */
package gr.garrorel.help.data

import gr.garrorel.help.data.remote.CoralApi
import gr.garrorel.help.domain.entities.Faq
import gr.garrorel.help.domain.repositories.FaqsRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class FaqsRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val coralApi: CoralApi
) : FaqsRepository {
    override suspend fun getFaqs(): List<Faq> = withContext(ioDispatcher) {
        coralApi.fetchHelpFaq().map { it.toFaq() }
    }
}
