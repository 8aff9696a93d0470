/*
 * Provides the two loyalty pages for a pager, redeem at position 0 and no-redeem at position 1.
 * Each page title is resolved by key, with a string resource as the fallback.
 */
package gr.garrorel.payment.presentation.loyalty

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import gr.garrorel.payment.R
import gr.garrorel.string_resolver.getStringOrDefault
import kotlinx.coroutines.runBlocking

class LoyaltyStateAdapter(
    private val context: Context,
    fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * This count must match the branches handled in getItem and getPageTitle.
     */
    override fun getCount(): Int = 2

    /**
     * In case the position is greater than the maximum number of fragments managed by the adapter
     * an IllegalArgumentException is thrown.
     */
    override fun getItem(position: Int): Fragment = when (position) {
        0 -> LoyaltyRedeemFragment()
        1 -> LoyaltyNoRedeemFragment()
        else -> throw IllegalArgumentException("No fragment found for position $position")
    }

    /**
     * runBlocking holds the calling thread until the lookup returns, because getPageTitle must
     * answer synchronously.
     */
    override fun getPageTitle(position: Int): CharSequence? = runBlocking {
        when (position) {
            0 -> context.getStringOrDefault("Mobile_redemption_redemption", R.string.payment_loyalty_redeem_title)
            1 -> context.getStringOrDefault("Mobile_no_redemption_no_redemption", R.string.payment_loyalty_no_redeem_title)
            else -> throw IllegalArgumentException("No title found for position: $position")
        }
    }
}
