package gr.garrorel.home.presentation

import androidx.viewpager2.widget.ViewPager2

class HomeViewPagerPageChangeCallback(private val fragment: HomeFragment) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Example: selecting page 0 and then page 2 leaves selectedPagePosition at 0.
        fragment.homeFragmentStateAdapter?.setVisibleFragment(position)
        // Page 2, the e-shop placeholder, is not remembered as the selected page
        fragment.selectedPagePosition =
            if (position == 2) fragment.selectedPagePosition
            else position
    }
}
