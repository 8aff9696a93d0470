/*
 * Wires the card generation feature into Koin, building a chain from Retrofit to the API, then the
 * repository, then two use cases, then the view model. Each binding resolves its constructor
 * arguments from the graph when first requested, so the order of declarations does not matter.
 */
package gr.garrorel.payment_card_connection.di

import gr.garrorel.common.dispatchers.DefaultDispatcher
import gr.garrorel.common.dispatchers.IODispatcher
import gr.garrorel.payment_card_connection.data.PaymentCardsRepositoryImpl
import gr.garrorel.payment_card_connection.data.remote.CardGenerationApi
import gr.garrorel.payment_card_connection.domain.repositories.PaymentCardsRepository
import gr.garrorel.payment_card_connection.domain.usecases.GetCardGenerationUrlUseCase
import gr.garrorel.payment_card_connection.domain.usecases.GetCardGenerationUrlUseCaseImpl
import gr.garrorel.payment_card_connection.domain.usecases.SavePaymentCardUseCase
import gr.garrorel.payment_card_connection.domain.usecases.SavePaymentCardUseCaseImpl
import gr.garrorel.payment_card_connection.presentation.card_generation.CardGenerationViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.qualifier
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Koin throws when this binding is first resolved if no Retrofit instance is registered in any
 * loaded module.
 */
private fun provideCardGenerationApi(retrofit: Retrofit): CardGenerationApi {
    return retrofit.create(CardGenerationApi::class.java)
}

val cardGenerationKoinModule = module {
    // A new view model is created for each owner. The marker qualifier picks the default
    // dispatcher binding, and the two unqualified arguments resolve by parameter type.
    viewModel {
        CardGenerationViewModel(
            get(qualifier = qualifier<DefaultDispatcher>()),
            get(),
            get(),
        )
    }

    // Each single is one shared instance, built lazily on first lookup.
    single<SavePaymentCardUseCase>{
        SavePaymentCardUseCaseImpl(
            get()
        )
    }

    single<GetCardGenerationUrlUseCase>{
        GetCardGenerationUrlUseCaseImpl(
            get()
        )
    }

    // Unlike the view model, the repository takes the IO dispatcher qualifier.
    single<PaymentCardsRepository>{
        PaymentCardsRepositoryImpl(
            get(qualifier = qualifier<IODispatcher>()),
            get(),
            get(),
            get(),
            get(),
        )
    }

    // Binding the interface type explicitly lets `get()` calls typed as `CardGenerationApi` find
    // it.
    single<CardGenerationApi>{
        provideCardGenerationApi(get())
    }
}
