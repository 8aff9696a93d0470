/*
 * Loads the list of shipping regions from PaymentApi on the IO dispatcher and maps each one to a
 * domain ShippingRegion.
 */
package gr.garrorel.payment_card_connection.data

import gr.garrorel.payment_card_connection.data.remote.PaymentApi
import gr.garrorel.payment_card_connection.domain.entities.ShippingRegion
import gr.garrorel.payment_card_connection.domain.repositories.RegionsRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class RegionsRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val api: PaymentApi
) : RegionsRepository {

    override suspend fun getRegions(): List<ShippingRegion> = withContext(ioDispatcher) {
        // A region with a null id comes back with id -1.
        api.getRegions().map { it.toShippingRegion() }
    }
}
