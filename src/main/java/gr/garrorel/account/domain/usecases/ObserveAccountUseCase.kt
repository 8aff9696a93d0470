package gr.garrorel.account.domain.usecases

import gr.garrorel.account.domain.entities.Account
import kotlinx.coroutines.flow.Flow

interface ObserveAccountUseCase {
    /**
     * The account for every profile update; the flow fails when no loyalty card is stored.
     */
    operator fun invoke(): Flow<Account?>
}
