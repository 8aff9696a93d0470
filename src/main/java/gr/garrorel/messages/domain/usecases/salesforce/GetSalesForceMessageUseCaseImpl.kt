package gr.garrorel.messages.domain.usecases.salesforce

import com.salesforce.marketingcloud.messages.inbox.InboxMessage
import gr.garrorel.shellsmart.data.salesforce.SalesForceInboxRepository

class GetSalesForceMessageUseCaseImpl(
    private val inboxRepository: SalesForceInboxRepository
) : GetSalesForceMessageUseCase {

    override fun invoke(messageId: String): InboxMessage? {
        val messages = inboxRepository.messages
        // Matches the whole id, so only the message with exactly this id is returned.
        messages.find { message -> message.id() == messageId }?.let { return it }
        return null
    }
}
