/*
 * Observable coupon-list holder; every flow operation goes to one inner MutableStateFlow.
 */
package gr.garrorel.coupons.data.local

import gr.garrorel.coupons.data.model.response.RemoteCoupon
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Starts as an empty list, though null can still be assigned.
 */
class RemoteCouponListStateFlow : MutableStateFlow<List<RemoteCoupon>?> by MutableStateFlow<List<RemoteCoupon>?>(DEFAULT) {

    companion object {
        val DEFAULT = emptyList<RemoteCoupon>()
    }
}
