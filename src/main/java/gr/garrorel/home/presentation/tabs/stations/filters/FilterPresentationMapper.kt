/*
 * Turns domain filter data into presentation models for the stations filter screen. The list
 * overload flattens each FilterGroup into a Group title row followed by one Item row per filter,
 * giving one flat list for a single adapter. The other overloads build the country, region and
 * city dropdown headers. Each header adds a synthetic "all" entry with id -1, titled from
 * resolveString or a fallback that depends on the language read from UserPreferencesRepository.
 * The Header overload calls the three builders in turn, and each one suspends on that preference
 * read.
 */
package gr.garrorel.home.presentation.tabs.stations.filters

import gr.garrorel.core.annotations.LanguageCode
import gr.garrorel.core.domain.repositories.UserPreferencesRepository
import gr.garrorel.home.domain.entities.City
import gr.garrorel.home.domain.entities.Country
import gr.garrorel.home.domain.entities.FilterGroup
import gr.garrorel.home.domain.entities.Region
import gr.garrorel.string_resolver.resolveString

class FilterPresentationMapper(
    private val userPreferencesRepository: UserPreferencesRepository
) {

    /**
     * Example: group A with two filters and group B with one give [Group A, Item, Item, Group B,
     * Item]; a group with an empty filterList still emits its Group row.
     */
    operator fun invoke(filterGroupList: List<FilterGroup>): List<FilterPresentation> {
        return filterGroupList
            .map { group ->
                val header = FilterPresentation.Group(
                    title = group.groupName
                )

                val items = group.filterList
                    .map { filter ->
                        FilterPresentation.Item(
                            id = filter.id,
                            groupName = filter.groupName,
                            isSelected = filter.isSelected,
                            logoUrl = filter.imageUrl,
                            title = filter.title
                        )
                    }

                // The header goes first so that, after flatten, each group's items sit directly
                // under their title.
                return@map mutableListOf<FilterPresentation>(header)
                    .apply {
                        addAll(items)
                    }
            }
            .flatten()
    }

    /**
     * Defaults let a caller pass only the levels it has; a level left out gets an empty list, and
     * its "all" entry becomes the selection.
     */
    suspend operator fun invoke(
        countrySelected: Country? = null,
        countryList: List<Country> = emptyList(),
        regionSelected: Region? = null,
        regionList: List<Region> = emptyList(),
        citySelected: City? = null,
        cityList: List<City> = emptyList(),
    ): FilterPresentation {
        return FilterPresentation.Header(
            countryHeader = invoke(
                countryList = countryList,
                countrySelected = countrySelected
            ),
            regionHeader = invoke(
                regionList = regionList,
                regionSelected = regionSelected
            ),
            cityHeader = invoke(
                cityList = cityList,
                citySelected = citySelected
            )
        )
    }

    suspend operator fun invoke(
        countryList: List<Country>,
        countrySelected: Country?
    ): FilterHeaderPresentation.CountryHeader {
        // These literals are used only when resolveString returns null for "map_filters_all"; the
        // title hint never goes through resolveString.
        var allHint = "All"
        var title = "Choose country"

        // Language 1 is Greek
        if (userPreferencesRepository.getSelectedLanguage() == LanguageCode.GREEK) {
            allHint = "Όλα"
            title = "Επιλέξτε Χώρα"
        }
        // The id -1 marks the entry that stands for no country filter; it becomes the selection
        // whenever countrySelected is null.
        val allCountry = Country(
            id = -1,
            code = "",
            title = resolveString("map_filters_all") ?: allHint
        )

        return FilterHeaderPresentation.CountryHeader(
            selection = countrySelected ?: allCountry,
            hint = title,
            countryList = mutableListOf(allCountry).also {
                it.addAll(countryList)
                it.add(allCountry)
            }
        )
    }

    suspend operator fun invoke(
        regionList: List<Region>,
        regionSelected: Region?
    ): FilterHeaderPresentation.RegionHeader {
        var allHint = "ALL"
        var title = "Choose region"

        // Language 1 is Greek
        if (userPreferencesRepository.getSelectedLanguage() == LanguageCode.GREEK) {
            allHint = "ΟΛΑ"
            title = "Επιλέξτε νομό"
        }

        // The all entry carries the cities of every region in regionList, so selecting it exposes
        // cities across all regions.
        val allRegion = Region(
            id = -1,
            title = resolveString("map_filters_all") ?: allHint,
            cityList = regionList.flatMap { it.cityList }
        )

        return FilterHeaderPresentation.RegionHeader(
            selection = regionSelected ?: allRegion,
            hint = title,
            regionList = mutableListOf(allRegion).also {
                it.addAll(regionList)
                it.add(allRegion)
            }
        )
    }

    suspend operator fun invoke(
        cityList: List<City>,
        citySelected: City?
    ): FilterHeaderPresentation.CityHeader {
        var allHint = "ALL"
        var title = "Choose city"

        // Language 1 is Greek
        if (userPreferencesRepository.getSelectedLanguage() == LanguageCode.GREEK) {
            allHint = "ΟΛΑ"
            title = "Επιλέξτε πόλη"
        }

        // Unlike the all-region, this entry has only an id and a title; a null citySelected
        // selects it.
        val allCity = City(
            id = -1,
            title = resolveString("map_filters_all") ?: allHint
        )

        return FilterHeaderPresentation.CityHeader(
            selection = citySelected ?: allCity,
            hint = title,
            cityList = mutableListOf(allCity).also {
                it.addAll(cityList)
                it.add(allCity)
            }
        )
    }
}
