/*
 * Declares two lookups of a LoyaltyTransaction by string id, each of which may return null.
 */
package gr.garrorel.home.domain.usecases

import gr.garrorel.core.domain.entities.entities.LoyaltyTransaction

interface FeedbackTransactionDetailsUseCase {
     suspend fun getTransactionDetails(transactionId: String) : LoyaltyTransaction?
     suspend fun getDetailsTransaction(transactionId: String) : LoyaltyTransaction?
}
