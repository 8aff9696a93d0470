package gr.garrorel.home.domain.usecases

import gr.garrorel.home.domain.entities.ProfileDetailsResult
import kotlinx.coroutines.flow.Flow

interface ObserveProfileSyncUseCase {
    /**
     * Syncs the profile from the server, then emits the stored profile and the user's card.
     */
    suspend operator fun invoke(): Flow<ProfileDetailsResult>
}
