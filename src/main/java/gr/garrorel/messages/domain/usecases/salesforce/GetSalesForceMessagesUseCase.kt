/*
 * Declares a call that returns the full list of inbox messages.
 */
package gr.garrorel.messages.domain.usecases.salesforce

import com.salesforce.marketingcloud.messages.inbox.InboxMessage

interface GetSalesForceMessagesUseCase {

    operator fun invoke(): List<InboxMessage>
}
