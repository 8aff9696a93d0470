/*
 * Returns the repository's messages as a new list sorted by send date, latest first, with equal
 * dates keeping repository order.
 */
package gr.garrorel.messages.domain.usecases.salesforce

import com.salesforce.marketingcloud.messages.inbox.InboxMessage
import gr.garrorel.shellsmart.data.salesforce.SalesForceInboxRepository

class GetSalesForceMessagesUseCaseImpl(
    private val inboxRepository: SalesForceInboxRepository
) : GetSalesForceMessagesUseCase {

    override fun invoke(): List<InboxMessage> =
        inboxRepository.messages.sortedByDescending { it.sendDateUtc() }
}
