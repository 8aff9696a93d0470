/*
 * Lookup of one counter by id, callable like a function.
 */
package gr.garrorel.counters.domain.usecases

import gr.garrorel.counters.domain.entities.Counter

interface GetCounterUseCase {
    suspend operator fun invoke(id: Int): Counter?
}
