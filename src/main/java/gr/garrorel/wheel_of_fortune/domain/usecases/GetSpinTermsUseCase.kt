/*
 * Caller-facing entry point for the spin terms text, which needs no card.
 */
package gr.garrorel.wheel_of_fortune.domain.usecases

interface GetSpinTermsUseCase {
    suspend operator fun invoke(): String
}
