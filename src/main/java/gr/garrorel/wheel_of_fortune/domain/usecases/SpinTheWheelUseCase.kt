/*
 * Caller-facing contract for spinning the wheel and for reading or writing the result-seen flag.
 */
package gr.garrorel.wheel_of_fortune.domain.usecases

import gr.garrorel.wheel_of_fortune.domain.entities.GiftDetails

interface SpinTheWheelUseCase {

    suspend operator fun invoke(): GiftDetails

    suspend fun setResultSeen(seen: Boolean)

    suspend fun getResultStatus(): Boolean
}
