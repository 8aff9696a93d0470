/*
 * Declares a suspendable call that deletes one inbox message by id.
 */
package gr.garrorel.messages.domain.usecases.salesforce

interface DeleteSalesForceMessageUseCase {

    suspend operator fun invoke(messageId: String)
}
