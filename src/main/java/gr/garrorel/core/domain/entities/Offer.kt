package gr.garrorel.core.domain.entities

data class Offer(
    val id: Long,
    val title: String,
    val headline: String,
    val description: String,
    val images: List<OfferImage>
)
