/*
 * Supplies a two-page ViewPager adapter: page 0 shows loyalty transactions history and page 1
 * shows payment transactions history. The pager requests fragments from getItem for positions
 * below getCount. getPageTitle labels each tab by blocking on getStringOrDefault with a per-page
 * remote key and string resource. Positions other than 0 and 1 fall back to the loyalty page and
 * title.
 */
package gr.garrorel.account.presentation.state_pager_adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import gr.garrorel.account.R
import gr.garrorel.account.presentation.loyalty.LoyaltyTransactionsHistoryFragment
import gr.garrorel.account.presentation.payment.PaymentTransactionsHistoryFragment
import gr.garrorel.string_resolver.getStringOrDefault
import kotlinx.coroutines.runBlocking

class AccountFragmentStatePagerAdapter(
        val context: Context,
        fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Each call builds a new instance, and FragmentStatePagerAdapter restores any saved state into
     * it when the page comes back.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> LoyaltyTransactionsHistoryFragment()
            1 -> PaymentTransactionsHistoryFragment()
            else -> LoyaltyTransactionsHistoryFragment()
        }
    }

    /**
     * Keep this equal to the positions handled in getItem and getPageTitle; with a count of 3,
     * position 2 would silently show the loyalty page again.
     */
    override fun getCount() = 2


    override fun getPageTitle(position: Int): CharSequence? {
        return runBlocking {
            when (position) {
                0 -> context.getStringOrDefault(remoteKey = "account_header_transactions", stringRes = R.string.account_loyalty_transactions_tab_title)
                1 -> context.getStringOrDefault(remoteKey = "Mobile_payment_ransactions", stringRes = R.string.account_payment_transactions_tab_title)
                else -> context.getStringOrDefault(remoteKey = "account_header_transactions", stringRes = R.string.account_loyalty_transactions_tab_title)
            }
        }
    }

}
