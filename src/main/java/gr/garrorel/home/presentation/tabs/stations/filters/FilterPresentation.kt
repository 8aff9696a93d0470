/*
 * Defines a sealed set of filter list entries (selectable items, group titles, and one header
 * holding country, region and city headers), so a `when` over them can cover every case.
 */
package gr.garrorel.home.presentation.tabs.stations.filters

sealed class FilterPresentation {
    data class Item(
        val id: Long,
        val groupName: String,
        val isSelected: Boolean,
        val logoUrl: String,
        val title: String
    ) : FilterPresentation()

    /**
     * Header holds all three location headers in a single entry.
     */
    data class Header(
        val countryHeader: FilterHeaderPresentation.CountryHeader,
        val regionHeader: FilterHeaderPresentation.RegionHeader,
        val cityHeader: FilterHeaderPresentation.CityHeader
    ) : FilterPresentation()

    data class Group(val title: String) : FilterPresentation()
}
