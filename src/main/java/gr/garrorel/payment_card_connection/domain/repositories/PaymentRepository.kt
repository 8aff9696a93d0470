/*
 * Suspending read and update of the stored shipping details; reading may return null.
 */
package gr.garrorel.payment_card_connection.domain.repositories

import gr.garrorel.payment_card_connection.domain.entities.ShippingDetails

interface PaymentRepository {
    suspend fun getShippingDetails(): ShippingDetails?
    suspend fun updateShippingDetails(shippingDetails: ShippingDetails)
}
