/*
 * Handles home tab events by collapsing the app bar on every event and switching the tab's icon
 * between its selected and plain forms. Tabs 0, 1 and 3 move the pager to the matching page. Tab 2
 * does not move the pager there: it logs an analytics event, opens the e-shop and sets the pager
 * back to fragment.selectedPagePosition.
 */
package gr.garrorel.home.presentation

import com.google.android.material.tabs.TabLayout
import gr.garrorel.home.R
import gr.garrorel.shellsmart.logEventToFirebase

class HomeTabSelectedListener(private val fragment: HomeFragment) : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab?) {
        fragment.binding.homeAppBarLayout.setExpanded(false)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        fragment.binding.homeAppBarLayout.setExpanded(false)
        fragment.setTabPlainIcon(tab, tab?.position ?: 0)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        fragment.binding.homeAppBarLayout.setExpanded(false)
        fragment.setTabSelectedIcon(tab, tab?.position ?: 0)
        when (tab?.position) {
            0, 1, 3 -> {
                fragment.binding.homeViewPager.setCurrentItem(tab!!.position)
            }
            2 -> {
                // Tab 2 returns the pager to the last selected page and opens the e-shop
                fragment.binding.homeViewPager.post{
                    fragment.binding.homeViewPager.setCurrentItem(fragment.selectedPagePosition)
                }
                fragment.logEventToFirebase(
                    R.string.home_log_eshop_screen,
                    R.string.home_log_eshop_screen_bar
                )
                fragment.navigateToEshop("")
            }
        }
    }
}
