/*
 * Fetches offers from CoralApi and maps each response to the core Offer entity through toOffer,
 * running every call on the injected ioDispatcher.
 */
package gr.garrorel.home.data

import gr.garrorel.core.data.toOffer
import gr.garrorel.core.domain.entities.Offer
import gr.garrorel.home.data.remote.CoralApi
import gr.garrorel.home.domain.repositories.OffersRepository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class OffersRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val coralApi: CoralApi
) : OffersRepository {
    override suspend fun getOffers(): List<Offer> {
        return withContext(ioDispatcher) {
            return@withContext coralApi.fetchOffers().map { it.toOffer() }
        }
    }

    /**
     * The API takes the offer id as a string, so the Long is converted before the call.
     */
    override suspend fun getOfferById(offerId: Long): Offer = withContext(ioDispatcher) {
        return@withContext coralApi.fetchOfferById(offerId.toString()).toOffer()
    }
}
