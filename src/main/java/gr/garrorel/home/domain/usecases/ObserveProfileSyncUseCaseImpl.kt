/*
 * Combines a one-off sync with two live sources. Stored-profile updates are mapped to Profile
 * results, and card-list plus upgrade-flag updates are mapped to UserCard results.
 */
package gr.garrorel.home.domain.usecases

import gr.garrorel.home.domain.behavior.CardUpgradeStateFlow
import gr.garrorel.home.domain.entities.ProfileDetailsResult
import gr.garrorel.home.domain.repositories.AuthenticationRepository
import gr.garrorel.home.domain.repositories.CardRepository
import gr.garrorel.home.domain.repositories.ProfileRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

class ObserveProfileSyncUseCaseImpl(
    private val authenticationRepository: AuthenticationRepository,
    private val profileRepository: ProfileRepository,
    private val cardRepository: CardRepository,
    private val cardUpgradeStateFlow: CardUpgradeStateFlow,
) : ObserveProfileSyncUseCase {

    override suspend operator fun invoke(): Flow<ProfileDetailsResult> {
        // The sync completes before the flow is built; if it throws, invoke throws and no flow is
        // returned.
        authenticationRepository.syncProfile()
        // merge interleaves both sources, so collectors get Profile and UserCard results in no
        // fixed order.
        return merge(
            // An empty stored profile means no user is signed in, as in ObserveProfileUseCase.
            profileRepository.observeProfile().map { profile ->
                ProfileDetailsResult.Profile(profile.takeIf {
                    // Any one non-empty field keeps the profile. For example, a profile with only
                    // id 42 set still counts, while one with every field empty or zero yields
                    // null.
                    it.email.isNotEmpty() || it.id != 0L || it.photoUrl.isNotEmpty() ||
                        it.personalDetails.fullName.isNotEmpty() || it.personalDetails.birthDate != 0L ||
                        it.personalDetails.name.isNotEmpty() || it.personalDetails.surname.isNotEmpty()
                })
            },
            combine(cardRepository.observeCardList(), cardUpgradeStateFlow) { cards, shouldUpgrade ->
                ProfileDetailsResult.UserCard(cards.firstOrNull(), shouldUpgrade)
            }
        )
    }
}
