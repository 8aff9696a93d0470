/*
 * Registers the station filters screen with Koin. The view model receives a dispatcher qualified
 * as DefaultDispatcher, four use cases and a presentation mapper. Each use case wraps the same
 * singleton FiltersRepository, which runs on the IODispatcher-qualified dispatcher and calls a
 * FiltersApi that a Retrofit instance creates. Retrofit, the two dispatchers and
 * userPreferencesRepository are not defined here, so another loaded module must supply them or
 * resolution fails.
 */
package gr.garrorel.home.di

import gr.garrorel.common.dispatchers.DefaultDispatcher
import gr.garrorel.common.dispatchers.IODispatcher
import gr.garrorel.home.data.FiltersRepositoryImpl
import gr.garrorel.home.data.remote.FiltersApi
import gr.garrorel.home.domain.repositories.FiltersRepository
import gr.garrorel.home.domain.usecases.GetCitiesUseCase
import gr.garrorel.home.domain.usecases.GetCitiesUseCaseImpl
import gr.garrorel.home.domain.usecases.GetCountriesUseCase
import gr.garrorel.home.domain.usecases.GetCountriesUseCaseImpl
import gr.garrorel.home.domain.usecases.GetCountryRegionsUseCase
import gr.garrorel.home.domain.usecases.GetCountryRegionsUseCaseImpl
import gr.garrorel.home.domain.usecases.ObserveFilterGroupsUseCase
import gr.garrorel.home.domain.usecases.ObserveFilterGroupsUseCaseImpl
import gr.garrorel.home.presentation.tabs.stations.filters.FilterPresentationMapper
import gr.garrorel.home.presentation.tabs.stations.filters.FiltersViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.create

val stationFiltersKoinModule = module {
    // viewModel gives each owning screen its own instance, unlike the single definitions below,
    // which are shared app-wide.
    viewModel {
        FiltersViewModel(
            defaultDispatcher = get(qualifier = named<DefaultDispatcher>()),
            observeFilterGroupsUseCase = get(),
            getCountriesUseCase = get(),
            getCountryRegionsUseCase = get(),
            getCitiesUseCase = get(),
            filterPresentationMapper = get()
        )
    }
    single {
        FilterPresentationMapper(
            userPreferencesRepository = get()
        )
    }
    single<ObserveFilterGroupsUseCase> {
        ObserveFilterGroupsUseCaseImpl(
            filtersRepository = get()
        )
    }
    single<GetCountriesUseCase> {
        GetCountriesUseCaseImpl(
            filtersRepository = get(),
        )
    }
    single<GetCountryRegionsUseCase> {
        GetCountryRegionsUseCaseImpl(
            filtersRepository = get(),
        )
    }
    single<GetCitiesUseCase> {
        GetCitiesUseCaseImpl(
            filtersRepository = get(),
        )
    }
    // The named qualifier selects the dispatcher definition keyed by the IODispatcher type rather
    // than any unqualified dispatcher.
    single<FiltersRepository> {
        FiltersRepositoryImpl(
            ioDispatcher = get(qualifier = named<IODispatcher>()),
            filtersApi = get()
        )
    }
    // Being single, the API proxy is created once and reused by the repository.
    single { provideFiltersApi(retrofit = get()) }
}

/**
 * The reified create extension is equivalent to retrofit.create(FiltersApi::class.java).
 */
private fun provideFiltersApi(retrofit: Retrofit): FiltersApi =
    retrofit.create<FiltersApi>()
