/*
 * Contract with a suspending increment and a per-category label hide by id.
 */
package gr.garrorel.home.domain.usecases

interface UpdateCategoriesLabelVisibilityUseCase {
    suspend fun increment()
    suspend fun hideCategoryLabel(categoryId: Int)
}
