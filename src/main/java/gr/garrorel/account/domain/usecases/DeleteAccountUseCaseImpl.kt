/*
 * Deletes the account tied to the first stored card.
 */
package gr.garrorel.account.domain.usecases

import gr.garrorel.account.domain.repositories.LoyaltyCardRepository
import gr.garrorel.account.domain.repositories.ProfileRepository

class DeleteAccountUseCaseImpl(
    private val profileRepository: ProfileRepository,
    private val loyaltyCardRepository: LoyaltyCardRepository,
) : DeleteAccountUseCase {

    /**
     * Any exception from getLoyaltyCard propagates before deleteAccount runs, and an empty code
     * yields false.
     */
    override suspend operator fun invoke(): Boolean =
        profileRepository.deleteAccount(loyaltyCardRepository.getLoyaltyCard().number).isNotEmpty()
}
