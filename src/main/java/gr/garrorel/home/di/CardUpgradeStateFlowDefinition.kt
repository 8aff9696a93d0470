/*
 * Koin definition that creates a CardUpgradeStateFlow with no constructor arguments.
 */
package gr.garrorel.home.di

import gr.garrorel.home.domain.behavior.CardUpgradeStateFlow
import org.koin.core.definition.Definition

internal val CardUpgradeStateFlowDefinition: Definition<CardUpgradeStateFlow> = {
    CardUpgradeStateFlow()
}
