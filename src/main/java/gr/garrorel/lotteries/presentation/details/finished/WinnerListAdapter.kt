package gr.garrorel.lotteries.presentation.details.finished

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * [ListAdapter] implementation for the winners list.
 *
 * This adapter allows the caller to dynamically add and remove
 * items through the [submitList] calls in the ListAdapter base class.
 *
 */
class WinnerListAdapter : ListAdapter<LotteryWinnerPresentation, WinnerViewHolder>(
    DIFF_UTIL_LOTTERY_WINNER
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WinnerViewHolder =
        WinnerViewHolder.create(parent)

    override fun onBindViewHolder(holder: WinnerViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

    companion object {
        private val DIFF_UTIL_LOTTERY_WINNER = object : DiffUtil.ItemCallback<LotteryWinnerPresentation>() {
            override fun areItemsTheSame(
                oldItem: LotteryWinnerPresentation,
                newItem: LotteryWinnerPresentation
            ): Boolean {
                // Winners are matched by name alone, so two entries with the same name count as
                // one item when the list diff is computed.
                return oldItem.name == newItem.name
            }

            override fun areContentsTheSame(
                oldItem: LotteryWinnerPresentation,
                newItem: LotteryWinnerPresentation
            ): Boolean {
                // Data class equality compares both name and prize, so a changed prize for the
                // same name rebinds that row.
                return oldItem == newItem
            }
        }
    }
}
