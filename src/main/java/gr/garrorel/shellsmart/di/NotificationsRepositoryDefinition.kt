/*
 * Koin definition that builds NotificationsRepositoryImpl, returned as NotificationsRepository,
 * from the IO-qualified dispatcher and the CoralApi resolved from the scope.
 */
package gr.garrorel.shellsmart.di

import gr.garrorel.common.dispatchers.IODispatcher
import gr.garrorel.shellsmart.data.NotificationsRepositoryImpl
import gr.garrorel.shellsmart.domain.repositories.NotificationsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object NotificationsRepositoryDefinition : Function2<Scope, DefinitionParameters, NotificationsRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NotificationsRepository {
        return NotificationsRepositoryImpl(
            ioDispatcher = scope.get(qualifier = named<IODispatcher>()),
            coralApi = scope.get()
        )
    }
}
