/*
 * Callable contract that returns the full news list, invoked like a function through the operator
 * invoke.
 */
package gr.garrorel.news.domain.usecases

import gr.garrorel.news.domain.entities.News

interface GetNewsListUseCase {
  suspend operator fun invoke(): List<News>
}
