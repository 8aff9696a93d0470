/*
 * Feeds a RecyclerView with a mixed filter list of group titles, selectable items and header rows
 * that carry country, region and city pickers, giving each kind its own view holder type. The
 * callbacks passed in are handed to the holders when they are created, so clicks and picker
 * choices flow back to the owner while the adapter itself keeps no state. When a new list is
 * submitted, the DiffUtil callback matches old and new rows and, for changed items or headers,
 * builds a Bundle of flags naming what changed. The payload-aware bind then refreshes only those
 * parts instead of rebinding the whole row.
 */
package gr.garrorel.home.presentation.tabs.stations.filters

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import gr.garrorel.home.domain.entities.City
import gr.garrorel.home.domain.entities.Country
import gr.garrorel.home.domain.entities.Region

/**
 * The adapter uses these callbacks only in onCreateViewHolder: the click callback goes to item
 * holders, and all three picker callbacks go to the header holder.
 */
class FilterListAdapter(
    private val onClickListener: (FilterPresentation.Item) -> Unit,
    private val onCountrySelected: (Country) -> Unit,
    private val onRegionSelected: (Country, Region) -> Unit,
    private val onCitySelected: (City) -> Unit,
) : ListAdapter<FilterPresentation, RecyclerView.ViewHolder>(DIFF_UTIL_FILTER) {

    companion object {
        /**
         * getItemViewType returns these values and onCreateViewHolder maps them back to holders,
         * so the two must stay in step, since any unmatched value throws.
         */
        private const val VIEW_TYPE_GROUP_NAME = 0
        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_HEADER = 3
        /**
         * Each payload key is stored with itself as its value, so a non-empty string under a key
         * marks that part as changed, and the header bind tests for that string.
         */
        private const val PAYLOAD_SELECTED = "PAYLOAD_SELECTED"
        private const val PAYLOAD_CITY_SELECTION = "PAYLOAD_CITY_SELECTION"
        private const val PAYLOAD_COUNTRY_SELECTION = "PAYLOAD_COUNTRY_SELECTION"
        private const val PAYLOAD_REGION_SELECTION = "PAYLOAD_REGION_SELECTION"
        private const val PAYLOAD_CITIES = "PAYLOAD_CITIES"
        private const val PAYLOAD_REGIONS = "PAYLOAD_REGIONS"
        private const val PAYLOAD_COUNTRIES = "PAYLOAD_COUNTRIES"

        private val DIFF_UTIL_FILTER = object : DiffUtil.ItemCallback<FilterPresentation>() {
            // Items match by id, groups by title and headers only when all three hints are equal,
            // while rows of different kinds never match. A header whose region hint changes
            // therefore counts as a new row and is bound in full rather than receiving a payload.
            override fun areItemsTheSame(oldItem: FilterPresentation, newItem: FilterPresentation) =
                when {
                    oldItem is FilterPresentation.Item && newItem is FilterPresentation.Item ->
                        oldItem.id == newItem.id
                    oldItem is FilterPresentation.Group && newItem is FilterPresentation.Group ->
                        oldItem.title == newItem.title
                    oldItem is FilterPresentation.Header && newItem is FilterPresentation.Header ->
                        oldItem.countryHeader.hint == newItem.countryHeader.hint &&
                                oldItem.regionHeader.hint == newItem.regionHeader.hint &&
                                oldItem.cityHeader.hint == newItem.cityHeader.hint
                    else -> false
                }

            // DiffUtil calls this only for pairs that areItemsTheSame accepted. Items and groups
            // compare by equals, and headers compare their three sub-headers.
            override fun areContentsTheSame(oldItem: FilterPresentation, newItem: FilterPresentation) =
                when {
                    oldItem is FilterPresentation.Item && newItem is FilterPresentation.Item ->
                        oldItem == newItem
                    oldItem is FilterPresentation.Group && newItem is FilterPresentation.Group ->
                        oldItem == newItem
                    oldItem is FilterPresentation.Header && newItem is FilterPresentation.Header ->
                        oldItem.countryHeader == newItem.countryHeader &&
                                oldItem.regionHeader == newItem.regionHeader &&
                                oldItem.cityHeader == newItem.cityHeader
                    else -> false
                }


            // DiffUtil calls this only when the rows are the same but their contents differ. An
            // item yields a Bundle only when isSelected flipped, and groups get null. A header
            // always gets a Bundle, which stays empty when none of the six fields below changed.
            override fun getChangePayload(
                oldItem: FilterPresentation,
                newItem: FilterPresentation
            ): Bundle? {
                when {
                    oldItem is FilterPresentation.Item && newItem is FilterPresentation.Item -> {
                        if (oldItem.isSelected != newItem.isSelected) {
                            return Bundle().apply {
                                putString(PAYLOAD_SELECTED, PAYLOAD_SELECTED)
                            }
                        }
                    }
                    oldItem is FilterPresentation.Header && newItem is FilterPresentation.Header -> {
                        return Bundle().apply {
                            // For example, if the user picks a new country and the region list is
                            // replaced, the Bundle holds only PAYLOAD_COUNTRY_SELECTION and
                            // PAYLOAD_REGIONS.
                            if (oldItem.cityHeader.selection != newItem.cityHeader.selection) {
                                putString(PAYLOAD_CITY_SELECTION, PAYLOAD_CITY_SELECTION)
                            }
                            if (oldItem.cityHeader.cityList != newItem.cityHeader.cityList) {
                                putString(PAYLOAD_CITIES, PAYLOAD_CITIES)
                            }
                            if (oldItem.countryHeader.selection != newItem.countryHeader.selection) {
                                putString(PAYLOAD_COUNTRY_SELECTION, PAYLOAD_COUNTRY_SELECTION)
                            }
                            if (oldItem.regionHeader.selection != newItem.regionHeader.selection) {
                                putString(PAYLOAD_REGION_SELECTION, PAYLOAD_REGION_SELECTION)
                            }
                            if (oldItem.countryHeader.countryList != newItem.countryHeader.countryList) {
                                putString(PAYLOAD_COUNTRIES, PAYLOAD_COUNTRIES)
                            }
                            if (oldItem.regionHeader.regionList != newItem.regionHeader.regionList) {
                                putString(PAYLOAD_REGIONS, PAYLOAD_REGIONS)
                            }
                        }
                    }

                    else -> return null
                }
                // This is reached when an item changed in something other than isSelected. A null
                // payload gives the bind an empty payload list, so the full bind path runs.
                return null
            }
        }
    }

    /**
     * viewType comes from getItemViewType for the same position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            VIEW_TYPE_ITEM -> FilterViewHolder.create(parent, onClickListener)
            VIEW_TYPE_GROUP_NAME -> FilterGroupViewHolder.create(parent)
            VIEW_TYPE_HEADER -> FilterHeaderViewHolder.create(
                parent, onCountrySelected, onRegionSelected,
                onCitySelected
            )
            else -> throw IllegalArgumentException("View type $viewType not found")
        }

    /**
     * The list can hold several Bundles when updates pile up before a layout pass, so each one is
     * applied in turn. Every payload is cast to Bundle, the only type getChangePayload produces.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        when (holder) {
            is FilterViewHolder -> {
                if (payloads.isEmpty()) {
                    holder.bind(getItem(position) as FilterPresentation.Item)
                } else {
                    payloads.forEach { payload ->
                        // Only an explicitly empty selection payload skips the rebind
                        if ((payload as Bundle).getString(PAYLOAD_SELECTED)?.isEmpty() != true) {
                            // This runs for a Bundle that has PAYLOAD_SELECTED and also for one
                            // without that key, because a missing key yields null and null != true
                            // holds. bindSelected runs once for each such payload.
                            holder.bindSelected(getItem(position) as FilterPresentation.Item)
                        }
                    }
                }
            }
            is FilterGroupViewHolder -> {
                // Groups ignore payloads and always rebind in full, since getChangePayload never
                // gives them one.
                holder.bind(getItem(position) as FilterPresentation.Group)
            }
            is FilterHeaderViewHolder -> {
                if (payloads.isEmpty()) {
                    holder.bind(getItem(position) as FilterPresentation.Header)
                } else {
                    // Partial binds run in a fixed order: cities, city selection, country
                    // selection, region selection, countries, then regions. A Bundle with none of
                    // the keys runs none of them and leaves the row as it was.
                    payloads.forEach { payload ->
                        if ((payload as Bundle).getString(PAYLOAD_CITIES)?.isNotEmpty() == true) {
                            holder.bindCities(getItem(position) as FilterPresentation.Header)
                        }

                        if (payload.getString(PAYLOAD_CITY_SELECTION)?.isNotEmpty() == true) {
                            holder.bindCitySelection(getItem(position) as FilterPresentation.Header)
                        }

                        if (payload.getString(PAYLOAD_COUNTRY_SELECTION)?.isNotEmpty() == true) {
                            holder.bindCountrySelection(getItem(position) as FilterPresentation.Header)
                        }

                        if (payload.getString(PAYLOAD_REGION_SELECTION)?.isNotEmpty() == true) {
                            holder.bindRegionSelection(getItem(position) as FilterPresentation.Header)
                        }

                        if (payload.getString(PAYLOAD_COUNTRIES)?.isNotEmpty() == true) {
                            holder.bindCountries(getItem(position) as FilterPresentation.Header)
                        }

                        if (payload.getString(PAYLOAD_REGIONS)?.isNotEmpty() == true) {
                            holder.bindRegions(getItem(position) as FilterPresentation.Header)
                        }

                    }
                }
            }
        }
    }

    /**
     * The abstract base requires this overload, but the payload overload above does not call it.
     * It repeats the full-bind branches there and leaves a holder of any other class untouched.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FilterViewHolder -> {
                holder.bind(getItem(position) as FilterPresentation.Item)
            }
            is FilterGroupViewHolder -> {
                holder.bind(getItem(position) as FilterPresentation.Group)
            }
            is FilterHeaderViewHolder -> {
                holder.bind(getItem(position) as FilterPresentation.Header)
            }
        }
    }

    /**
     * Any FilterPresentation that is none of these three kinds throws here, before a holder could
     * be created for it.
     */
    override fun getItemViewType(position: Int) =
        when (getItem(position)) {
            is FilterPresentation.Group -> VIEW_TYPE_GROUP_NAME
            is FilterPresentation.Item -> VIEW_TYPE_ITEM
            is FilterPresentation.Header -> VIEW_TYPE_HEADER
            else -> throw IllegalArgumentException("Invalid type for recyclerview adapter")
        }
}
