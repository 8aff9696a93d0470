package gr.garrorel.news.domain.usecases

import gr.garrorel.news.domain.entities.News
import gr.garrorel.news.domain.repositories.NewsRepository

class GetNewsUseCaseImpl(private val newsRepository: NewsRepository) : GetNewsUseCase {
  // Loading a news item also marks it as read
  override suspend fun invoke(id: Long): News = newsRepository.getNewsById(id).also {
    // The returned News keeps the isRead value it had before this call marked it.
    newsRepository.readNewsItem(it.id)
  }
}
