/*
 * Builds the ViewPager2 pages for the home cards area: always a loyalty card page, plus a payment
 * cards page when isInGreece is true. The same positions map to a tab icon and a string title
 * through CardsStateAdapter, so the three when blocks must stay in step.
 */
package gr.garrorel.home.presentation.fragment_state_adapters

import android.graphics.drawable.Drawable
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import gr.garrorel.home.R
import gr.garrorel.home.presentation.cards.loyalty.LoyaltyCardFragment
import gr.garrorel.home.presentation.cards.payment.PaymentCardsFragment

internal class HomeCardsFragmentStateAdapter(
    private val fragment: Fragment,
    private val isInGreece: Boolean
) : FragmentStateAdapter(fragment), CardsStateAdapter {


    /**
     * For example, isInGreece false gives one page, so PaymentCardsFragment at position 1 is not
     * created by the pager.
     */
    override fun getItemCount(): Int = if (isInGreece) 2 else 1

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> LoyaltyCardFragment()
        1 -> PaymentCardsFragment()
        else -> LoyaltyCardFragment()
    }

    /**
     * requireContext throws IllegalStateException if the fragment is not attached.
     */
    override fun getDrawable(position: Int): Drawable? = when (position) {
        0 -> ContextCompat.getDrawable(fragment.requireContext(),
            R.drawable.selector_registration_card
        )
        1 -> ContextCompat.getDrawable(fragment.requireContext(),
            R.drawable.selector_default_payment_card
        )
        else -> ContextCompat.getDrawable(fragment.requireContext(),
            R.drawable.selector_registration_card
        )
    }

    @StringRes
    override fun getTitle(position: Int): Int = when (position) {
        1 -> R.string.home_cards_debit_and_credit_title
        else -> R.string.home_cards_loyalty_title
    }
}
