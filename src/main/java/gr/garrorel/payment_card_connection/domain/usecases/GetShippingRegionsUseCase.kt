/*
 * Contract for fetching the available shipping regions as a list.
 */
package gr.garrorel.payment_card_connection.domain.usecases

import gr.garrorel.payment_card_connection.domain.entities.ShippingRegion

interface GetShippingRegionsUseCase {
    suspend operator fun invoke(): List<ShippingRegion>
}
