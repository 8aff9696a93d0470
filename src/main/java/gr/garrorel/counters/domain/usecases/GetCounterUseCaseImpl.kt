/*
 * Passes id lookups straight to the repository's getCoupon with no extra logic.
 */
package gr.garrorel.counters.domain.usecases

import gr.garrorel.counters.domain.entities.Counter
import gr.garrorel.counters.domain.repositories.CounterRepository

class GetCounterUseCaseImpl(
  private val counterRepository: CounterRepository
) : GetCounterUseCase {
  override suspend fun invoke(id: Int): Counter? {
    // A null result passes through unchanged to the caller.
    return counterRepository.getCoupon(id)
  }
}
