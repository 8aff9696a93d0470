/*
 * Holds the terms text that the repository returns for a coupon code.
 */
package gr.garrorel.coupons.domain.entities

data class Terms(val terms: String)
