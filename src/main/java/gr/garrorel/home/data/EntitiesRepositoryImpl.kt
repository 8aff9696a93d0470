/*
 * Fetches the home banner remotely on the I/O dispatcher.
 */
package gr.garrorel.home.data

import gr.garrorel.home.data.remote.CoralApi
import gr.garrorel.home.domain.entities.Banner
import gr.garrorel.home.domain.repositories.EntitiesRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class EntitiesRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val coralApi: CoralApi
) : EntitiesRepository {
    override suspend fun getBanner(): Banner = withContext(ioDispatcher) {
        // The !! turns a null mapping result into a NullPointerException thrown to the caller.
        coralApi.fetchHomeBanner().toBanner()!!
    }
}
