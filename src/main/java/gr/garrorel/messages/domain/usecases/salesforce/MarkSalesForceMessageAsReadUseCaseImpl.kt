/*
 * Marks a message as read by passing its id unchanged to the inbox repository, suspending until
 * that call returns.
 */
package gr.garrorel.messages.domain.usecases.salesforce

import gr.garrorel.shellsmart.data.salesforce.SalesForceInboxRepository

class MarkSalesForceMessageAsReadUseCaseImpl(
    private val inboxRepository: SalesForceInboxRepository
) : MarkSalesForceMessageAsReadUseCase {

    override suspend fun invoke(messageId: String) {
        inboxRepository.markMessageAsRead(messageId)
    }
}
