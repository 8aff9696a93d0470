package gr.garrorel.wheel_of_fortune.di

import gr.garrorel.common.dispatchers.DefaultDispatcher
import gr.garrorel.common.dispatchers.IODispatcher
import gr.garrorel.core.data.local.cards.dao.CardsDao
import gr.garrorel.core.domain.repositories.UserPreferencesRepository
import gr.garrorel.core.domain.usecases.ObserveProfileUseCase
import gr.garrorel.wheel_of_fortune.data.SpinRepositoryImpl
import gr.garrorel.wheel_of_fortune.data.remote.CoralApi
import gr.garrorel.wheel_of_fortune.domain.repositories.SpinRepository
import gr.garrorel.wheel_of_fortune.domain.usecases.GetGiftsHistoryUseCase
import gr.garrorel.wheel_of_fortune.domain.usecases.GetGiftsHistoryUseCaseImpl
import gr.garrorel.wheel_of_fortune.domain.usecases.GetSpinInformationUseCase
import gr.garrorel.wheel_of_fortune.domain.usecases.GetSpinInformationUseCaseImpl
import gr.garrorel.wheel_of_fortune.domain.usecases.GetSpinTermsUseCase
import gr.garrorel.wheel_of_fortune.domain.usecases.GetSpinTermsUseCaseImpl
import gr.garrorel.wheel_of_fortune.domain.usecases.SpinTheWheelUseCase
import gr.garrorel.wheel_of_fortune.domain.usecases.SpinTheWheelUseCaseImpl
import gr.garrorel.wheel_of_fortune.domain.usecases.WheelResultPopupHandler
import gr.garrorel.wheel_of_fortune.domain.usecases.WheelResultPopupHandlerImpl
import gr.garrorel.wheel_of_fortune.presentation.SpinViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val wheelOfFortuneKoinModule: Module = module {

    viewModel {
        SpinViewModel(
            defaultDispatcher = get(named<DefaultDispatcher>()),
            getGiftsHistoryUseCase = get<GetGiftsHistoryUseCase>(),
            getSpinTermsUseCase = get<GetSpinTermsUseCase>(),
            getSpinInformationUseCase = get<GetSpinInformationUseCase>(),
            spinTheWheelUseCase = get<SpinTheWheelUseCase>(),
            popupHandler = get<WheelResultPopupHandler>(),
            observeProfileUseCase = get<ObserveProfileUseCase>()
        )
    }

    single<GetGiftsHistoryUseCase> { GetGiftsHistoryUseCaseImpl(get<SpinRepository>(), get<CardsDao>()) }
    single<GetSpinTermsUseCase> { GetSpinTermsUseCaseImpl(get<SpinRepository>()) }
    single<GetSpinInformationUseCase> { GetSpinInformationUseCaseImpl(get<SpinRepository>(), get<CardsDao>()) }
    single<SpinTheWheelUseCase> { SpinTheWheelUseCaseImpl(get<SpinRepository>(), get<CardsDao>()) }
    single<WheelResultPopupHandler> { WheelResultPopupHandlerImpl() }

    single<SpinRepository> {
        SpinRepositoryImpl(get(named<IODispatcher>()), get<CoralApi>(), get<UserPreferencesRepository>())
    }

    single<CoralApi> { get<Retrofit>().create(CoralApi::class.java) }
}
