/*
 * Binds a list of OfferPresentation items to OffersViewHolder rows, passing each holder the click
 * callback that receives an offer id. Submitted lists are diffed with DiffUtil.
 */
package gr.garrorel.home.presentation.tabs.offers

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

internal class OffersListAdapter(private val onClickListener: (Long) -> Unit) :
    ListAdapter<OfferPresentation, OffersViewHolder>(DIFF_UTIL_OFFER_PRESENTATION) {

    companion object {
        private val DIFF_UTIL_OFFER_PRESENTATION = object : DiffUtil.ItemCallback<OfferPresentation>() {
            override fun areItemsTheSame(oldItem: OfferPresentation, newItem: OfferPresentation): Boolean {
                // Items match by id, so an offer whose title changes is updated in place rather
                // than removed and inserted.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: OfferPresentation, newItem: OfferPresentation): Boolean {
                // Data class equality compares all four fields.
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OffersViewHolder = OffersViewHolder.create(parent,
        onClickListener)

    override fun onBindViewHolder(holder: OffersViewHolder, position: Int) {
        val currentOfferPresentation = currentList[position]
        holder.bind(currentOfferPresentation)
    }

}
