/*
 * Models the three header rows of a station filter (country, region and city), each holding the
 * chosen value, a hint text and the list of options.
 */
package gr.garrorel.home.presentation.tabs.stations.filters

import gr.garrorel.home.domain.entities.City
import gr.garrorel.home.domain.entities.Country
import gr.garrorel.home.domain.entities.Region

/**
 * Being sealed, an exhaustive `when` over these headers must handle all three variants.
 */
sealed class FilterHeaderPresentation : FilterPresentation() {
    data class CountryHeader(
        val selection: Country,
        val hint: String,
        val countryList: List<Country>
    ) : FilterHeaderPresentation()

    data class RegionHeader(
        val selection: Region,
        val hint: String,
        val regionList: List<Region>
    ) : FilterHeaderPresentation()

    data class CityHeader(
        val selection: City,
        val hint: String,
        val cityList: List<City>
    ) : FilterHeaderPresentation()
}
