/*
 * Binds one NewsPresentation to a news row, passes the item's id to the click callback and styles
 * read and unread rows differently.
 */
package gr.garrorel.news.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.api.load
import gr.garrorel.common.extensions.getDp
import gr.garrorel.news.R
import gr.garrorel.news.databinding.ItemNewsRebrandBinding

class NewsViewHolder(
    private val binding: ItemNewsRebrandBinding,
    private val onClickListener: (Long) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: NewsPresentation) {
        // The listener is set again on every bind, so a recycled row reports the id of its current
        // item, not an earlier one.
        binding.root.setOnClickListener { onClickListener(item.id) }
        binding.newsImage.load(item.imageUrl)
        binding.title.text = item.title
        binding.subtitle.text = item.text
        binding.date.text = item.date
        // Read and unread rows differ in elevation and background, as in the messages list
        if (item.isRead) {
            // Read rows are raised by 2.getDp(), and unread rows sit flat at 0f.
            binding.newsContent.cardElevation = 2.getDp()
            binding.cardLayout.setBackgroundResource(R.drawable.bg_message_item_read)
        } else {
            binding.newsContent.cardElevation = 0f
            binding.cardLayout.setBackgroundResource(R.drawable.bg_message_item_unread)
        }
    }

    companion object {
        /**
         * Inflates without attaching, because RecyclerView attaches the row itself; the parent
         * still supplies the layout params.
         */
        fun create(parent: ViewGroup, onClickListener: (Long) -> Unit) = NewsViewHolder(
            ItemNewsRebrandBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onClickListener
        )
    }
}
