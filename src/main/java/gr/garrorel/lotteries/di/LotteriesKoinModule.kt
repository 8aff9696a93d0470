/*
 * Builds the Koin module of the lotteries feature. It provides a new LotteriesViewModel per view
 * model owner, and single instances of the use cases, the year flow, the repository and the
 * lotteries CoralApi. The use cases and the view model receive the same repository and
 * FinishedLotteriesYearStateFlow objects. The core CoralApi, Retrofit and the two named
 * dispatchers are resolved here, but they must be declared in another loaded module.
 */
package gr.garrorel.lotteries.di

import gr.garrorel.common.dispatchers.DefaultDispatcher
import gr.garrorel.common.dispatchers.IODispatcher
import gr.garrorel.core.data.remote.CoralApi as CoreCoralApi
import gr.garrorel.lotteries.data.LotteryRepositoryImpl
import gr.garrorel.lotteries.data.remote.CoralApi
import gr.garrorel.lotteries.domain.entities.FinishedLotteriesYearStateFlow
import gr.garrorel.lotteries.domain.repositories.LotteryRepository
import gr.garrorel.lotteries.domain.usecases.GetActiveLotteriesUseCase
import gr.garrorel.lotteries.domain.usecases.GetActiveLotteriesUseCaseImpl
import gr.garrorel.lotteries.domain.usecases.GetLotteryDetailsUseCase
import gr.garrorel.lotteries.domain.usecases.GetLotteryDetailsUseCaseImpl
import gr.garrorel.lotteries.domain.usecases.ObserveFinishedLotteriesUseCase
import gr.garrorel.lotteries.domain.usecases.ObserveFinishedLotteriesUseCaseImpl
import gr.garrorel.lotteries.presentation.LotteriesViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

fun getLotteriesKoinModule(): Module = module {

    // Each owner, such as a fragment or an activity, gets its own view model, while its
    // dependencies are the shared singles below.
    viewModel {
        LotteriesViewModel(
            defaultDispatcher = get(named<DefaultDispatcher>()),
            getActiveLotteriesUseCase = get<GetActiveLotteriesUseCase>(),
            observeFinishedLotteriesUseCase = get<ObserveFinishedLotteriesUseCase>(),
            finishedLotteriesYearStateFlow = get<FinishedLotteriesYearStateFlow>(),
            getLotteryDetailsUseCase = get<GetLotteryDetailsUseCase>()
        )
    }

    single<GetActiveLotteriesUseCase> { GetActiveLotteriesUseCaseImpl(get<LotteryRepository>()) }
    single<GetLotteryDetailsUseCase> { GetLotteryDetailsUseCaseImpl(get<LotteryRepository>()) }
    single<ObserveFinishedLotteriesUseCase> {
        ObserveFinishedLotteriesUseCaseImpl(get<FinishedLotteriesYearStateFlow>(), get<LotteryRepository>())
    }

    // One instance, so the year position the view model moves is the one the use case maps.
    single<FinishedLotteriesYearStateFlow> { FinishedLotteriesYearStateFlow() }
    // One instance, so the year list of the last "current" fetch is kept for the finished tab.
    single<LotteryRepository> {
        // Arguments are given in constructor order: the IO dispatcher, then the core API (imported
        // as CoreCoralApi because both interfaces are named CoralApi), then the lotteries API.
        LotteryRepositoryImpl(get(named<IODispatcher>()), get<CoreCoralApi>(), get<CoralApi>())
    }

    // Retrofit builds an implementation of the interface from its annotations the first time it is
    // requested.
    single<CoralApi> { get<Retrofit>().create(CoralApi::class.java) }
}
