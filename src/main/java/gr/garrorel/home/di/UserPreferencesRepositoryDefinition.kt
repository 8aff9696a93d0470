/*
 * Builds the home module's UserPreferencesRepository on top of the core UserPreferencesRepository
 * and the IO dispatcher, ignoring the call-time parameters. LocationRepositoryDefinition consumes
 * this home type, while AuthenticationRepositoryDefinition asks for the core one directly.
 */
package gr.garrorel.home.di

import gr.garrorel.common.dispatchers.IODispatcher
import gr.garrorel.home.data.UserPreferencesRepositoryImpl
import gr.garrorel.home.domain.repositories.UserPreferencesRepository
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import gr.garrorel.core.domain.repositories.UserPreferencesRepository as CoreUserPreferencesRepository

internal object UserPreferencesRepositoryDefinition :
    Function2<Scope, DefinitionParameters, UserPreferencesRepository> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserPreferencesRepository {
        val dispatcher = scope.get<CoroutineDispatcher>(TypeQualifier(IODispatcher::class))
        // The core type is resolved through its alias. Resolving the unaliased home type would
        // request this same definition from inside itself.
        val coreUserPreferencesRepository = scope.get<CoreUserPreferencesRepository>()
        return UserPreferencesRepositoryImpl(dispatcher, coreUserPreferencesRepository)
    }
}
