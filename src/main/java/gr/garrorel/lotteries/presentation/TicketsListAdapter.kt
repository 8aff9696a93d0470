/*
 * Shows ticket strings in a RecyclerView, creating holders through TicketsViewHolder.create and
 * binding each string by its position.
 */
package gr.garrorel.lotteries.presentation

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class TicketsListAdapter : ListAdapter<String, TicketsViewHolder>(DIFF_UTIL_TICKET) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TicketsViewHolder.create(parent)

    override fun onBindViewHolder(holder: TicketsViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    companion object {
        /**
         * A ticket string serves as both its identity and its content, so two equal strings count
         * as the same unchanged item.
         */
        private val DIFF_UTIL_TICKET = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }
        }
    }
}
