package gr.garrorel.core.domain.entities

/**
 * Consent to the processing of personal information and when it was last updated (epoch).
 */
data class InformationProcessing(
    val accepted: Boolean,
    val acceptedAt: Long
)
