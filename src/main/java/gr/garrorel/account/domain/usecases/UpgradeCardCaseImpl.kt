/*
 * Reads the first emitted profile and passes its id to getUpdateCustomer. Any value that call
 * returns is dropped, because invoke returns Unit.
 */
package gr.garrorel.account.domain.usecases

import gr.garrorel.account.domain.repositories.ProfileRepository
import kotlinx.coroutines.flow.first

class UpgradeCardCaseImpl(
    private val profileRepository: ProfileRepository,
) : UpgradeCardCase {

    override suspend operator fun invoke() {
        profileRepository.observeProfile().first().id.let {
            profileRepository.getUpdateCustomer(it)
        }
    }

}
