/*
 * Fetches the application's resource entries from the remote API and saves them in the local
 * resource database, all on the injected IO dispatcher. The response is logged whole and entry by
 * entry, then every entry is mapped with toResource and written in one insertAll call.
 */
package gr.garrorel.shellsmart.data

import android.util.Log
import gr.garrorel.core.data.remote.CoralApi
import gr.garrorel.shellsmart.domain.repositories.ApplicationResourceRepository
import gr.garrorel.string_resolver.database.ResourceDao
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class ApplicationResourceRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val coralApi: CoralApi,
    private val resourceDao: ResourceDao
) : ApplicationResourceRepository {
    override suspend fun getAndSaveApplicationConstants() {
        withContext(ioDispatcher) {
            val response = coralApi.getApplicationResources()
            Log.d("LastDebug", response.toString())
            response.forEach {
                Log.d("LastDebug", it.toString())
            }
            // toResource turns a null key or text into an empty string, so every fetched entry
            // yields a row.
            resourceDao.insertAll(response.map { it.toResource()})
        }
    }
}
