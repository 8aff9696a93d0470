/*
 * Contract for submitting changed shipping details for storage through a suspending call.
 */
package gr.garrorel.payment_card_connection.domain.usecases

import gr.garrorel.payment_card_connection.domain.entities.ShippingDetails

interface UpdateShippingDetailsUseCase {
    suspend operator fun invoke(shippingDetails: ShippingDetails)
}
