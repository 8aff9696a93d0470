/*
 * Lets an in-app message event listener also expose a flag that gates display.
 */
package gr.garrorel.shellsmart.data.salesforce

import com.salesforce.marketingcloud.messages.iam.InAppMessageManager

interface SalesForceInAppMessageRepository : InAppMessageManager.EventListener {
    var canShowMessages: Boolean
}
