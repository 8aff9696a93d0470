/*
 * Callable contract that loads a single news item by its id.
 */
package gr.garrorel.news.domain.usecases

import gr.garrorel.news.domain.entities.News

interface GetNewsUseCase {
  suspend operator fun invoke(id: Long): News
}
