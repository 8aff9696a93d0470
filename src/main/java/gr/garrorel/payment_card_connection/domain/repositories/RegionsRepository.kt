/*
 * Suspending source of the full list of shipping regions.
 */
package gr.garrorel.payment_card_connection.domain.repositories

import gr.garrorel.payment_card_connection.domain.entities.ShippingRegion

interface RegionsRepository {
    suspend fun getRegions(): List<ShippingRegion>
}
