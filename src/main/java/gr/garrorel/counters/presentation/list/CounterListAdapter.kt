/*
 * Feeds CounterListItem rows into a RecyclerView, and ListAdapter diffs each submitted list by id
 * and by full equality. Every view holder gets the click callback plus a callback that marks an
 * item's id as animated in animationMap. Both submitList overloads register ids they have not seen
 * before as false.
 */
package gr.garrorel.counters.presentation.list

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class CounterListAdapter(private val onClickListener: (Int, String) -> Unit) :
    ListAdapter<CounterListItem, CounterViewHolder>(DIFF_UTIL_COUPON_LIST_ITEM) {

    /**
     * Maps item id to whether its progress animation has been triggered; entries persist across
     * submissions.
     */
    private val animationMap = mutableMapOf<Int, Boolean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CounterViewHolder =
        CounterViewHolder.create(parent, onClickListener) { id ->
            onAnimationEnded(id)
        }

    override fun onBindViewHolder(holder: CounterViewHolder, position: Int) =
        holder.bind(currentList[position])


    /**
     * Super runs first so the diff starts. Afterwards only unseen ids get false, so an id already
     * marked true stays true. Ids that drop out of the list keep their entries.
     */
    override fun submitList(list: MutableList<CounterListItem>?) {
        super.submitList(list)
        list?.map { item ->
            if (animationMap[item.id] == null) {
                animationMap[item.id] = false
            }
        }
    }

    override fun submitList(list: MutableList<CounterListItem>?, commitCallback: Runnable?) {
        super.submitList(list, commitCallback)
        list?.map { item ->
            if (animationMap[item.id] == null) {
                animationMap[item.id] = false
            }
        }
    }

    /**
     * Called through the view holder when its progress animation starts.
     */
    private fun onAnimationEnded(itemId: Int) {
        animationMap[itemId] = true
    }

    companion object {

        private val DIFF_UTIL_COUPON_LIST_ITEM = object : DiffUtil.ItemCallback<CounterListItem>() {

            // Rows count as the same item when their ids match, even if other fields changed.
            override fun areItemsTheSame(
                oldItem: CounterListItem,
                newItem: CounterListItem
            ) = oldItem.id == newItem.id


            // Uses data class equality over all four fields, so any change to title, icon or
            // progress rebinds the row.
            override fun areContentsTheSame(
                oldItem: CounterListItem,
                newItem: CounterListItem
            ) = oldItem == newItem
        }
    }
}
