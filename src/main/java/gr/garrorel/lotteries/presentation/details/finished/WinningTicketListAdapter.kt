package gr.garrorel.lotteries.presentation.details.finished

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * [ListAdapter] implementation for the winning tickets list.
 *
 * This adapter allows the caller to dynamically add and remove
 * items through the [submitList] calls in the ListAdapter base class.
 *
 */
class WinningTicketListAdapter : ListAdapter<String, WinningTicketViewHolder>(
    DIFF_UTIL_WINNING_TICKET
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WinningTicketViewHolder =
        WinningTicketViewHolder.create(parent)

    override fun onBindViewHolder(holder: WinningTicketViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

    companion object {
        private val DIFF_UTIL_WINNING_TICKET = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(
                oldItem: String,
                newItem: String
            ): Boolean {
                // A ticket string is its own identity, so equal strings are the same item and
                // duplicate tickets in one list cannot be told apart by the diff.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: String,
                newItem: String
            ): Boolean {
                // Identity already covers the whole value, so contents are equal whenever items
                // are.
                return oldItem == newItem
            }
        }
    }
}
