/*
 * Fulfils the list use case by passing the repository's result through unchanged, adding no
 * filtering or error handling.
 */
package gr.garrorel.news.domain.usecases

import gr.garrorel.news.domain.entities.News
import gr.garrorel.news.domain.repositories.NewsRepository

class GetNewsListUseCaseImpl(private val newsRepository: NewsRepository) : GetNewsListUseCase {
  override suspend fun invoke(): List<News> = newsRepository.getNewsList()
}
