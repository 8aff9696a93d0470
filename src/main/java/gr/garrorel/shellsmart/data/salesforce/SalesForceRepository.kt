/*
 * Exposes SDK status and startup, and switches whether in-app messages may appear.
 */
package gr.garrorel.shellsmart.data.salesforce

import kotlinx.coroutines.flow.StateFlow

interface SalesForceRepository {
    fun getSdkStatus(): StateFlow<SalesForceSdkStatus>
    fun getSdkIsActive(): Boolean

    fun initialize()

    fun allowInAppMessages()
    fun preventInAppMessages()
}
