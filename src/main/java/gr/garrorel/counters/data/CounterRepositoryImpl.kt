/*
 * Fetches the counter list from the remote API on the IO dispatcher, publishes its terms and items
 * into two shared flows, and exposes the items as domain counters. getCounterFlow must run before
 * getCoupon can find anything, because getCoupon only reads the first value the list flow yields
 * and never calls the API itself.
 */
package gr.garrorel.counters.data

import gr.garrorel.counters.data.local.RemoteCounterListStateFlow
import gr.garrorel.counters.data.local.RemoteTermsStateFlow
import gr.garrorel.counters.data.remote.CoralApi
import gr.garrorel.counters.domain.entities.Counter
import gr.garrorel.counters.domain.repositories.CounterRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class CounterRepositoryImpl constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val coralApi: CoralApi,
    private val remoteCounterListStateFlow: RemoteCounterListStateFlow,
    private val termsStateFlow: RemoteTermsStateFlow
) : CounterRepository {

    override suspend fun getTermsFlow(): RemoteTermsStateFlow {
        return termsStateFlow
    }

    override suspend fun getCounterFlow(): Flow<List<Counter>> = withContext(ioDispatcher) {
        val remoteCounterResponse = coralApi.fetchRemoteCounterList()
        val remoteCouponList = remoteCounterResponse.items
        val terms = remoteCounterResponse.terms
        // Terms are emitted before the items, so the terms flow is fed from the same response as
        // the list.
        termsStateFlow.emit(terms)
        remoteCounterListStateFlow.emit(remoteCouponList)
        // The returned flow maps every list the shared flow yields, so later emissions are
        // converted too; a null list becomes an empty one.
        remoteCounterListStateFlow.map { remoteCounterList ->
            remoteCounterList?.map { remoteCounter ->
                remoteCounter.toCounter()
            } ?: emptyList()
        }
    }

    override suspend fun getCoupon(id: Int): Counter = withContext(ioDispatcher) {
        // A null list or no matching id both end in IllegalArgumentException.
        val remoteCouponList = remoteCounterListStateFlow.first()
        remoteCouponList?.firstOrNull { it.id == id }?.let { remoteCoupon ->
            remoteCoupon.toCounter()
        } ?: throw IllegalArgumentException("Coupon with id $id not found")
    }
}
