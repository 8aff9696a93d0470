/*
 * Domain boundary for spin data. Lookups and the spin itself are keyed by loyalty card number, and
 * a stored pending flag is written through setPending and read back through getPending.
 */
package gr.garrorel.wheel_of_fortune.domain.repositories

import gr.garrorel.wheel_of_fortune.domain.entities.GiftDetails
import gr.garrorel.wheel_of_fortune.domain.entities.SpinInformation

internal interface SpinRepository {

    suspend fun setPending(pending: Boolean)

    suspend fun getPending(): Boolean

    suspend fun getSpinTerms(): String

    suspend fun getSpinInformation(loyaltyCardNumber: String): SpinInformation

    suspend fun getGiftsHistory(loyaltyCardNumber: String): List<GiftDetails>

    suspend fun spinTheWheel(loyaltyCardNumber: String): GiftDetails
}
