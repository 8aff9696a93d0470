/*
 * Updates shipping details by passing them to the validator first and only then handing them to
 * the payment repository.
 */
package gr.garrorel.payment_card_connection.domain.usecases

import gr.garrorel.payment_card_connection.domain.entities.ShippingDetails
import gr.garrorel.payment_card_connection.domain.entities.ShippingDetailsValidator
import gr.garrorel.payment_card_connection.domain.repositories.PaymentRepository

internal class UpdateShippingDetailsUseCaseImpl(
    private val shippingDetailsValidator: ShippingDetailsValidator,
    private val paymentRepository: PaymentRepository,
) : UpdateShippingDetailsUseCase {

    override suspend operator fun invoke(shippingDetails: ShippingDetails) {
        // Validation runs before the write, so any exception it raises stops the details from
        // reaching the repository.
        shippingDetailsValidator.validateShippingDetails(shippingDetails)
        paymentRepository.updateShippingDetails(shippingDetails)
    }
}
