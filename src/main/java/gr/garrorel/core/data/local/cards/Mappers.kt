/*
 * Turns a legacy CardsTable row into a Card entity.
 */
package gr.garrorel.core.data.local.cards

import gr.garrorel.core.data.local.cards.old.CardsTable
import gr.garrorel.core.domain.entities.Card

/**
 * The caller supplies countryCode because the old row has no country. A row whose number is null
 * throws here.
 */
fun CardsTable.toCard(countryCode: String): Card {
    return Card(
        profileId = this.profileId,
        number = this.number!!,
        points = this.points,
        pointUpdated = this.pointUpdated,
        type = this.cardType,
        country = countryCode
    )
}
