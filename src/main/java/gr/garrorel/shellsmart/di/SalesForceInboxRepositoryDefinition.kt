/*
 * Supplies SalesForceInboxRepository through a SalesForceInboxRepositoryImpl built with no
 * arguments.
 */
package gr.garrorel.shellsmart.di

import gr.garrorel.shellsmart.data.salesforce.SalesForceInboxRepository
import gr.garrorel.shellsmart.data.salesforce.SalesForceInboxRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * This is resolved by interface type as the fourth argument of SalesForceRepositoryImpl.
 */
internal val salesForceInboxRepositoryDefinition: Scope.(DefinitionParameters) -> SalesForceInboxRepository = {
    SalesForceInboxRepositoryImpl()
}
