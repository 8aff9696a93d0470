/*
 * Thin pass-through to the repository: counters come back as its flow, and terms come back as
 * text.
 */
package gr.garrorel.counters.domain.usecases

import gr.garrorel.counters.domain.entities.Counter
import gr.garrorel.counters.domain.repositories.CounterRepository
import kotlinx.coroutines.flow.Flow

class ObserveCountersUseCaseImpl(
    private val counterRepository: CounterRepository
) : ObserveCountersUseCase {

    override suspend operator fun invoke(): Flow<List<Counter>> {
       return counterRepository.getCounterFlow()
    }

    override suspend fun getTerms(): String {
        // Reads the terms state's value at call time; null becomes an empty string, so the result
        // is never null.
        return counterRepository.getTermsFlow().value ?: ""
    }

}
