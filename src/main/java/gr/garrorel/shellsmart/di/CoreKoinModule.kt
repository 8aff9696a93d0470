package gr.garrorel.shellsmart.di

import android.content.SharedPreferences

import com.google.gson.Gson

import gr.garrorel.core.data.local.CoralAppDatabase
import gr.garrorel.core.data.local.cards.dao.CardsDao
import gr.garrorel.core.data.local.cards.migrations.CardsMigration
import gr.garrorel.core.data.local.deleted_messages.DeletedMessagesDatabase
import gr.garrorel.core.data.local.deleted_messages.dao.DeletedMessagesDao
import gr.garrorel.core.data.local.deleted_messages.migrations.DeletedMessagesMigration
import gr.garrorel.core.data.local.payment_cards.PaymentCardsDao
import gr.garrorel.core.data.local.profile.migrations.ProfileTableMigration
import gr.garrorel.core.data.local.session.migration.SessionMigration
import gr.garrorel.core.data.local.user_data.migrations.UserPreferencesMigration
import gr.garrorel.core.data.remote.CoralApi
import gr.garrorel.core.domain.ProfileValidator
import gr.garrorel.core.domain.UpgradeCardFlow
import gr.garrorel.core.domain.entities.coupon_win.CouponWinStateFlow
import gr.garrorel.core.domain.repositories.CardsRepository
import gr.garrorel.core.domain.repositories.FeaturesRepository
import gr.garrorel.core.domain.repositories.FeedbackTransactionsDetailsRepository1
import gr.garrorel.core.domain.repositories.PaymentCardRepository
import gr.garrorel.core.domain.repositories.ProfileRepository
import gr.garrorel.core.domain.repositories.SessionRepository
import gr.garrorel.core.domain.repositories.TransactionRepository
import gr.garrorel.core.domain.repositories.UserPreferencesRepository
import gr.garrorel.core.domain.usecases.CancelInProgressTransactionUseCase
import gr.garrorel.core.domain.usecases.CheckTransactionInfoUseCase
import gr.garrorel.core.domain.usecases.GetUserCountryUseCase
import gr.garrorel.core.domain.usecases.LogoutUseCase
import gr.garrorel.core.domain.usecases.ObserveProfileUseCase
import gr.garrorel.core.domain.usecases.SelectPaymentCardUseCase
import gr.garrorel.core.domain.usecases.UpdatePendingTransactionStateUseCase
import gr.garrorel.core.framework.connection.Connection
import gr.garrorel.core.framework.connection.Internet
import gr.garrorel.core.framework.connection.Mobile
import gr.garrorel.core.framework.connection.Wifi
import gr.garrorel.core.framework.converter.ApiConverterFactory
import gr.garrorel.core.framework.interceptors.ConnectionInterceptor
import gr.garrorel.core.framework.interceptors.TokenInterceptor
import gr.garrorel.core.framework.interceptors.UserConfigurationInterceptor
import gr.garrorel.core.framework.locale.LocaleResolver
import gr.garrorel.core.framework.migration.migration_settings.MigrationSettings
import gr.garrorel.core.presentation.NewPaymentCardPositionState
import gr.garrorel.shellsmart.data.salesforce.NotificationImageRepository
import gr.garrorel.shellsmart.data.salesforce.SalesForceInAppMessageRepository
import gr.garrorel.shellsmart.data.salesforce.SalesForceInboxRepository
import gr.garrorel.shellsmart.data.salesforce.SalesForceRepository
import gr.garrorel.shellsmart.data.salesforce.api.SalesForceRetrofitHandler
import gr.garrorel.shellsmart.data.terms.TermsRepository
import gr.garrorel.shellsmart.domain.LotteryWinNotificationEventStateFlow
import gr.garrorel.shellsmart.domain.repositories.ConfigurationRepository
import gr.garrorel.shellsmart.domain.repositories.DynamicTermsRepository
import gr.garrorel.shellsmart.domain.repositories.NotificationsRepository
import gr.garrorel.shellsmart.domain.usecases.FetchTermsUseCase
import gr.garrorel.shellsmart.domain.usecases.GetUserPendingRequiredTermsUseCase
import gr.garrorel.shellsmart.domain.usecases.RegisterForNotificationsUseCase
import gr.garrorel.shellsmart.presentation.terms.DynamicTermsViewModel
import gr.garrorel.shellsmart.presentation.terms.UpdatedTermsViewModel

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.module

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Definitions are looked up by type only when first requested, so their order in this block does
 * not matter. A dependency cycle among these factories fails only when it is first resolved, not
 * at startup. Each get() takes its type from the matching parameter of the create function.
 */
