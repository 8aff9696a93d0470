/*
 * Gets the stored shipping details by delegating straight to the payment repository, passing its
 * nullable result to callers unchanged.
 */
package gr.garrorel.payment_card_connection.domain.usecases

import gr.garrorel.payment_card_connection.domain.entities.ShippingDetails
import gr.garrorel.payment_card_connection.domain.repositories.PaymentRepository

internal class GetShippingDetailsUseCaseImpl(
    private val paymentRepository: PaymentRepository,
) : GetShippingDetailsUseCase {

    override suspend operator fun invoke(): ShippingDetails? {
        return paymentRepository.getShippingDetails()
    }
}
