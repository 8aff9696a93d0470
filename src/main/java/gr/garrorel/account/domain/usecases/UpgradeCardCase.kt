/*
 * Contract for a parameterless suspending card action, called like a function.
 */
package gr.garrorel.account.domain.usecases

interface UpgradeCardCase {
    suspend operator fun invoke()
}
