package gr.garrorel.card_connection.domain.usecases

import gr.garrorel.card_connection.domain.entities.ValidationResult
import gr.garrorel.card_connection.domain.entities.VirtualValidation
import gr.garrorel.core.domain.entities.Gdpr

interface VirtualValidateUseCase {
    /**
     * Mirrors ValidateUseCase but takes VirtualValidation variants.
     */
    suspend operator fun invoke(
        gdpr: Gdpr,
        virtualValidation: VirtualValidation,
    ): ValidationResult
}
