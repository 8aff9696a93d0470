/*
 * Implements the feedback operations by calling the remote API through safeApiCall on the given
 * dispatcher and turning the raw result into domain values. Both methods send a request body built
 * from the transaction id, with a null id sent as an empty string, and pass the error title and
 * message through.
 */
package gr.garrorel.shellsmart.data.model.response

import gr.garrorel.core.data.model.request.LoyaltyTransactionWebViewRequestBody
import gr.garrorel.core.data.remote.CoralApi
import gr.garrorel.core.data.toLoyaltyTransaction
import gr.garrorel.core.domain.entities.entities.LoyaltyTransaction
import gr.garrorel.core.network.ResultWrapper
import gr.garrorel.core.network.safeApiCall
import kotlinx.coroutines.CoroutineDispatcher

class FeedbackTransactionsWebviewRepositoryImpl
(
	private val coralApi: CoralApi,
	private val dispatcher: CoroutineDispatcher,
) : FeedbackTransactionsWebviewRepository {

	override suspend fun fetchTransactionWebview(
		transactionId: String?
	): ResultWrapper<LoyaltyTransaction> {
		val response = safeApiCall(dispatcher = dispatcher) {
			coralApi.fetchTransactionWebview(LoyaltyTransactionWebViewRequestBody(transactionId.orEmpty()))
		}

		// The Error is rebuilt from its title and message so that it can be returned under the
		// domain result type.
		return when (response) {
			is ResultWrapper.Error -> {
				ResultWrapper.Error(
					errorTitle = response.errorTitle,
					message = response.message
				)
			}

			is ResultWrapper.Success -> {
				// Falls back to an empty transaction when there is nothing to map
				val value = response.value?.toLoyaltyTransaction() ?: LoyaltyTransaction()
				ResultWrapper.Success(value)
			}
		}
	}

	override suspend fun markTransactionRated(
		transactionId: String?
	): ResultWrapper<Boolean?> {
		val response = safeApiCall(dispatcher = dispatcher) {
			coralApi.markTransactionRated(LoyaltyTransactionWebViewRequestBody(transactionId.orEmpty()))
		}

		return when (response) {
			is ResultWrapper.Error -> {
				ResultWrapper.Error(
					errorTitle = response.errorTitle,
					message = response.message
				)
			}

			is ResultWrapper.Success -> {
				// A null response body yields Success(null) rather than an Error, so callers must
				// handle a null flag.
				val value = response.value?.success
				ResultWrapper.Success(value)
			}
		}
	}
}
