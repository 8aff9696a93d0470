/*
 * Inbox operations backed by the SDK: unread count, reading and deleting by id, refresh, listing,
 * and finding a message id from its URL.
 */
package gr.garrorel.shellsmart.data.salesforce

import com.salesforce.marketingcloud.messages.inbox.InboxMessage
import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager

interface SalesForceInboxRepository {
    fun getUnreadMessagesCount(): Int
    fun markMessageAsRead(messageId: String)
    fun deleteMessage(messageId: String)
    fun refreshMessages(listener: InboxMessageManager.InboxRefreshListener)
    fun getMessageIdFromUrl(url: String): String?
    val messages: List<InboxMessage>
}
