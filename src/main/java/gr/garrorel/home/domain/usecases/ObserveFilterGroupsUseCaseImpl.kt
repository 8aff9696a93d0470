/*
 * Keeps each filter's selection flag in step with the applied-filter state. The static groups are
 * read once per invoke, then every emission of AppliedFiltersStateFlow rebuilds all groups,
 * setting isSelected from membership in the applied set.
 */
package gr.garrorel.home.domain.usecases

import gr.garrorel.home.domain.behavior.AppliedFiltersStateFlow
import gr.garrorel.home.domain.entities.FilterGroup
import gr.garrorel.home.domain.repositories.FiltersRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveFilterGroupsUseCaseImpl(
    private val filtersRepository: FiltersRepository
) : ObserveFilterGroupsUseCase {
    override suspend fun invoke(): Flow<List<FilterGroup>> {
        val staticFilterGroups = filtersRepository.getFilterGroups()
        return AppliedFiltersStateFlow.map { appliedFilters ->
            staticFilterGroups.map { filterGroup ->
                filterGroup.copy(
                    filterList = filterGroup.filterList.map { filter ->
                        // Applied filters are stored in their selected form
                        val filterToCompare = filter.copy(isSelected = true)
                        // Membership uses equality, so a filter counts as selected only when its
                        // selected copy matches an applied entry in every other field too.
                        filter.copy(isSelected = appliedFilters.contains(filterToCompare))
                    }
                )
            }
        }
    }

}
