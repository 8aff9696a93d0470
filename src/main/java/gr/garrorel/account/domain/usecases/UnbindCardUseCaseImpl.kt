/*
 * Unbinds the card from the current profile and then logs out: the first emitted profile supplies
 * the id and the card repository supplies the card number.
 */
package gr.garrorel.account.domain.usecases

import gr.garrorel.account.domain.repositories.LoyaltyCardRepository
import gr.garrorel.account.domain.repositories.ProfileRepository
import gr.garrorel.core.domain.usecases.LogoutUseCase
import kotlinx.coroutines.flow.first

class UnbindCardUseCaseImpl(
    private val profileRepository: ProfileRepository,
    private val loyaltyCardRepository: LoyaltyCardRepository,
    private val logoutUseCase: LogoutUseCase
) : UnbindCardUseCase {

    override suspend operator fun invoke() {
        val profile = profileRepository.observeProfile().first()
        val loyaltyCardNumber = loyaltyCardRepository.getLoyaltyCard().number
        profileRepository.unbindCard(profile.id, loyaltyCardNumber)
        // Logout runs only after unbindCard returns, so if unbinding throws, the user stays logged
        // in.
        logoutUseCase()
    }

}
