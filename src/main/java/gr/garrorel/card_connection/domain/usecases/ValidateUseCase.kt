/*
 * Contract for validating a Validation request together with GDPR consent, producing a
 * ValidationResult; the Validation subtype decides the path.
 */
package gr.garrorel.card_connection.domain.usecases

import gr.garrorel.card_connection.domain.entities.Validation
import gr.garrorel.card_connection.domain.entities.ValidationResult
import gr.garrorel.core.domain.entities.Gdpr

interface ValidateUseCase {
    suspend operator fun invoke(
        gdpr: Gdpr,
        validation: Validation,
    ): ValidationResult
}
