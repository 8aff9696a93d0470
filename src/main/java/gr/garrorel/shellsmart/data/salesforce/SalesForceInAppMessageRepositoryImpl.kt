/*
 * Holds back in-app messages offered by the SDK while showing is off, queuing them. Turning
 * showing on asks the SDK to show the oldest queued message. A shown message leaves the queue, and
 * each close requests the next one, so queued messages appear one at a time.
 */
package gr.garrorel.shellsmart.data.salesforce

import com.salesforce.marketingcloud.messages.iam.InAppMessage
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk

class SalesForceInAppMessageRepositoryImpl : SalesForceInAppMessageRepository {
    @Volatile
    override var canShowMessages = false
        set(value) {
            field = value
            // Only the first queued message is requested here; the rest follow through
            // didCloseMessage.
            if (value) showBlockedMessages()
        }

    private val blockedMessages = mutableListOf<InAppMessage>()

    override fun shouldShowMessage(message: InAppMessage): Boolean {
        return if (canShowMessages) {
            true
        } else {
            blockedMessages.add(message)
            false
        }
    }

    override fun didShowMessage(message: InAppMessage) {
        blockedMessages.remove(message)
    }

    override fun didCloseMessage(message: InAppMessage) {
        showBlockedMessages()
    }

    private fun showBlockedMessages() {
        blockedMessages.firstOrNull()?.let {
            SFMCSdk.requestSdk { sdk ->
                sdk.mp {
                    push -> push.inAppMessageManager.showMessage(it.id())
                }
            }
        }
    }
}
