/*
 * Supplies a one-page ViewPager adapter whose only tab is a loyalty transactions history list. The
 * pager asks getItem for that fragment and labels the tab through getPageTitle, which blocks on
 * getStringOrDefault with a remote key and a string resource.
 */
package gr.garrorel.account.presentation.state_pager_adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import gr.garrorel.account.R
import gr.garrorel.account.presentation.loyalty.LoyaltyTransactionsHistoryFragment
import gr.garrorel.string_resolver.getStringOrDefault
import kotlinx.coroutines.runBlocking

/**
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach RESUMED, while the others
 * stay at most STARTED.
 */
class AccountCyprusFragmentStatePagerAdapter(
        val context: Context,
        fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> LoyaltyTransactionsHistoryFragment()
            else -> LoyaltyTransactionsHistoryFragment()
        }
    }

    override fun getCount() = 1

    override fun getPageTitle(position: Int): CharSequence? {
        // runBlocking holds the calling thread until the title lookup returns, because
        // getPageTitle must answer synchronously.
        return runBlocking {
            when (position) {
                0 -> context.getStringOrDefault(remoteKey = "account_header_transactions", stringRes = R.string.account_loyalty_transactions_tab_title)
                else -> context.getStringOrDefault(remoteKey = "account_header_transactions", stringRes = R.string.account_loyalty_transactions_tab_title)
            }
        }
    }

}
