package gr.garrorel.messages.domain.usecases.salesforce

import com.salesforce.marketingcloud.messages.inbox.InboxMessage
import gr.garrorel.shellsmart.data.salesforce.SalesForceInboxRepository

class GetSalesForceMessageUseCaseImpl(
    private val inboxRepository: SalesForceInboxRepository
) : GetSalesForceMessageUseCase {

    override fun invoke(messageId: String): InboxMessage? {
        val messages = inboxRepository.messages
        // Matches by prefix, so the first message whose id starts with messageId wins. An empty
        // messageId matches the first message.
        messages.find { message -> message.id().startsWith(messageId) }?.let { return it }
        return null
    }
}
