/*
 * Wires the help screen for Koin. The view model takes the default dispatcher and two use cases.
 * The FAQ use case takes a repository, and that repository takes the IO dispatcher and a
 * Retrofit-made CoralApi.
 */
package gr.garrorel.help.di

import gr.garrorel.common.dispatchers.DefaultDispatcher
import gr.garrorel.common.dispatchers.IODispatcher
import gr.garrorel.help.data.FaqsRepositoryImpl
import gr.garrorel.help.data.remote.CoralApi
import gr.garrorel.help.domain.repositories.FaqsRepository
import gr.garrorel.help.domain.usecases.GetFaqsUseCase
import gr.garrorel.help.domain.usecases.GetFaqsUseCaseImpl
import gr.garrorel.help.domain.usecases.GetHelpItemsUseCase
import gr.garrorel.help.domain.usecases.GetHelpItemsUseCaseImpl
import gr.garrorel.help.presentation.HelpViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val helpKoinModule: Module = module {
    viewModel {
        // The two CoroutineDispatcher definitions are told apart only by their named qualifiers.
        HelpViewModel(
            defaultDispatcher = get<CoroutineDispatcher>(named<DefaultDispatcher>()),
            getHelpItemsUseCase = get<GetHelpItemsUseCase>(),
            getFaqsUseCase = get<GetFaqsUseCase>()
        )
    }

    // factory gives a new instance on every resolution; only CoralApi below is shared, as a
    // single.
    factory<GetHelpItemsUseCase> { GetHelpItemsUseCaseImpl() }

    factory<GetFaqsUseCase> { GetFaqsUseCaseImpl(faqsRepository = get<FaqsRepository>()) }

    factory<FaqsRepository> {
        FaqsRepositoryImpl(
            ioDispatcher = get<CoroutineDispatcher>(named<IODispatcher>()),
            coralApi = get<CoralApi>()
        )
    }

    // Needs a Retrofit definition in the graph; the API is created once, on first request.
    single<CoralApi> { get<Retrofit>().create(CoralApi::class.java) }
}
