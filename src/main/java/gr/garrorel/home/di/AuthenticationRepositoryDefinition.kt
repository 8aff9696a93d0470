/*
 * Builds the home module's AuthenticationRepository by resolving eight dependencies from the Koin
 * scope and passing them positionally to AuthenticationRepositoryImpl. The DefinitionParameters
 * argument is never read, so the result depends only on what the scope holds. Two inputs are easy
 * to confuse: UserPreferencesRepository here is the core type, while ProfileRepository is the
 * home-module type that ProfileRepositoryDefinition builds.
 */
package gr.garrorel.home.di

import gr.garrorel.common.dispatchers.IODispatcher
import gr.garrorel.core.data.local.cards.dao.CardsDao
import gr.garrorel.core.domain.repositories.SessionRepository
import gr.garrorel.core.domain.repositories.UserPreferencesRepository
import gr.garrorel.core.domain.usecases.LogoutUseCase
import gr.garrorel.home.data.AuthenticationRepositoryImpl
import gr.garrorel.home.data.remote.CoralApi
import gr.garrorel.home.domain.behavior.CardUpgradeStateFlow
import gr.garrorel.home.domain.repositories.AuthenticationRepository
import gr.garrorel.home.domain.repositories.ProfileRepository
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object AuthenticationRepositoryDefinition : Function2<Scope, DefinitionParameters, AuthenticationRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AuthenticationRepository {
        // The dispatcher is looked up under the IODispatcher type qualifier, so a
        // CoroutineDispatcher registered without that qualifier will not match, and Koin's get
        // throws when nothing matches.
        val dispatcher = scope.get<CoroutineDispatcher>(TypeQualifier(IODispatcher::class))
        val api = scope.get<CoralApi>()
        val userPreferencesRepository = scope.get<UserPreferencesRepository>()
        val profileRepository = scope.get<ProfileRepository>()
        val sessionRepository = scope.get<SessionRepository>()
        val cardsDao = scope.get<CardsDao>()
        val cardUpgradeStateFlow = scope.get<CardUpgradeStateFlow>()
        val logoutUseCase = scope.get<LogoutUseCase>()
        // Arguments go by position, so their order must follow the constructor's parameter order;
        // a swap between two parameters of the same type would still compile.
        return AuthenticationRepositoryImpl(
            dispatcher,
            api,
            userPreferencesRepository,
            profileRepository,
            sessionRepository,
            cardsDao,
            cardUpgradeStateFlow,
            logoutUseCase,
        )
    }
}
