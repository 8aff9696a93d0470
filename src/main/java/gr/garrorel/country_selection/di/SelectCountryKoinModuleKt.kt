/*
 * Declares the Koin module for country selection. It wraps the core preferences repository behind
 * the domain repository on the IO dispatcher, builds both use cases, and gives the view model the
 * main dispatcher plus those use cases. Dispatchers are resolved by type qualifier, so creation
 * fails if none is registered under that qualifier.
 */
@file:JvmName("SelectCountryKoinModuleKt")

package gr.garrorel.country_selection.di

import gr.garrorel.common.dispatchers.IODispatcher
import gr.garrorel.common.dispatchers.MainDispatcher
import gr.garrorel.country_selection.data.UserPreferencesRepositoryImpl
import gr.garrorel.country_selection.domain.repositories.UserPreferencesRepository
import gr.garrorel.country_selection.domain.usecases.ObserveSelectedCountryUseCase
import gr.garrorel.country_selection.domain.usecases.ObserveSelectedCountryUseCaseImpl
import gr.garrorel.country_selection.domain.usecases.SelectCountryUseCase
import gr.garrorel.country_selection.domain.usecases.SelectCountryUseCaseImpl
import gr.garrorel.country_selection.presentation.SelectCountryViewModel

import kotlinx.coroutines.CoroutineDispatcher

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.module

val selectCountryKoinModule = module {
    // single keeps one repository instance for the lifetime of the Koin container.
    single<UserPreferencesRepository> {
        UserPreferencesRepositoryImpl(
            ioDispatcher = get<CoroutineDispatcher>(TypeQualifier(IODispatcher::class)),
            userPreferencesRepository = get()
        )
    }

    single<ObserveSelectedCountryUseCase> {
        ObserveSelectedCountryUseCaseImpl(
            get()
        )
    }

    single<SelectCountryUseCase> {
        SelectCountryUseCaseImpl(
            get()
        )
    }

    // viewModel definitions give each ViewModelStore owner its own instance, unlike the singletons
    // above.
    viewModel {
        SelectCountryViewModel(
            get<CoroutineDispatcher>(TypeQualifier(MainDispatcher::class)),
            get<SelectCountryUseCase>(),
            get<ObserveSelectedCountryUseCase>()
        )
    }
}
