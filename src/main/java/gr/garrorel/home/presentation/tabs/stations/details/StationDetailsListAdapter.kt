/*
 * Shows a station's details as a mixed list of header, service-header and service rows.
 * getItemViewType maps each sealed subtype to an int, onCreateViewHolder turns that int into the
 * matching holder, and onBindViewHolder casts the holder back by the item's subtype, so these
 * three mappings must stay in step. Only the header holder receives the phone callback. New lists
 * are diffed with an equality-based callback.
 */
package gr.garrorel.home.presentation.tabs.stations.details

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

internal class StationDetailsListAdapter(private val onCallListener: (phone: String) -> Unit) : ListAdapter<StationDetailsPresentation, RecyclerView.ViewHolder>(DIFF_UTIL_STATION_DETAILS_PRESENTATION) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        when (viewType) {
            VIEW_TYPE_HEADER -> {
                return StationDetailsHeaderViewHolder.create(
                    parent = parent,
                    onCallListener = onCallListener,
                )
            }
            VIEW_TYPE_ITEM -> {
                return StationDetailsServicesViewHolder.create(
                    parent = parent,
                )
            }
            VIEW_TYPE_ITEM_HEADER -> {
                return StationDetailsServicesHeaderViewHolder.create(
                    parent = parent,
                )
            }
            else -> {
                // This branch is reached only if getItemViewType returns a view type that has no
                // branch here.
                throw IllegalArgumentException("No view type found: $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The casts rely on getItemViewType having chosen the holder for this same position. A
        // mismatch throws ClassCastException.
        when (item) {
            is StationDetailsPresentation.Header -> {
                (holder as StationDetailsHeaderViewHolder).bind(item)
            }
            is StationDetailsPresentation.Services -> {
                (holder as StationDetailsServicesViewHolder).bind(item)
            }
            is StationDetailsPresentation.ServicesHeader -> {
                (holder as StationDetailsServicesHeaderViewHolder).bind(item)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // This when is an expression over a sealed class, so it must be exhaustive. Adding a new
        // subtype fails to compile until the subtype gets a view type here.
        return when (getItem(position)) {
            is StationDetailsPresentation.Header -> VIEW_TYPE_HEADER
            is StationDetailsPresentation.Services -> VIEW_TYPE_ITEM
            is StationDetailsPresentation.ServicesHeader -> VIEW_TYPE_ITEM_HEADER
        }
    }

    companion object {
        @Suppress("MagicNumber")
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_ITEM_HEADER = 2

        /**
         * Both callbacks use data-class equality, so a change in any field makes it a different
         * item. DiffUtil then removes the old row and inserts a new one instead of rebinding it in
         * place.
         */
        private val DIFF_UTIL_STATION_DETAILS_PRESENTATION =
            object : DiffUtil.ItemCallback<StationDetailsPresentation>() {
                override fun areItemsTheSame(
                    oldItem: StationDetailsPresentation,
                    newItem: StationDetailsPresentation,
                ): Boolean = oldItem == newItem

                override fun areContentsTheSame(
                    oldItem: StationDetailsPresentation,
                    newItem: StationDetailsPresentation,
                ): Boolean = oldItem == newItem
            }
    }
}
