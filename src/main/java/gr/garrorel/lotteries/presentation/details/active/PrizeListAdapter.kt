/*
 * Shows lottery prizes in a RecyclerView: PrizeViewHolder.create builds each row, bind fills it,
 * and the callback below diffs each submitted list.
 */
package gr.garrorel.lotteries.presentation.details.active

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import gr.garrorel.lotteries.domain.entities.LotteryPrize

class PrizeListAdapter : ListAdapter<LotteryPrize, PrizeViewHolder>(DIFF_UTIL_LOTTERY_PRIZE) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrizeViewHolder =
        PrizeViewHolder.create(parent)

    override fun onBindViewHolder(holder: PrizeViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    companion object {
        private val DIFF_UTIL_LOTTERY_PRIZE = object : DiffUtil.ItemCallback<LotteryPrize>() {
            // Prizes are matched by name alone, so two prizes with the same name count as one item
            // when moves and changes are worked out.
            override fun areItemsTheSame(oldItem: LotteryPrize, newItem: LotteryPrize): Boolean =
                oldItem.name == newItem.name

            // A row that matched by name is rebound only when the two prizes are not equal.
            override fun areContentsTheSame(oldItem: LotteryPrize, newItem: LotteryPrize): Boolean =
                oldItem == newItem
        }
    }

}
