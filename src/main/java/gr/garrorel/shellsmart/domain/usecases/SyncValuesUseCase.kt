/*
 * Use-case contract for a suspending sync that takes no input and returns no result.
 */
package gr.garrorel.shellsmart.domain.usecases

interface SyncValuesUseCase {
    suspend operator fun invoke()
}
