/*
 * Declares two remote feedback operations on a transaction; each takes a nullable id and wraps its
 * outcome as success or error.
 */
package gr.garrorel.shellsmart.data.model.response

import gr.garrorel.core.domain.entities.entities.LoyaltyTransaction
import gr.garrorel.core.network.ResultWrapper

interface FeedbackTransactionsWebviewRepository {

	suspend fun fetchTransactionWebview(
		transactionId: String?
	): ResultWrapper<LoyaltyTransaction>

	suspend fun markTransactionRated(
		transactionId: String?
	): ResultWrapper<Boolean?>
}
