/*
 * Adapts the core profile repository to this module's ProfileRepository interface by returning the
 * first profile its flow emits, on the IO dispatcher.
 */
package gr.garrorel.shellsmart.data

import gr.garrorel.core.domain.entities.Profile
import gr.garrorel.shellsmart.domain.repositories.ProfileRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class ProfileRepositoryImpl (
    private val ioDispatcher: CoroutineDispatcher,
    private val profileRepository: gr.garrorel.core.domain.repositories.ProfileRepository,
): ProfileRepository {
    override suspend fun getProfile(): Profile {
        return withContext(ioDispatcher) {
            // first() suspends until a profile is emitted, then stops collecting the flow.
            profileRepository.profileFlow.first()
        }

    }
}
