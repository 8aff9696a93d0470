package gr.garrorel.core.domain.entities

/**
 * The loyalty programme consents of the user.
 */
data class Loyalty(
    val communicationsAccepted: Boolean,
    val termsAccepted: Boolean,
    val informationProcessing: InformationProcessing
)
