/*
 * Each instance delegates to its own ColdFlowImpl, built with an event whose upgradeCardEvent is
 * Idle.
 */
package gr.garrorel.core.domain

import gr.garrorel.core.domain.entities.UpgradeCardEvent
import gr.garrorel.core.framework.streams.ColdFlow
import gr.garrorel.core.framework.streams.ColdFlowImpl

class UpgradeCardFlow : ColdFlow<NotificationEvent> by
ColdFlowImpl(NotificationEvent(upgradeCardEvent = UpgradeCardEvent.Idle))
