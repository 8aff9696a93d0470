/*
 * Supplies NotificationImageRepository as a NotificationImageRepositoryImpl built with no scoped
 * dependencies.
 */
package gr.garrorel.shellsmart.di

import gr.garrorel.shellsmart.data.salesforce.NotificationImageRepository
import gr.garrorel.shellsmart.data.salesforce.NotificationImageRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * salesForceRepositoryDefinition resolves this interface as one of its constructor arguments.
 */
internal val notificationImageRepositoryDefinition: Scope.(DefinitionParameters) -> NotificationImageRepository = {
    NotificationImageRepositoryImpl()
}
