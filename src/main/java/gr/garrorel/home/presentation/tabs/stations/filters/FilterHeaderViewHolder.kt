/*
 * Renders the header row of a station filter list as three spinners for country, region and city,
 * each fed by a list, a hint and a current selection from a FilterPresentation.Header. bind builds
 * an adapter and a selection listener for each spinner, then moves each spinner to the entry equal
 * to the header's selection. Each adapter hides the final list entry from the dropdown and shows
 * the hint instead of text at the first and that final position. An entry with id -1 fires no
 * callback, and choosing one in the country or region spinner hides the rows below it.
 */
package gr.garrorel.home.presentation.tabs.stations.filters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import gr.garrorel.home.R
import gr.garrorel.home.databinding.ItemFilterHeaderBinding
import gr.garrorel.home.domain.entities.City
import gr.garrorel.home.domain.entities.Country
import gr.garrorel.home.domain.entities.Region
import gr.garrorel.string_resolver.getStringOrDefault

class FilterHeaderViewHolder(
    private val binding: ItemFilterHeaderBinding,
    private val onCountrySelected: (country: Country) -> Unit,
    private val onRegionSelected: (country: Country, region: Region) -> Unit,
    private val onCitySelected: (city: City) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Rebuilds the three spinners in the order country, region, city. Each step replaces any
     * adapter and listener set by an earlier bind, so a recycled holder keeps no listener from its
     * previous item.
     */
    fun bind(item: FilterPresentation.Header) {
        bindCountries(item)
        bindRegions(item)
        bindCities(item)
    }

    /**
     * indexOf matches entries by equals, so the selection is shown only if it equals one of the
     * listed cities.
     */
    fun bindCitySelection(item: FilterPresentation.Header) {
        val indexOf = item.cityHeader.cityList.indexOf(item.cityHeader.selection)
        binding.citySpinner.setSelection(indexOf)
    }

    fun bindCountrySelection(item: FilterPresentation.Header) {
        val indexOf = item.countryHeader.countryList.indexOf(item.countryHeader.selection)
        binding.countrySpinner.setSelection(indexOf)
    }

    fun bindRegionSelection(item: FilterPresentation.Header) {
        val indexOf = item.regionHeader.regionList.indexOf(item.regionHeader.selection)
        binding.countryRegionSpinner.setSelection(indexOf)
    }

    /**
     * Looks the city label up by key first and falls back to the bundled string resource.
     */
    fun bindCities(item: FilterPresentation.Header) {
        binding.cityTextView.text =
            binding.root.context.getStringOrDefault(
                "map_filters_row_header_city_label",
                R.string.station_filters_header_city_label
            )
        val adapter = object : ArrayAdapter<City>(
            binding.root.context,
            R.layout.item_header_spinner,
            item.cityHeader.cityList
        ) {

            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val itemView = super.getView(position, convertView, parent)
                val textView = itemView.findViewById<TextView>(R.id.spinnerLabelTextView)
                // count is one less than the list size, so position == count is the last list
                // index. With five cities, count is 4, so both index 4 and index 0 show the hint
                // instead of the city text.
                if (position == count || position == 0) {
                    textView.text = ""
                    textView.hint = item.cityHeader.hint
                }
                return itemView
            }

            // The last list entry is not offered in the dropdown.
            override fun getCount(): Int {
                // With five entries, super.getCount() is 5 and this returns 4, so the dropdown
                // lists indices 0 to 3.
                return super.getCount() - 1
            }
        }
        binding.citySpinner.adapter = adapter
        binding.citySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Takes the item from the spinner itself rather than from the position argument,
                // then casts it to City.
                val city = binding.citySpinner.selectedItem as City
                // A city with id -1 counts as no choice, so nothing is reported for it.
                if (city.id != -1L) {
                    onCitySelected(city)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        // The listener is installed before the selection is set, so the selection restored here
        // can reach it and fire the callback.
        bindCitySelection(item)
    }

    /**
     * Built like bindCities, except that the country listener also decides whether the region and
     * city rows are shown.
     */
    fun bindCountries(item: FilterPresentation.Header) {
        binding.countryTextView.text =
            binding.root.context.getStringOrDefault(
                "map_filters_header_country_label",
                R.string.station_filters_header_country_label
            )
        val adapter = object : ArrayAdapter<Country>(
            binding.root.context,
            R.layout.item_header_spinner,
            item.countryHeader.countryList
        ) {

            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val itemView = super.getView(position, convertView, parent)
                val textView = itemView.findViewById<TextView>(R.id.spinnerLabelTextView)
                if (position == count || position == 0) {
                    textView.text = ""
                    textView.hint = item.countryHeader.hint
                }
                return itemView
            }

            // The last list entry is not offered in the dropdown.
            override fun getCount(): Int {
                return super.getCount() - 1
            }
        }
        binding.countrySpinner.adapter = adapter
        binding.countrySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                val country = binding.countrySpinner.selectedItem as Country
                // Choosing an id -1 country hides both lower rows, and choosing a real one shows
                // them again. Visibility changes before the callback runs.
                binding.countryRegionLinearLayout.isVisible = country.id != -1L
                binding.cityLinearLayout.isVisible = country.id != -1L
                if (country.id != -1L) {
                    onCountrySelected(country)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        bindCountrySelection(item)
    }

    fun bindRegions(item: FilterPresentation.Header) {
        binding.countryRegionTextView.text =
            binding.root.context.getStringOrDefault(
                "map_filters_row_header_region_label",
                R.string.station_filters_header_region_label
            )
        val adapter = object : ArrayAdapter<Region>(
            binding.root.context,
            R.layout.item_header_spinner,
            item.regionHeader.regionList
        ) {

            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val itemView = super.getView(position, convertView, parent)
                val textView = itemView.findViewById<TextView>(R.id.spinnerLabelTextView)
                if (position == count || position == 0) {
                    textView.text = ""
                    textView.hint = item.regionHeader.hint
                }
                return itemView
            }

            // The last list entry is not offered in the dropdown.
            override fun getCount(): Int {
                return super.getCount() - 1
            }
        }
        binding.countryRegionSpinner.adapter = adapter
        binding.countryRegionSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                   val region = binding.countryRegionSpinner.selectedItem as Region
                    // Only the city row depends on the region; the region row's own visibility is
                    // set by the country listener.
                    binding.cityLinearLayout.isVisible = region.id != -1L
                    if (region.id != -1L) {
                        // The country passed on is the selection in the item given to this bind,
                        // not the country spinner's current item.
                        onRegionSelected(item.countryHeader.selection, region)
                    }
                }
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        bindRegionSelection(item)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onCountrySelected: (country: Country) -> Unit,
            onRegionSelected: (country: Country, region: Region) -> Unit,
            onCitySelected: (city: City) -> Unit
        ): FilterHeaderViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // The parent is used only for layout parameters; attachToRoot is false because
            // RecyclerView attaches the holder's view itself.
            val binding = ItemFilterHeaderBinding.inflate(layoutInflater, parent, false)
            return FilterHeaderViewHolder(binding, onCountrySelected, onRegionSelected, onCitySelected)
        }
    }
}
