/*
 * Declares Koin modules for the counters feature: view models are created per owner, while use
 * cases, state flows, the repository and the CoralApi client are singletons. Dispatchers are
 * chosen by type qualifier, and other constructor arguments are resolved by their declared type.
 */
package gr.garrorel.counters.di

import gr.garrorel.common.dispatchers.DefaultDispatcher
import gr.garrorel.common.dispatchers.IODispatcher
import gr.garrorel.counters.data.CounterRepositoryImpl
import gr.garrorel.counters.data.local.RemoteCounterListStateFlow
import gr.garrorel.counters.data.local.RemoteTermsStateFlow
import gr.garrorel.counters.data.remote.CoralApi
import gr.garrorel.counters.domain.repositories.CounterRepository
import gr.garrorel.counters.domain.usecases.GetCounterUseCase
import gr.garrorel.counters.domain.usecases.GetCounterUseCaseImpl
import gr.garrorel.counters.domain.usecases.ObserveCountersUseCase
import gr.garrorel.counters.domain.usecases.ObserveCountersUseCaseImpl
import gr.garrorel.counters.presentation.CountersViewModel
import gr.garrorel.counters.presentation.details.CounterDetailsViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.module
import retrofit2.Retrofit

val countersKoinModule = module {

    // Resolving the dispatcher needs the DefaultDispatcher qualifier because more than one
    // CoroutineDispatcher is registered.
    viewModel<CountersViewModel> { CountersViewModel(get<CoroutineDispatcher>(TypeQualifier(DefaultDispatcher::class)), get(), get(), get()) }

    single<ObserveCountersUseCase> { ObserveCountersUseCaseImpl(get()) }
    single<GetCounterUseCase> { GetCounterUseCaseImpl(get()) }

    // A single instance means every component resolving this type shares one flow.
    single { RemoteCounterListStateFlow() }
    single { RemoteTermsStateFlow() }

    // This repository runs on the IODispatcher-qualified dispatcher.
    single<CounterRepository> {
        CounterRepositoryImpl(
            get<CoroutineDispatcher>(TypeQualifier(IODispatcher::class)),
            get(),
            get(),
            get()
        )
    }

    // Koin fails when CoralApi is first resolved unless some loaded module provides Retrofit.
    single<CoralApi> { provideCoralApi(get()) }
}

/**
 * Its view model is only resolvable if this module is loaded too.
 */
val countersDetailsKoinModule = module {
    viewModel<CounterDetailsViewModel> { CounterDetailsViewModel(get<CoroutineDispatcher>(TypeQualifier(DefaultDispatcher::class)), get()) }
}

private fun provideCoralApi(retrofit: Retrofit): CoralApi {
    return retrofit.create(CoralApi::class.java)
}
