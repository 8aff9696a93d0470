/*
 * Access to the live counter list and to the terms as plain text.
 */
package gr.garrorel.counters.domain.usecases

import gr.garrorel.counters.domain.entities.Counter
import kotlinx.coroutines.flow.Flow

interface ObserveCountersUseCase {
  suspend operator fun invoke(): Flow<List<Counter>>
  suspend fun getTerms(): String
}
