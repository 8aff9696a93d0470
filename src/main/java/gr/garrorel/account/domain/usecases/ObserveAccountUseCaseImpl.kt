/*
 * Turns each profile the profile repository emits into an Account, taking the card number from the
 * loyalty card repository.
 */
package gr.garrorel.account.domain.usecases

import gr.garrorel.account.domain.entities.Account
import gr.garrorel.account.domain.entities.Loyalty
import gr.garrorel.account.domain.repositories.LoyaltyCardRepository
import gr.garrorel.account.domain.repositories.ProfileRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class ObserveAccountUseCaseImpl(
    private val profileRepository: ProfileRepository,
    private val loyaltyCardRepository: LoyaltyCardRepository,
) : ObserveAccountUseCase {

    /**
     * observeProfile is a suspend function, so it is called inside flow {} and runs again on each
     * collection. getLoyaltyCard runs once per profile, and any exception it throws ends the flow.
     */
    override fun invoke(): Flow<Account?> =
        flow { emitAll(profileRepository.observeProfile()) }
            .map { profile ->
                Account(
                    name = profile.personalDetails.fullName,
                    loyalty = Loyalty(
                        points = profile.totalPoints,
                        card = loyaltyCardRepository.getLoyaltyCard().number,
                        communicationsAccepted = profile.loyalty.communicationsAccepted,
                    )
                )
            }
}
