/*
 * Wraps the SDK inbox manager, which the SDK hands over asynchronously in the constructor. Each
 * public call first blocks by polling until that manager has arrived, then delegates to it.
 * Marking a message read also sends an inbox open analytics event for the matching message.
 */
package gr.garrorel.shellsmart.data.salesforce

import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.messages.inbox.InboxMessage
import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk

class SalesForceInboxRepositoryImpl : SalesForceInboxRepository {

    @Volatile
    private lateinit var inboxManager: InboxMessageManager

    init {
        MarketingCloudSdk.requestSdk { sdk ->
            inboxManager = sdk.inboxMessageManager
        }
    }

    override fun getUnreadMessagesCount(): Int {
        waitForInboxManager()
        return inboxManager.unreadMessageCount
    }

    override val messages: List<InboxMessage> get() {
        waitForInboxManager()
        return inboxManager.messages
    }

    override fun markMessageAsRead(messageId: String) {
        waitForInboxManager()
        inboxManager.setMessageRead(messageId)
        trackOpenEvent(messageId)
    }

    /**
     * Skips its own wait because markMessageAsRead has already waited for inboxManager.
     */
    private fun trackOpenEvent(messageId: String) {
        val inboxMessage = inboxManager.messages.firstOrNull { it.id() == messageId }
        // An id with no matching message sends no event.
        inboxMessage?.let {
            SFMCSdk.requestSdk { sdk ->
                sdk.mp {
                    push -> push.analyticsManager.trackInboxOpenEvent(inboxMessage)
                }
            }
        }
    }

    override fun deleteMessage(messageId: String) {
        waitForInboxManager()
        inboxManager.deleteMessage(messageId)
    }

    override fun getMessageIdFromUrl(url: String): String? {
        waitForInboxManager()
        val messages = inboxManager.messages
            .sortedByDescending { it.sendDateUtc() }
        val message = messages.firstOrNull { it.url() == url }
        return message?.id()
    }

    // Blocks the calling thread until the SDK has delivered the inbox manager.
    private fun waitForInboxManager() {
        // Polls every 50 ms with no time limit, holding the caller's thread the whole time.
        while (!::inboxManager.isInitialized) Thread.sleep(50L)
    }

    override fun refreshMessages(listener: InboxMessageManager.InboxRefreshListener) {
        waitForInboxManager()
        inboxManager.refreshInbox(listener)
    }
}
