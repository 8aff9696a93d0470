package gr.garrorel.core.domain.entities

/**
 * number is a String, so leading zeros are kept.
 */
data class Card(
    val profileId: Long,
    val number: String,
    val points: Long,
    val pointUpdated: Long,
    val type: Long,
    val country: String
)
