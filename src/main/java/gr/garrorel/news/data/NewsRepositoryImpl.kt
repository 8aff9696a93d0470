/*
 * Serves news to the domain layer by calling the remote API on the injected dispatcher and mapping
 * each record through toNews.
 */
package gr.garrorel.news.data

import gr.garrorel.news.data.remote.CoralApi
import gr.garrorel.news.domain.entities.News
import gr.garrorel.news.domain.repositories.NewsRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class NewsRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val coralApi: CoralApi
) : NewsRepository {

    override suspend fun getNewsList(): List<News> = withContext(ioDispatcher) {
        coralApi.fetchNewsList().map { it.toNews() }
    }

    override suspend fun getNewsById(id: Long): News = withContext(ioDispatcher) {
        // The API takes ids as strings, so the Long is converted before the call.
        coralApi.fetchNewsById(id.toString()).toNews()
    }

    // Read item type 1 is news
    override suspend fun readNewsItem(id: Long) {
        // Runs the call off the caller's thread; nothing is returned, so an API failure reaches
        // the caller only as an exception.
        withContext(ioDispatcher) {
            coralApi.readItem(id.toString(), "1")
        }
    }
}
