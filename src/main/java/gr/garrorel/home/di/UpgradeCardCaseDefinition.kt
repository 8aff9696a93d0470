/*
 * Koin definition that builds UpgradeCardCaseImpl around a profile repository resolved by type
 * from the container.
 */
package gr.garrorel.home.di

import gr.garrorel.home.domain.usecases.UpgradeCardCase
import gr.garrorel.home.domain.usecases.UpgradeCardCaseImpl
import org.koin.core.definition.Definition

internal val UpgradeCardCaseDefinition: Definition<UpgradeCardCase> = {
    UpgradeCardCaseImpl(
        profileRepository = get()
    )
}