val coreKoinModule = module {
    // A single is built once per Koin container and then shared. Every class that injects one of
    // these flows or repositories receives the same instance and sees the same state.
    single<UpgradeCardFlow> { createUpgradeCardFlow(get(), get()) }
    single<LocaleResolver> { createLocaleResolver(get(), get()) }
    single<ProfileValidator> { createProfileValidator(get(), get()) }
    single<CancelInProgressTransactionUseCase> { createCancelInProgressTransactionUseCase(get(), get()) }
    single<RegisterForNotificationsUseCase> { createRegisterForNotificationsUseCase(get(), get()) }
    single<UpdatePendingTransactionStateUseCase> { createUpdatePendingTransactionStateUseCase(get(), get()) }
    single<FeedbackTransactionsDetailsRepository1> { createFeedbackTransactionsDetailsRepository1(get(), get()) }
    single<CheckTransactionInfoUseCase> { createCheckTransactionInfoUseCase(get(), get()) }
    single<GetUserCountryUseCase> { createGetUserCountryUseCase(get(), get()) }
    single<LogoutUseCase> { createLogoutUseCase(get(), get()) }
    single<SelectPaymentCardUseCase> { createSelectPaymentCardUseCase(get(), get()) }
    single<ObserveProfileUseCase> { createObserveProfileUseCase(get(), get()) }
    single<NewPaymentCardPositionState> { createNewPaymentCardPositionState(get(), get()) }
    single<LotteryWinNotificationEventStateFlow> { createLotteryWinNotificationEventStateFlow(get(), get()) }
    single<CouponWinStateFlow> { createCouponWinStateFlow(get(), get()) }
    single<TransactionRepository> { createTransactionRepository(get(), get()) }
    single<CardsRepository> { createCardsRepository(get(), get()) }
    single<PaymentCardRepository> { createPaymentCardRepository(get(), get()) }
    single<FeaturesRepository> { createFeaturesRepository(get(), get()) }
    single<ProfileRepository> { createProfileRepository(get(), get()) }
    // This is fully qualified because the imported ProfileRepository is the core one. The two
    // interfaces are separate keys, so each gets its own instance.
    single<gr.garrorel.shellsmart.domain.repositories.ProfileRepository> { createShellsmartProfileRepository(get(), get()) }
    single<NotificationsRepository> { createNotificationsRepository(get(), get()) }
    single<SessionRepository> { createSessionRepository(get(), get()) }
    single<UserPreferencesRepository> { createUserPreferencesRepository(get(), get()) }
    single<CardsDao> { createCardsDao(get(), get()) }
    single<PaymentCardsDao> { createPaymentCardsDao(get(), get()) }
    single<DeletedMessagesDao> { createDeletedMessagesDao(get(), get()) }
    single<DeletedMessagesDatabase> { createDeletedMessagesDatabase(get(), get()) }
    single<CoralAppDatabase> { createCoralAppDatabase(get(), get()) }
    single<CoralApi> { createCoralApi(get(), get()) }
    single<Retrofit> { createRetrofit(get(), get()) }
    // Because the client is a single, every Retrofit call shares one OkHttp connection pool and
    // one interceptor chain.
    single<OkHttpClient> { createOkHttpClient(get(), get()) }
    single<TokenInterceptor> { createTokenInterceptor(get(), get()) }
    single<UserConfigurationInterceptor> { createUserConfigurationInterceptor(get(), get()) }
    single<HttpLoggingInterceptor> { createHttpLoggingInterceptor(get(), get()) }
    single<ConnectionInterceptor> { createConnectionInterceptor(get(), get()) }
    // All three bindings share the Connection type, and only their qualifiers tell them apart.
    // Without the qualifiers they would collide on the same key. With them, a plain
    // get<Connection>() finds no unqualified match, so callers must pass the qualifier.
    single<Connection>(qualifier = TypeQualifier(Wifi::class)) { createWifiConnection(get(), get()) }
    single<Connection>(qualifier = TypeQualifier(Mobile::class)) { createMobileConnection(get(), get()) }
    single<Connection>(qualifier = TypeQualifier(Internet::class)) { createInternetConnection(get(), get()) }
    single<ApiConverterFactory> { createApiConverterFactory(get(), get()) }
    single<GsonConverterFactory> { createGsonConverterFactory(get(), get()) }
    single<Gson> { createGson(get(), get()) }
    single<SharedPreferences> { createSharedPreferences(get(), get()) }
    single<ProfileTableMigration> { createProfileTableMigration(get(), get()) }
    single<DeletedMessagesMigration> { createDeletedMessagesMigration(get(), get()) }
    single<CardsMigration> { createCardsMigration(get(), get()) }
    single<UserPreferencesMigration> { createUserPreferencesMigration(get(), get()) }
    single<SessionMigration> { createSessionMigration(get(), get()) }
    single<MigrationSettings> { createMigrationSettings(get(), get()) }
    single<SalesForceRetrofitHandler> { createSalesForceRetrofitHandler(get(), get()) }
    single<NotificationImageRepository> { createNotificationImageRepository(get(), get()) }
    single<SalesForceInAppMessageRepository> { createSalesForceInAppMessageRepository(get(), get()) }
    single<SalesForceInboxRepository> { createSalesForceInboxRepository(get(), get()) }
    single<SalesForceRepository> { createSalesForceRepository(get(), get()) }
    // A viewModel definition gives each ViewModelStoreOwner its own instance, which survives
    // configuration changes. The singles it depends on are still shared.
    viewModel<DynamicTermsViewModel> { createDynamicTermsViewModel(get(), get()) }
    single<ConfigurationRepository> { createConfigurationRepository(get(), get()) }
    single<FetchTermsUseCase> { createFetchTermsUseCase(get(), get()) }
    single<DynamicTermsRepository> { createDynamicTermsRepository(get(), get()) }
    single<TermsRepository> { createTermsRepository(get(), get()) }
    single<GetUserPendingRequiredTermsUseCase> { createGetUserPendingRequiredTermsUseCase(get(), get()) }
    viewModel<UpdatedTermsViewModel> { createUpdatedTermsViewModel(get(), get()) }
}
