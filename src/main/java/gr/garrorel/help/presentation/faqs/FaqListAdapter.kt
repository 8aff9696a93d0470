/*
 * Shows FAQ rows in a RecyclerView and expands or collapses a row by submitting a changed copy of
 * the list. Holders report taps back to this adapter, and the diff callback rebinds only the
 * changed row.
 */
package gr.garrorel.help.presentation.faqs

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class FaqListAdapter : ListAdapter<FaqPresentation, FaqViewHolder>(DIFF_UTIL_FAQ) {

    companion object {
        private val DIFF_UTIL_FAQ = object : DiffUtil.ItemCallback<FaqPresentation>() {
            override fun areItemsTheSame(oldItem: FaqPresentation, newItem: FaqPresentation): Boolean {
                // Rows match by FAQ id, so a toggled copy updates in place rather than being
                // replaced.
                return oldItem.faq.id == newItem.faq.id
            }

            override fun areContentsTheSame(oldItem: FaqPresentation, newItem: FaqPresentation): Boolean =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder {
        return FaqViewHolder.create(parent, this::onViewHolderClicked)
    }

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

    fun onViewHolderClicked(faqId: Long) {
        // Builds a new list with one copied item, so areContentsTheSame sees the flipped flag.
        submitList(currentList.map {
            if (it.faq.id == faqId)
                it.copy(isExpanded = !it.isExpanded)
            else
                it
        })
    }
}
