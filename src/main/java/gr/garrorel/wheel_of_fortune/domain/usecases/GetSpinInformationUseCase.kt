/*
 * Caller-facing entry point for the current spin state; the caller passes no card argument.
 */
package gr.garrorel.wheel_of_fortune.domain.usecases

import gr.garrorel.wheel_of_fortune.domain.entities.SpinInformation

interface GetSpinInformationUseCase {
    suspend operator fun invoke(): SpinInformation
}
