/*
 * One image of an offer; Offer.imagePathOfType picks it by type.
 */
package gr.garrorel.core.domain.entities

data class OfferImage(
    val id: Long,
    val type: Long,
    val name: String,
    val path: String
)
