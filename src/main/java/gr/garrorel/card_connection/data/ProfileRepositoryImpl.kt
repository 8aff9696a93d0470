/*
 * Maps the card-connection feature's profile operations onto the core profile repository. Each
 * call is switched onto the injected I/O dispatcher, so callers can use it from any coroutine
 * context. Plain saves and the skipped flag are passed straight through, while GDPR consents are
 * merged into the currently stored profile before it is written back.
 */
package gr.garrorel.card_connection.data

import gr.garrorel.card_connection.domain.repositories.ProfileRepository
import gr.garrorel.core.domain.entities.Gdpr
import gr.garrorel.core.domain.entities.Profile
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

internal class ProfileRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val profileRepository: gr.garrorel.core.domain.repositories.ProfileRepository,
): ProfileRepository {
    override suspend fun saveProfile(profile: Profile) {
        withContext(ioDispatcher) {
            profileRepository.setProfile(profile = profile)
        }
    }

    override suspend fun saveGdpr(gdpr: Gdpr) {
        withContext(ioDispatcher) {
            // Only the first emission is taken, and the call suspends until the flow yields one.
            // If the flow completes without emitting, first() throws NoSuchElementException and
            // nothing is written.
            val profile = profileRepository.profileFlow.first()
            // Only the communications, terms and information-processing consents change; every other field is written back
            // as read.
            profileRepository.setProfile(profile = profile.copy(
                loyalty = profile.loyalty.copy(
                    communicationsAccepted = gdpr.loyaltyCommunications,
                    termsAccepted = gdpr.terms,
                    informationProcessing = profile.loyalty.informationProcessing.copy(
                        accepted = gdpr.informationProcessing
                    )
                )
            ))
        }
    }

    override suspend fun setSkippedRegistration(skipped: Boolean) {
        withContext(ioDispatcher) {
            // The skipped value is passed unchanged as the activated argument.
            profileRepository.setActivated(activated = skipped)
        }
    }
}
