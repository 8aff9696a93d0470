/*
 * Deletes a message by handing its id straight to the inbox repository, with no checks or error
 * handling here.
 */
package gr.garrorel.messages.domain.usecases.salesforce

import gr.garrorel.shellsmart.data.salesforce.SalesForceInboxRepository

class DeleteSalesForceMessageUseCaseImpl(
    private val inboxRepository: SalesForceInboxRepository
) : DeleteSalesForceMessageUseCase {

    override suspend fun invoke(messageId: String) {
        inboxRepository.deleteMessage(messageId)
    }
}
