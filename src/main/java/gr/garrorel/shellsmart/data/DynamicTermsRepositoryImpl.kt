/*
 * Fetches a terms document for a given key from the remote API, tagged with the language and
 * country taken from ConfigurationRepository.
 */
package gr.garrorel.shellsmart.data

import gr.garrorel.core.data.model.response.TermsResponse
import gr.garrorel.core.data.remote.CoralApi
import gr.garrorel.shellsmart.domain.repositories.ConfigurationRepository
import gr.garrorel.shellsmart.domain.repositories.DynamicTermsRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class DynamicTermsRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val coralApi: CoralApi,
    private val config: ConfigurationRepository,
): DynamicTermsRepository {
    /**
     * Language and country are read again inside the IO context on every call, so each request
     * uses the preferences current at that moment.
     */
    override suspend fun fetchTerms(termsKey: String): TermsResponse = withContext(ioDispatcher) {
        coralApi.getTerms(
            termsKey = termsKey,
            language = config.getLanguage(),
            country = config.getCountry(),
        )
    }
}
