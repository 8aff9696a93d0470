package gr.garrorel.core.domain.entities

data class Offer(
    val id: Long,
    val title: String,
    val headline: String,
    val description: String,
    val images: List<OfferImage>
) {
    /**
     * The path of the first image of this [type], or null when the offer has none.
     */
    fun imagePathOfType(type: Long): String? = images.firstOrNull { it.type == type }?.path
}
