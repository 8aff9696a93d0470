/*
 * Wires the splash screen's dependencies in Koin: a SplashViewModel built from the main dispatcher
 * and five use cases, plus singletons for three use cases and two repositories. Dispatchers are
 * chosen by TypeQualifier, so main and IO dispatchers must be registered under those qualifiers in
 * a loaded module.
 */
package gr.garrorel.shellsmart.di

import gr.garrorel.common.dispatchers.IODispatcher
import gr.garrorel.common.dispatchers.MainDispatcher
import gr.garrorel.core.domain.usecases.ObserveProfileUseCase
import gr.garrorel.shellsmart.data.SessionRepositoryImpl
import gr.garrorel.shellsmart.data.UserPreferencesRepositoryImpl
import gr.garrorel.shellsmart.domain.repositories.ProfileRepository
import gr.garrorel.shellsmart.domain.repositories.SessionRepository
import gr.garrorel.shellsmart.domain.repositories.UserPreferencesRepository
import gr.garrorel.shellsmart.domain.usecases.HasSelectedCountryUseCase
import gr.garrorel.shellsmart.domain.usecases.HasSelectedCountryUseCaseImpl
import gr.garrorel.shellsmart.domain.usecases.IsLoggedInUseCase
import gr.garrorel.shellsmart.domain.usecases.IsLoggedInUseCaseImpl
import gr.garrorel.shellsmart.domain.usecases.IsProfileActivatedUseCase
import gr.garrorel.shellsmart.domain.usecases.IsProfileActivatedUseCaseImpl
import gr.garrorel.shellsmart.domain.usecases.SyncValuesUseCase
import gr.garrorel.shellsmart.presentation.SplashViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.module

val splashKoinModule = module {
    // viewModel gives each ViewModel owner its own SplashViewModel, resolving every dependency at
    // that moment; a type no loaded module defines makes that get throw then, not at startup.
    viewModel {
        // defaultDispatcher gets the MainDispatcher-qualified definition, which an unqualified get
        // would not match.
        SplashViewModel(
            defaultDispatcher = get(qualifier = TypeQualifier(MainDispatcher::class)),
            syncValuesUseCase = get<SyncValuesUseCase>(),
            hasSelectedCountryUseCase = get<HasSelectedCountryUseCase>(),
            isLoggedInUseCase = get<IsLoggedInUseCase>(),
            observeProfileUseCase = get<ObserveProfileUseCase>(),
            isProfileActivatedUseCase = get<IsProfileActivatedUseCase>(),
        )
    }
    // Each single is built once, on first request, and that instance is shared by every later
    // SplashViewModel.
    single<IsProfileActivatedUseCase> {
        IsProfileActivatedUseCaseImpl(
            profileRepository = get<ProfileRepository>(),
        )
    }
    single<IsLoggedInUseCase> {
        IsLoggedInUseCaseImpl(sessionRepository = get())
    }
    single<HasSelectedCountryUseCase> {
        HasSelectedCountryUseCaseImpl(userPreferencesRepository = get())
    }
    // Both repositories take the IO-qualified dispatcher; each plain get() resolves the type of
    // its constructor parameter.
    single<UserPreferencesRepository> {
        UserPreferencesRepositoryImpl(
            ioDispatcher = get(qualifier = TypeQualifier(IODispatcher::class)),
            userPreferencesRepository = get()
        )
    }
    single<SessionRepository> {
        SessionRepositoryImpl(
            ioDispatcher = get(qualifier = TypeQualifier(IODispatcher::class)),
            sessionRepository = get(),
        )
    }
}

// Its JVM name differs from the getter of splashKoinModule, which is also getSplashKoinModule.
@JvmName("splashKoinModuleOf")
fun getSplashKoinModule(): Module = splashKoinModule
