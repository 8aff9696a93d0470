/*
 * Contract for fetching loyalty info, possibly null, for the current transaction.
 */
package gr.garrorel.payment.domain.usecases

import gr.garrorel.payment.domain.entities.LoyaltyInfo

interface GetLoyaltyInfoUseCase {
    suspend operator fun invoke(): LoyaltyInfo?
}
