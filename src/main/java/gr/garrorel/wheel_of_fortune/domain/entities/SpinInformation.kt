/*
 * Snapshot of a card's spin state: counts, wheel segments and an optional latest gift.
 */
package gr.garrorel.wheel_of_fortune.domain.entities

class SpinInformation(
    val historyCount: Int,
    val availableSpins: Int,
    val wheelItems: List<WheelItem>,
    val latestSpin: GiftDetails?,
)
