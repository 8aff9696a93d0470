/*
 * Exposes the core session store as a suspend call that reads one session value on the given IO
 * dispatcher.
 */
package gr.garrorel.shellsmart.data

import gr.garrorel.core.domain.entities.Session
import gr.garrorel.shellsmart.domain.repositories.SessionRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import gr.garrorel.core.domain.repositories.SessionRepository as CoreSessionRepository

class SessionRepositoryImpl(
	private val ioDispatcher: CoroutineDispatcher,
	private val sessionRepository: CoreSessionRepository,
) : SessionRepository {

	override suspend fun token(): Session? =
		withContext(ioDispatcher) {
			// first() suspends until the flow emits, then returns only that value, so later
			// session changes are not seen.
			sessionRepository.sessionFlow.first()
		}
}
