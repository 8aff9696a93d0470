/*
 * Carries transaction values already formatted as strings for display, except
 * cardDrawableResource, which holds a drawable id; the date holds separate date and time strings.
 */
package gr.garrorel.core.presentation

import androidx.annotation.DrawableRes

data class PaymentDetails(
    val id: String,
    val receiptNumber: String,
    val storeAddress: String,
    val productDescription: String,
    val date: PaymentConfirmationDetailsDate,
    val liters: String,
    val cost: String,
    val maskedCard: String,
    @DrawableRes val cardDrawableResource: Int,
    val mid: String,
    val posid: String,
    val transid: String,
    val supportid: String,
)
