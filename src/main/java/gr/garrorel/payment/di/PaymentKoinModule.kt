/*
 * Wires the payment feature into Koin: a Retrofit-built API client, two repositories that run on
 * the IO dispatcher, a set of use cases, a loyalty amount validator and the payment view model.
 * Each single is created lazily on first request and then shared for the life of the Koin context.
 * The view model is created per owner through the viewModel DSL. Unqualified get() calls resolve
 * by parameter type, so every such type must be defined in some loaded module, or Koin throws when
 * the instance is first built.
 */
package gr.garrorel.payment.di

import gr.garrorel.common.dispatchers.DefaultDispatcher
import gr.garrorel.common.dispatchers.IODispatcher
import gr.garrorel.payment.data.PaymentCardsRepositoryImpl
import gr.garrorel.payment.data.PaymentRepositoryImpl
import gr.garrorel.payment.data.remote.CoralApi
import gr.garrorel.payment.domain.repositories.PaymentCardsRepository
import gr.garrorel.payment.domain.repositories.PaymentRepository
import gr.garrorel.payment.domain.usecases.FinalizeTransactionUseCase
import gr.garrorel.payment.domain.usecases.FinalizeTransactionUseCaseImpl
import gr.garrorel.payment.domain.usecases.GetLoyaltyInfoUseCase
import gr.garrorel.payment.domain.usecases.GetLoyaltyInfoUseCaseImpl
import gr.garrorel.payment.domain.usecases.GetTransactionResultUseCase
import gr.garrorel.payment.domain.usecases.GetTransactionResultUseCaseImpl
import gr.garrorel.payment.domain.usecases.InitializeTransactionUseCase
import gr.garrorel.payment.domain.usecases.InitializeTransactionUseCaseImpl
import gr.garrorel.payment.domain.usecases.InvalidateTransactionStateUseCase
import gr.garrorel.payment.domain.usecases.InvalidateTransactionStateUseCaseImpl
import gr.garrorel.payment.domain.usecases.ObserveNoRedeemLoyaltyUseCase
import gr.garrorel.payment.domain.usecases.ObserveNoRedeemLoyaltyUseCaseImpl
import gr.garrorel.payment.domain.usecases.ObservePaymentCardsUseCase
import gr.garrorel.payment.domain.usecases.ObservePaymentCardsUseCaseImpl
import gr.garrorel.payment.domain.usecases.ObservePreferredPaymentCardUseCase
import gr.garrorel.payment.domain.usecases.ObservePreferredPaymentCardUseCaseImpl
import gr.garrorel.payment.domain.usecases.ObserveRedeemLoyaltyUseCase
import gr.garrorel.payment.domain.usecases.ObserveRedeemLoyaltyUseCaseImpl
import gr.garrorel.payment.domain.usecases.SelectPaymentTransactionCardUseCase
import gr.garrorel.payment.domain.usecases.SelectPaymentTransactionCardUseCaseImpl
import gr.garrorel.payment.presentation.PaymentViewModel
import gr.garrorel.payment.presentation.loyalty.validator.RedeemLoyaltyAmountValidator
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.module
import retrofit2.Retrofit

val paymentKoinModule = module {
    // Built from the Retrofit instance another module provides, so the base URL and converters are
    // set there, not here.
    single<CoralApi> { provideCoralApi(get()) }

    single<PaymentRepository> {
        // The dispatcher is fetched with a TypeQualifier on IODispatcher, so it does not match an
        // unqualified CoroutineDispatcher lookup. The three remaining get() calls are filled by
        // parameter type.
        PaymentRepositoryImpl(
            ioDispatcher = get<CoroutineDispatcher>(
                qualifier = TypeQualifier(IODispatcher::class)
            ), get(), get(), get()
        )
    }
    single<PaymentCardsRepository> {
        // Uses the same IO-qualified dispatcher lookup as PaymentRepository, so both repositories
        // share one dispatcher definition.
        PaymentCardsRepositoryImpl(
            ioDispatcher = get<CoroutineDispatcher>(
                qualifier = TypeQualifier(IODispatcher::class)
            ), get()
        )
    }

    single<ObservePreferredPaymentCardUseCase> {
        ObservePreferredPaymentCardUseCaseImpl(get(), get())
    }
    single<ObservePaymentCardsUseCase> {
        ObservePaymentCardsUseCaseImpl(get(), get())
    }
    single<FinalizeTransactionUseCase> {
        FinalizeTransactionUseCaseImpl(get())
    }
    single<InitializeTransactionUseCase> {
        // Arguments are resolved by type rather than by name, so reordering this constructor's
        // parameters needs no change here unless two of them share a type.
        InitializeTransactionUseCaseImpl(get(), get(), get(), get())
    }
    single<SelectPaymentTransactionCardUseCase> {
        SelectPaymentTransactionCardUseCaseImpl(get(), get(), get())
    }
    single<GetTransactionResultUseCase> {
        GetTransactionResultUseCaseImpl(get())
    }
    single<GetLoyaltyInfoUseCase> {
        GetLoyaltyInfoUseCaseImpl(get())
    }
    single<ObserveRedeemLoyaltyUseCase> {
        ObserveRedeemLoyaltyUseCaseImpl(get())
    }
    single<ObserveNoRedeemLoyaltyUseCase> {
        ObserveNoRedeemLoyaltyUseCaseImpl(get())
    }
    single<InvalidateTransactionStateUseCase> {
        InvalidateTransactionStateUseCaseImpl(get())
    }

    single<RedeemLoyaltyAmountValidator> {
        // Registered as a single, so every consumer shares one validator instance and any state it
        // keeps.
        RedeemLoyaltyAmountValidator(get(), get())
    }

    viewModel {
        // The first argument takes the DefaultDispatcher binding, unlike the repositories, which
        // get the IO one. The twelve get() calls that follow match the remaining constructor
        // parameters by type, so adding a parameter means adding a get() here.
        PaymentViewModel(
            get<CoroutineDispatcher>(qualifier = TypeQualifier(DefaultDispatcher::class)),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()
        )
    }
}

/**
 * Retrofit.create returns a proxy that implements CoralApi's annotated methods. Because the
 * definition is a single, it runs once per Koin context.
 */
private fun provideCoralApi(retrofit: Retrofit): CoralApi {
    return retrofit.create(CoralApi::class.java)
}
