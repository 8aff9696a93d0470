/*
 * Contract for fetching shipping details, which may be null when absent.
 */
package gr.garrorel.payment_card_connection.domain.usecases

import gr.garrorel.payment_card_connection.domain.entities.ShippingDetails

interface GetShippingDetailsUseCase {
    suspend operator fun invoke(): ShippingDetails?
}
