package gr.garrorel.shellsmart.di

import gr.garrorel.core.data.SessionRepositoryImpl
import gr.garrorel.core.domain.repositories.SessionRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SessionRepositoryDefinition : Function2<Scope, DefinitionParameters, SessionRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SessionRepository {
        // Same context-plus-migration shape as the profile repository; both arguments resolve from
        // this scope and parameters stays unused.
        return SessionRepositoryImpl(
            context = scope.get(),
            migration = scope.get()
        )
    }
}
