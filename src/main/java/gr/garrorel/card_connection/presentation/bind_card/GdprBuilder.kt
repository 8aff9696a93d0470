/*
 * Collects three consent flags, each false until set, and turns them into a Gdpr value; every
 * setter returns the same builder, so calls can be chained before build().
 */
package gr.garrorel.card_connection.presentation.bind_card

import gr.garrorel.core.domain.entities.Gdpr

class GdprBuilder {
    var loyaltyCommunications: Boolean = false
    var terms: Boolean = false
    var informationProcessing: Boolean = false

    fun setLoyaltyCommunications(accepted: Boolean) = apply { loyaltyCommunications = accepted }
    fun setTerms(accepted: Boolean) = apply { terms = accepted }
    fun setInformationProcessing(accepted: Boolean) = apply { informationProcessing = accepted }

    /**
     * Arguments are passed by position, so their order must match the Gdpr constructor.
     */
    fun build() = Gdpr(
        loyaltyCommunications,
        terms,
        informationProcessing
    )
}
