package gr.garrorel.coupons.presentation.details

import android.os.Bundle
import androidx.navigation.NavDirections
import gr.garrorel.shellsmart.coupons.R

class CouponDetailsFragmentDirections private constructor() {

    //A NavDirections type class is created for the ToDynamicTerms action with its arguments.
    //Action ID set with the action ID from navigation graph
    private data class ToDynamicTerms(
        val termsKey: String,
        val passedTitle: String?,
        val passedBody: String?,
        val navigatedFromCoupon: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.toDynamicTerms

        override fun getArguments(): Bundle = Bundle().apply {
                // Keys must match the argument names declared for toDynamicTerms in the navigation
                // graph, or the destination finds no value under them.
                putString("termsKey", termsKey)
                putBoolean("navigatedFromCoupon", navigatedFromCoupon)
                // Null title and body are still put, so these keys always exist, possibly holding
                // null.
                putString("passedTitle", passedTitle)
                putString("passedBody", passedBody)
            }
    }

    companion object {
        //We can create the NavDirections object with its factory function
        fun toDynamicTerms(
            termsKey: String,
            passedTitle: String?,
            passedBody: String?,
            navigatedFromCoupon: Boolean = false
        ): NavDirections =
            ToDynamicTerms(
                termsKey,
                passedTitle,
                passedBody,
                navigatedFromCoupon
            )
    }
}
