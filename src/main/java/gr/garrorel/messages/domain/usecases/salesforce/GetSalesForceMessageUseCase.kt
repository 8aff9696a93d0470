/*
 * Declares a lookup that returns one inbox message by id, or null.
 */
package gr.garrorel.messages.domain.usecases.salesforce

import com.salesforce.marketingcloud.messages.inbox.InboxMessage

interface GetSalesForceMessageUseCase {

    operator fun invoke(messageId: String): InboxMessage?
}
