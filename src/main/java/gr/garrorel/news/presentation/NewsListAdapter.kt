/*
 * Shows news rows in a RecyclerView: it creates NewsViewHolders that carry the click callback, and
 * lets ListAdapter diff each submitted list.
 */
package gr.garrorel.news.presentation

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class NewsListAdapter(
    private val onClickListener: (Long) -> Unit
) : ListAdapter<NewsPresentation, NewsViewHolder>(DIFF_UTIL_NEWS) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder =
        NewsViewHolder.create(parent, onClickListener)

    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

    companion object {
        /**
         * Rows count as the same item when their ids match, and as unchanged only when every field
         * is equal under data class equality, so a flipped isRead rebinds that row.
         */
        private val DIFF_UTIL_NEWS = object : DiffUtil.ItemCallback<NewsPresentation>() {
            override fun areItemsTheSame(oldItem: NewsPresentation, newItem: NewsPresentation) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: NewsPresentation, newItem: NewsPresentation) =
                oldItem == newItem
        }
    }
}
