/*
 * Supplies a two-page pager: position 0 shows active lotteries and position 1 shows finished ones,
 * and each tab title comes from the string resolver. getCount, getItem and getPageTitle must agree
 * on the same two positions, so adding a page means extending all three. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed.
 */
package gr.garrorel.lotteries.presentation.lotteries

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import gr.garrorel.lotteries.R
import gr.garrorel.lotteries.presentation.lotteries.active.ActiveLotteriesFragment
import gr.garrorel.lotteries.presentation.lotteries.finished.FinishedLotteriesFragment
import gr.garrorel.string_resolver.getStringOrDefault

import kotlinx.coroutines.runBlocking

class LotteriesFragmentStatePagerAdapter(
  private val context: Context,
  fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

  /**
   * Returns a new fragment each time the adapter asks for one. Any position other than 0 or 1
   * throws.
   */
  override fun getItem(position: Int): Fragment {
    return when (position) {
      0 -> ActiveLotteriesFragment()
      1 -> FinishedLotteriesFragment()
      else -> throw IllegalArgumentException("No fragment found for position $position")
    }
  }

  override fun getCount(): Int = 2

  /**
   * runBlocking blocks the calling thread until the suspending lookup returns. For example,
   * position 1 yields the resolver's "Mobile_contests_contests_previous" text or
   * R.string.lotteries_past_title.
   */
  override fun getPageTitle(position: Int): CharSequence? {
    // Titles come from the string resolver, falling back to the bundled resources
    return runBlocking {
      when (position) {
        0 -> context.getStringOrDefault("Mobile_contests_contests_in_progress", R.string.lotteries_active_title)
        1 -> context.getStringOrDefault("Mobile_contests_contests_previous", R.string.lotteries_past_title)
        else -> throw IllegalArgumentException("No fragment found for position $position")
      }
    }
  }
}
