/*
 * Mutable event holder whose fields all have defaults, so any may be omitted.
 */
package gr.garrorel.core.domain

import gr.garrorel.core.domain.entities.UpgradeCardEvent

data class NotificationEvent(
    var transactionId: String = "",
    var isForFeedback: Boolean = false,
    var upgradeCardEvent: UpgradeCardEvent? = null
)
