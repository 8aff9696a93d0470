/*
 * Assembles SalesForceRepositoryImpl from six scoped dependencies: a Context, the core
 * ProfileRepository, the in-app message, inbox and notification image repositories, and the
 * Retrofit handler.
 */
package gr.garrorel.shellsmart.di

import android.content.Context
import gr.garrorel.core.domain.repositories.ProfileRepository
import gr.garrorel.shellsmart.data.salesforce.NotificationImageRepository
import gr.garrorel.shellsmart.data.salesforce.SalesForceInAppMessageRepository
import gr.garrorel.shellsmart.data.salesforce.SalesForceInboxRepository
import gr.garrorel.shellsmart.data.salesforce.SalesForceRepository
import gr.garrorel.shellsmart.data.salesforce.SalesForceRepositoryImpl
import gr.garrorel.shellsmart.data.salesforce.api.SalesForceRetrofitHandler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The three SalesForce sub-repositories and the handler come from the no-argument definitions
 * above. Those must be registered in a reachable scope, or this chain of get calls fails when the
 * repository is first created.
 */
internal val salesForceRepositoryDefinition: Scope.(DefinitionParameters) -> SalesForceRepository = {
    SalesForceRepositoryImpl(
        get<Context>(),
        get<ProfileRepository>(),
        get<SalesForceInAppMessageRepository>(),
        get<SalesForceInboxRepository>(),
        get<NotificationImageRepository>(),
        get<SalesForceRetrofitHandler>()
    )
}
