/*
 * Supplies ViewPager2 with one fragment per home tab, and the item count follows
 * homeTabMenuItemList. Each created fragment is remembered by its position so setVisibleFragment
 * can switch their visibility flags.
 */
package gr.garrorel.home.presentation

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import gr.garrorel.home.presentation.tabs.EshopDummyFragment
import gr.garrorel.home.presentation.tabs.offers.OffersFragment
import gr.garrorel.home.presentation.tabs.rewards.RewardsFragment
import gr.garrorel.home.presentation.tabs.stations.StationsFragment

class HomeFragmentStateAdapter(
    fragment: Fragment,
    val homeTabMenuItemList: List<HomeTabMenuItem>
) : FragmentStateAdapter(fragment) {

    /**
     * This map holds only fragments this adapter has created, keyed by position. A recreated
     * position replaces the older entry.
     */
    private var viewPagerFragmentVisibilityMap: MutableMap<Int, ViewPagerFragmentVisibility> =
        mutableMapOf()

    override fun getItemCount(): Int {
        return homeTabMenuItemList.size
    }

    override fun createFragment(position: Int): Fragment {
        // Positions 0 to 3 map to fixed fragment classes, and any other position also gets
        // EshopDummyFragment.
        return when (position) {
            0 -> OffersFragment()
            1 -> RewardsFragment()
            2 -> EshopDummyFragment()
            3 -> StationsFragment()
            else -> EshopDummyFragment()
        }.also {
            // Every created fragment must implement ViewPagerFragmentVisibility, or this cast
            // throws ClassCastException.
            viewPagerFragmentVisibilityMap[position] = it as ViewPagerFragmentVisibility
        }
    }

    /**
     * Every known fragment is hidden first, then only the one at position is shown. A position not
     * yet created leaves all of them hidden.
     */
    fun setVisibleFragment(position: Int) {
        viewPagerFragmentVisibilityMap.forEach {
            it.value.setVisibility(false)
        }
        viewPagerFragmentVisibilityMap[position]?.setVisibility(true)
    }
}
