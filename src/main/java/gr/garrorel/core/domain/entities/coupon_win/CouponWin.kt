/*
 * Holds the message, title and expiration date of a coupon win, all as strings.
 */
package gr.garrorel.core.domain.entities.coupon_win

data class CouponWin(val message: String, val title: String, val expirationDate: String)
