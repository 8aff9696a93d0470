/*
 * Declares a suspendable, invokable action that takes no arguments and returns no result.
 */
package gr.garrorel.home.domain.usecases

interface UpgradeCardCase {
    suspend operator fun invoke()
}
