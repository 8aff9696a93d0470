/*
 * Declares a suspendable call that marks one inbox message as read.
 */
package gr.garrorel.messages.domain.usecases.salesforce

interface MarkSalesForceMessageAsReadUseCase {

    suspend operator fun invoke(messageId: String)
}
