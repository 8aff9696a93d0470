/*
 * Two-state SDK status, with ACTIVE and INACTIVE as singleton objects.
 */
package gr.garrorel.shellsmart.data.salesforce

sealed class SalesForceSdkStatus {
    object ACTIVE : SalesForceSdkStatus()
    object INACTIVE : SalesForceSdkStatus()
}
