/*
 * Reads only the first session emitted by the core SessionRepository's sessionFlow and returns
 * true only when that session is non-null and both its token and msisdn are non-empty.
 */
package gr.garrorel.shellsmart.domain.usecases

import gr.garrorel.core.domain.repositories.SessionRepository
import kotlinx.coroutines.flow.first

class IsLoggedInUseCaseImpl(
    private val sessionRepository: SessionRepository
) : IsLoggedInUseCase {
    override suspend operator fun invoke(): Boolean = sessionRepository.sessionFlow.first()?.run {
        token.isNotEmpty() && msisdn.isNotEmpty()
    } ?: false
}
