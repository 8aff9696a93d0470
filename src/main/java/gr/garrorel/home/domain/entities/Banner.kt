/*
 * Plain value holding a banner's id, link URL, image URL and offer id.
 */
package gr.garrorel.home.domain.entities

data class Banner(
    val id: Long,
    val url: String,
    val imageUrl: String,
    val offerId: Long
)
