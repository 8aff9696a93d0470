/*
 * Koin definition that builds the core ProfileRepositoryImpl from the application context and a
 * profile table migration object, both resolved by type from the scope.
 */
package gr.garrorel.shellsmart.di

import gr.garrorel.core.data.ProfileRepositoryImpl
import gr.garrorel.core.domain.repositories.ProfileRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProfileRepositoryDefinition : Function2<Scope, DefinitionParameters, ProfileRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ProfileRepository {
        return ProfileRepositoryImpl(
            applicationContext = scope.get(),
            profileTableMigration = scope.get(),
        )
    }
}
