/*
 * Contract whose suspending invoke returns a flow of category lists.
 */
package gr.garrorel.home.domain.usecases

import gr.garrorel.home.domain.entities.Category

import kotlinx.coroutines.flow.Flow

interface ObserveCategoriesUseCase {
    suspend operator fun invoke(): Flow<List<Category>>
}
