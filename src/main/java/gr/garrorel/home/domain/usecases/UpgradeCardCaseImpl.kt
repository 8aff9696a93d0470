/*
 * Takes the id from the first profile the repository emits and hands it to getUpdateCustomer. The
 * call suspends until a profile is emitted, and any result of getUpdateCustomer is ignored.
 */
package gr.garrorel.home.domain.usecases

import gr.garrorel.home.domain.repositories.ProfileRepository
import kotlinx.coroutines.flow.first

class UpgradeCardCaseImpl(
    private val profileRepository: ProfileRepository
) : UpgradeCardCase {

    override suspend operator fun invoke() {
        profileRepository.getUpdateCustomer(profileRepository.observeProfile().first().id)
    }
}
