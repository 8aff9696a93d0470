/*
 * Fetches and updates the user's shipping details through PaymentApi on the IO dispatcher, mapping
 * between remote and domain models.
 */
package gr.garrorel.payment_card_connection.data

import gr.garrorel.payment_card_connection.data.remote.PaymentApi
import gr.garrorel.payment_card_connection.domain.entities.ShippingDetails
import gr.garrorel.payment_card_connection.domain.repositories.PaymentRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class PaymentRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val api: PaymentApi
) : PaymentRepository {

    override suspend fun getShippingDetails(): ShippingDetails? = withContext(ioDispatcher) {
        // Returns null when the stored street name is null or blank, as toShippingDetails decides.
        api.getShippingDetails().toShippingDetails()
    }

    override suspend fun updateShippingDetails(shippingDetails: ShippingDetails) {
        withContext(ioDispatcher) {
            // The response of the update call is discarded.
            api.updateShippingDetails(shippingDetails.toRemoteShippingDetails())
        }
    }
}
