/*
 * Data-source contract for counters: a stream of the whole counter list, a lookup of one counter
 * by id, and the terms state.
 */
package gr.garrorel.counters.domain.repositories

import gr.garrorel.counters.data.local.RemoteTermsStateFlow
import gr.garrorel.counters.domain.entities.Counter
import kotlinx.coroutines.flow.Flow

interface CounterRepository {
  suspend fun getCounterFlow(): Flow<List<Counter>>
  suspend fun getCoupon(id: Int): Counter?
  suspend fun getTermsFlow(): RemoteTermsStateFlow
}
