/*
 * Suspending data source that lists news, fetches one item by id, and marks one item as read.
 */
package gr.garrorel.news.domain.repositories

import gr.garrorel.news.domain.entities.News

interface NewsRepository {
  suspend fun getNewsList(): List<News>

  suspend fun getNewsById(id: Long): News

  suspend fun readNewsItem(id: Long)
}
