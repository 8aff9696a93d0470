/*
 * Koin definition that builds SessionRepositoryImpl, returned as SessionRepository, from the
 * application context and a session migration object resolved by type from the scope.
 */
package gr.garrorel.shellsmart.di

import gr.garrorel.core.data.SessionRepositoryImpl
import gr.garrorel.core.domain.repositories.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SessionRepositoryDefinition : Function2<Scope, DefinitionParameters, SessionRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SessionRepository {
        return SessionRepositoryImpl(
            applicationContext = scope.get(),
            sessionMigration = scope.get()
        )
    }
}
