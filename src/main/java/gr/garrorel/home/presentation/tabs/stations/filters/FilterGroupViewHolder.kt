/*
 * Shows a filter group's title as one row of a RecyclerView. create builds the holder from a
 * freshly inflated, unattached row, and bind can run again when the holder is reused for another
 * group.
 */
package gr.garrorel.home.presentation.tabs.stations.filters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import gr.garrorel.home.databinding.ItemFilterGroupBinding

class FilterGroupViewHolder(
    private val binding: ItemFilterGroupBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(group: FilterPresentation.Group) {
        binding.groupTitleTextView.text = group.title
    }

    companion object {
        fun create(parent: ViewGroup): FilterGroupViewHolder =
            FilterGroupViewHolder(ItemFilterGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
