/*
 * Contract whose suspending invoke returns a flow of filter-group lists.
 */
package gr.garrorel.home.domain.usecases

import gr.garrorel.home.domain.entities.FilterGroup

import kotlinx.coroutines.flow.Flow

interface ObserveFilterGroupsUseCase {
    suspend operator fun invoke(): Flow<List<FilterGroup>>
}
