/*
 * Sealed set of three singleton states, so a when over it can be exhaustive without an else
 * branch.
 */
package gr.garrorel.core.domain.entities

sealed class UpgradeCardEvent {
    object Idle : UpgradeCardEvent()
    object ProfileTransaction : UpgradeCardEvent()
    object Upgrade : UpgradeCardEvent()
}
