/*
 * Supplies SalesForceInAppMessageRepository through a SalesForceInAppMessageRepositoryImpl built
 * with no arguments.
 */
package gr.garrorel.shellsmart.di

import gr.garrorel.shellsmart.data.salesforce.SalesForceInAppMessageRepository
import gr.garrorel.shellsmart.data.salesforce.SalesForceInAppMessageRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * salesForceRepositoryDefinition consumes this by its interface type.
 */
internal val salesForceInAppMessageRepositoryDefinition: Scope.(DefinitionParameters) -> SalesForceInAppMessageRepository = {
    SalesForceInAppMessageRepositoryImpl()
}
