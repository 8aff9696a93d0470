/*
 * Wires the news feature into Koin: the view model is a plain definition, while the mapper, use
 * cases, repository and API are scoped to NewsScope. The view model pulls those dependencies from
 * the scope instance named NewsScope.ID, so that scope must already be created when the view model
 * is built, or Koin's getScope throws. Every dispatcher injected here is the one qualified by
 * IODispatcher.
 */
package gr.garrorel.news.di

import android.content.Context
import gr.garrorel.common.dispatchers.DefaultDispatcher
import gr.garrorel.common.dispatchers.IODispatcher
import gr.garrorel.news.data.NewsRepositoryImpl
import gr.garrorel.news.data.remote.CoralApi
import gr.garrorel.news.domain.repositories.NewsRepository
import gr.garrorel.news.domain.usecases.GetNewsListUseCase
import gr.garrorel.news.domain.usecases.GetNewsListUseCaseImpl
import gr.garrorel.news.domain.usecases.GetNewsUseCase
import gr.garrorel.news.domain.usecases.GetNewsUseCaseImpl
import gr.garrorel.news.presentation.NewsViewModel
import gr.garrorel.news.presentation.details.NewsDetailsMapper
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val newsKoinModule: Module = module {
    // Use cases and the mapper live in the news scope, looked up by its id
    viewModel {
        NewsViewModel(
            ioDispatcher = get<CoroutineDispatcher>(named<IODispatcher>()),
            getNewsListUseCase = getScope(NewsScope.ID).get<GetNewsListUseCase>(),
            getNewsUseCase = getScope(NewsScope.ID).get<GetNewsUseCase>(),
            newsDetailsMapper = getScope(NewsScope.ID).get<NewsDetailsMapper>()
        )
    }

    scope<NewsScope> {
        scoped<NewsDetailsMapper> {
            NewsDetailsMapper(
                ioDispatcher = get<CoroutineDispatcher>(named<IODispatcher>()),
                applicationContext = get<Context>()
            )
        }

        scoped<GetNewsUseCase> {
            GetNewsUseCaseImpl(
                newsRepository = get<NewsRepository>()
            )
        }

        scoped<GetNewsListUseCase> {
            GetNewsListUseCaseImpl(
                newsRepository = get<NewsRepository>()
            )
        }

        // Scoped means one repository per scope instance, so both use cases share it and the API
        // instance below.
        scoped<NewsRepository> {
            NewsRepositoryImpl(
                ioDispatcher = get<CoroutineDispatcher>(named<IODispatcher>()),
                coralApi = get<CoralApi>()
            )
        }

        // Needs a Retrofit definition resolvable from this scope; the API proxy is created once
        // per scope instance.
        scoped<CoralApi> {
            provideCoralApi(get<Retrofit>())
        }
    }
}

private fun provideCoralApi(retrofit: Retrofit): CoralApi =
    retrofit.create(CoralApi::class.java)
