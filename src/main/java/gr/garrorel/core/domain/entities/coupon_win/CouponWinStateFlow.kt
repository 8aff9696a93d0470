/*
 * Shares the current CouponWin through a delegated MutableStateFlow, so collectors see every value
 * that is assigned.
 */
package gr.garrorel.core.domain.entities.coupon_win

import kotlinx.coroutines.flow.MutableStateFlow

class CouponWinStateFlow :
    MutableStateFlow<CouponWin> by MutableStateFlow(
        DEFAULT
    ) {
    companion object {
        /**
         * The flow holds this value until the first assignment, with every field set to an empty
         * string.
         */
        val DEFAULT =
            CouponWin(
                message = "",
                title = "",
                expirationDate = "",
            )
    }
}
