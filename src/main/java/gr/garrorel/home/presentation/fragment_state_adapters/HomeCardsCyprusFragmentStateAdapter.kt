/*
 * Supplies a one-page ViewPager2 adapter that shows the loyalty card fragment, and gives that
 * page's tab icon and title through CardsStateAdapter.
 */
package gr.garrorel.home.presentation.fragment_state_adapters

import android.graphics.drawable.Drawable
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import gr.garrorel.home.R
import gr.garrorel.home.presentation.cards.loyalty.LoyaltyCardFragment

internal class HomeCardsCyprusFragmentStateAdapter(
    private val fragment: Fragment
) : FragmentStateAdapter(fragment), CardsStateAdapter {

    /**
     * With one item, ViewPager2 only creates position 0; any other position falls back to the same
     * loyalty fragment, icon and title.
     */
    override fun getItemCount(): Int = 1

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> LoyaltyCardFragment()
        else -> LoyaltyCardFragment()
    }

    /**
     * requireContext throws IllegalStateException if the fragment is not attached.
     */
    override fun getDrawable(position: Int): Drawable? = when (position) {
        0 -> ContextCompat.getDrawable(fragment.requireContext(),
            R.drawable.selector_registration_card_cy
        )
        else -> ContextCompat.getDrawable(fragment.requireContext(),
            R.drawable.selector_registration_card_cy
        )
    }

    @StringRes
    override fun getTitle(position: Int): Int = R.string.home_cards_loyalty_title
}
