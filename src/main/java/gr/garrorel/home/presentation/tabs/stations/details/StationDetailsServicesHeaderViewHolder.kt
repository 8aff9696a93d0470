/*
 * Holds one services header row of the station details list. create inflates the row for a parent
 * RecyclerView, and bind puts the header's titleResource into the row's title view.
 */
package gr.garrorel.home.presentation.tabs.stations.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import gr.garrorel.home.databinding.ItemStationDetailsServicesHeaderBinding

internal class StationDetailsServicesHeaderViewHolder(
    private val binding: ItemStationDetailsServicesHeaderBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: StationDetailsPresentation.ServicesHeader) {
        binding.titleTextView.text = item.titleResource
    }

    companion object {
        /**
         * The parent is used only for layout params and the row is not attached, because
         * RecyclerView adds item views itself.
         */
        fun create(parent: ViewGroup): StationDetailsServicesHeaderViewHolder =
            StationDetailsServicesHeaderViewHolder(
                binding = ItemStationDetailsServicesHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )
    }
}
