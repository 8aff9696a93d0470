package gr.garrorel.home.presentation.tabs.offers

import gr.garrorel.core.domain.entities.Offer

/**
 * This is a mapper to map an offer object
 * to an offer presentation object.
 */
internal fun Offer.toOfferPresentation(): OfferPresentation =
    OfferPresentation(
        id = id,
        title = title,
        headLine = headline,
        imageUrl = imagePathOfType(0L)
            .orEmpty()
    )
