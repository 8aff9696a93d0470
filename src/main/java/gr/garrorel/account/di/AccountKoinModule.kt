/*
 * Registers the account feature's object graph with Koin: a Retrofit-built CoralApi at the bottom,
 * repositories that take the IO dispatcher, use cases built from them, and AccountViewModel on
 * top. Each get() is resolved by type when an instance is first requested, so the order of
 * definitions here does not matter. Every requested type must be declared in some loaded module,
 * or creation fails at runtime.
 */
package gr.garrorel.account.di

import gr.garrorel.account.data.LoyaltyCardRepositoryImpl
import gr.garrorel.account.data.ProfileRepositoryImpl
import gr.garrorel.account.data.TransactionRepositoryImpl
import gr.garrorel.account.data.UserPreferencesRepositoryImpl
import gr.garrorel.account.data.remote.CoralApi
import gr.garrorel.account.domain.repositories.LoyaltyCardRepository
import gr.garrorel.account.domain.repositories.ProfileRepository
import gr.garrorel.account.domain.repositories.TransactionRepository
import gr.garrorel.account.domain.repositories.UserPreferencesRepository
import gr.garrorel.account.domain.usecases.DeleteAccountUseCase
import gr.garrorel.account.domain.usecases.DeleteAccountUseCaseImpl
import gr.garrorel.account.domain.usecases.GetLoyaltyTransactionsHistoryUseCase
import gr.garrorel.account.domain.usecases.GetLoyaltyTransactionsHistoryUseCaseImpl
import gr.garrorel.account.domain.usecases.GetPaymentTransactionHistoryUseCase
import gr.garrorel.account.domain.usecases.GetPaymentTransactionHistoryUseCaseImpl
import gr.garrorel.account.domain.usecases.GetPaymentTransactionUseCase
import gr.garrorel.account.domain.usecases.GetPaymentTransactionUseCaseImpl
import gr.garrorel.account.domain.usecases.ObserveAccountUseCase
import gr.garrorel.account.domain.usecases.ObserveAccountUseCaseImpl
import gr.garrorel.account.domain.usecases.UnbindCardUseCase
import gr.garrorel.account.domain.usecases.UnbindCardUseCaseImpl
import gr.garrorel.account.domain.usecases.UpdateProfileUseCase
import gr.garrorel.account.domain.usecases.UpdateProfileUseCaseImpl
import gr.garrorel.account.domain.usecases.UpgradeCardCase
import gr.garrorel.account.domain.usecases.UpgradeCardCaseImpl
import gr.garrorel.account.presentation.AccountViewModel
import gr.garrorel.common.dispatchers.DefaultDispatcher
import gr.garrorel.common.dispatchers.IODispatcher
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.qualifier
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * override = true lets these definitions replace earlier-loaded definitions of the same types
 * instead of raising a conflict.
 */
val accountKoinModule = module(override = true) {
    // A single is created once, on first request, and that one instance is then shared by every
    // consumer.
    single<UpgradeCardCase> {
        UpgradeCardCaseImpl(get())
    }
    single<TransactionRepository> {
        // Only the dispatcher needs a qualifier, which picks the IO binding out of the dispatcher
        // definitions; the other arguments are looked up by their parameter types.
        TransactionRepositoryImpl(
            get(qualifier<IODispatcher>()),
            get(),
            get()
        )
    }
    single<LoyaltyCardRepository> {
        LoyaltyCardRepositoryImpl(
            get(qualifier<IODispatcher>()),
            get()
        )
    }
    single<ProfileRepository> {
        ProfileRepositoryImpl(
            get(qualifier<IODispatcher>()),
            get(),
            get(),
            get()
        )
    }
    single<UserPreferencesRepository> {
        UserPreferencesRepositoryImpl(
            get(qualifier<IODispatcher>()),
            get()
        )
    }
    single<GetPaymentTransactionHistoryUseCase> {
        GetPaymentTransactionHistoryUseCaseImpl(get())
    }
    single<GetPaymentTransactionUseCase> {
        GetPaymentTransactionUseCaseImpl(get())
    }
    single<ObserveAccountUseCase> {
        ObserveAccountUseCaseImpl(get(), get())
    }
    single<UpdateProfileUseCase> {
        UpdateProfileUseCaseImpl(get(), get(), get())
    }
    single<GetLoyaltyTransactionsHistoryUseCase> {
        GetLoyaltyTransactionsHistoryUseCaseImpl(get())
    }
    single<DeleteAccountUseCase> {
        DeleteAccountUseCaseImpl(get(), get())
    }
    single<UnbindCardUseCase> {
        UnbindCardUseCaseImpl(get(), get(), get())
    }
    // Needs a Retrofit instance defined outside this module; without one, creating CoralApi fails.
    single<CoralApi> {
        provideCoralApi(get())
    }
    // Unlike the singles, viewModel gives each ViewModelStoreOwner its own instance that lives as
    // long as that owner. It gets the default dispatcher rather than IO, plus twelve more
    // dependencies resolved by type.
    viewModel {
        AccountViewModel(
            get(qualifier<DefaultDispatcher>()),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
}

/**
 * Retrofit.create returns a proxy that implements CoralApi's annotated methods using this
 * Retrofit's base URL and converters.
 */
private fun provideCoralApi(retrofit: Retrofit): CoralApi = retrofit.create(CoralApi::class.java)
