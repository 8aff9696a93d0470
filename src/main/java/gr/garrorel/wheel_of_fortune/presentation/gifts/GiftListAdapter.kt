package gr.garrorel.wheel_of_fortune.presentation.gifts

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class GiftListAdapter(
    private val onClickListener: (couponCode: String) -> Unit
) : ListAdapter<GiftPresentation, GiftViewHolder>(DIFF_UTIL_COUPON_LIST_ITEM) {

    /**
     * There is one view type, and every holder gets the same click callback.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftViewHolder {

        return GiftViewHolder.create(parent, onClickListener)
    }

    override fun onBindViewHolder(holder: GiftViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

    companion object {
        private val DIFF_UTIL_COUPON_LIST_ITEM = object : DiffUtil.ItemCallback<GiftPresentation>() {

            // Gifts with the same title are treated as the same item,
            // so moves, additions and removals can be detected.
            override fun areItemsTheSame(oldItem: GiftPresentation, newItem: GiftPresentation): Boolean {
                // Gifts with equal titles are diffed as one item, even if their codes differ.
                return oldItem.title == newItem.title
            }


            // Checks whether the data shown for the same item has changed.
            override fun areContentsTheSame(oldItem: GiftPresentation, newItem: GiftPresentation): Boolean {
                // This uses data class equality, which compares every field of GiftPresentation.
                return oldItem == newItem
            }
        }
    }
}
