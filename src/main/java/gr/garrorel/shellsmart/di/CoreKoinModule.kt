/*
 * Wires the app's shared dependencies into one Koin module: repositories, use cases, state
 * holders, DAOs, two Room databases, the network stack, connection checks, data migrations,
 * SalesForce repositories and the terms screens' view models. The network path is built bottom up.
 * Gson feeds GsonConverterFactory, which is wrapped in ApiConverterFactory. The connection, token
 * and user configuration interceptors go into an OkHttpClient, Retrofit joins the client and the
 * converter, and CoralApi is generated from Retrofit. Each database helper builds its Room
 * instance and runs a data migration on it before returning, using a dispatcher and the shared
 * MigrationSettings.
 */
package gr.garrorel.shellsmart.di

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

import androidx.room.Room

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
import gr.garrorel.core.domain.repositories.FeedbackTransactionsDetailsRepository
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

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineDispatcher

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
 * at startup. Each entry is built by its *Definition object in this package, most of them through
 * the provideX functions below.
 */
val coreKoinModule = module {
    // Every entry except the two viewModel ones is a single, so its instance is created on first
    // request and then shared by every later lookup in the same Koin application.
    single<UpgradeCardFlow>(definition = UpgradeCardFlowDefinition)
    single<LocaleResolver>(definition = LocaleResolverDefinition)
    single<ProfileValidator>(definition = ProfileValidatorDefinition)
    single<CancelInProgressTransactionUseCase>(definition = CancelInProgressTransactionUseCaseDefinition)
    single<RegisterForNotificationsUseCase>(definition = registerForNotificationsUseCaseDefinition)
    single<UpdatePendingTransactionStateUseCase>(definition = UpdatePendingTransactionStateUseCaseDefinition)
    single<FeedbackTransactionsDetailsRepository>(definition = FeedbackTransactionsDetailsRepositoryDefinition)
    single<CheckTransactionInfoUseCase>(definition = CheckTransactionInfoUseCaseDefinition)
    single<GetUserCountryUseCase>(definition = GetUserCountryUseCaseDefinition)
    single<LogoutUseCase>(definition = LogoutUseCaseDefinition)
    single<SelectPaymentCardUseCase>(definition = SelectPaymentCardUseCaseDefinition)
    single<ObserveProfileUseCase>(definition = ObserveProfileUseCaseDefinition)
    single<NewPaymentCardPositionState>(definition = NewPaymentCardPositionStateDefinition)
    single<LotteryWinNotificationEventStateFlow>(definition = LotteryWinNotificationEventStateFlowDefinition)
    single<CouponWinStateFlow>(definition = CouponWinStateFlowDefinition)
    single<TransactionRepository>(definition = TransactionRepositoryDefinition)
    single<CardsRepository>(definition = CardsRepositoryDefinition)
    single<PaymentCardRepository>(definition = PaymentCardRepositoryDefinition)
    single<FeaturesRepository>(definition = FeaturesRepositoryDefinition)
    single<ProfileRepository>(definition = ProfileRepositoryDefinition)
    // Two repositories share the simple name ProfileRepository; the imported one is the core type,
    // so this shellsmart one must be written out in full to get a separate binding.
    single<gr.garrorel.shellsmart.domain.repositories.ProfileRepository>(definition = ShellsmartProfileRepositoryDefinition)
    single<NotificationsRepository>(definition = NotificationsRepositoryDefinition)
    single<SessionRepository>(definition = SessionRepositoryDefinition)
    single<UserPreferencesRepository>(definition = UserPreferencesRepositoryDefinition)
    single<CardsDao>(definition = CardsDaoDefinition)
    single<PaymentCardsDao>(definition = PaymentCardsDaoDefinition)
    single<DeletedMessagesDao>(definition = DeletedMessagesDaoDefinition)
    single<DeletedMessagesDatabase>(definition = DeletedMessagesDatabaseDefinition)
    single<CoralAppDatabase>(definition = CoralAppDatabaseDefinition)
    single<CoralApi>(definition = CoralApiDefinition)
    single<Retrofit>(definition = RetrofitDefinition)
    single<OkHttpClient>(definition = OkHttpClientDefinition)
    single<TokenInterceptor>(definition = TokenInterceptorDefinition)
    single<UserConfigurationInterceptor>(definition = UserConfigurationInterceptorDefinition)
    single<HttpLoggingInterceptor>(definition = HttpLoggingInterceptorDefinition)
    single<ConnectionInterceptor>(definition = ConnectionInterceptorDefinition)
    // Three bindings share the type Connection and are told apart only by these TypeQualifiers.
    // Without them they would clash as one definition. A consumer must ask for the matching
    // qualifier, because an unqualified Connection lookup matches none of them.
    single<Connection>(qualifier = TypeQualifier(Wifi::class), definition = WifiConnectionDefinition)
    single<Connection>(qualifier = TypeQualifier(Mobile::class), definition = MobileConnectionDefinition)
    single<Connection>(qualifier = TypeQualifier(Internet::class), definition = InternetConnectionDefinition)
    single<ApiConverterFactory>(definition = ApiConverterFactoryDefinition)
    single<GsonConverterFactory>(definition = GsonConverterFactoryDefinition)
    single<Gson>(definition = GsonDefinition)
    single<SharedPreferences>(definition = SharedPreferencesDefinition)
    single<ProfileTableMigration>(definition = ProfileTableMigrationDefinition)
    single<DeletedMessagesMigration>(definition = deletedMessagesMigrationDefinition)
    single<CardsMigration>(definition = cardsMigrationDefinition)
    single<UserPreferencesMigration>(definition = userPreferencesMigrationDefinition)
    single<SessionMigration>(definition = sessionMigrationDefinition)
    // The same MigrationSettings instance is passed to both database helpers below, so their
    // migrations share one settings store.
    single<MigrationSettings>(definition = migrationSettingsDefinition)
    single<SalesForceRetrofitHandler>(definition = salesForceRetrofitHandlerDefinition)
    single<NotificationImageRepository>(definition = notificationImageRepositoryDefinition)
    single<SalesForceInAppMessageRepository>(definition = salesForceInAppMessageRepositoryDefinition)
    single<SalesForceInboxRepository>(definition = salesForceInboxRepositoryDefinition)
    single<SalesForceRepository>(definition = salesForceRepositoryDefinition)
    // Unlike the singles, a viewModel definition gives each ViewModel owner its own instance,
    // which is kept for that owner's lifetime.
    viewModel<DynamicTermsViewModel>(definition = dynamicTermsViewModelDefinition)
    single<ConfigurationRepository>(definition = configurationRepositoryDefinition)
    single<FetchTermsUseCase>(definition = FetchTermsUseCaseDefinition)
    single<DynamicTermsRepository>(definition = DynamicTermsRepositoryDefinition)
    single<TermsRepository>(definition = TermsRepositoryDefinition)
    single<GetUserPendingRequiredTermsUseCase>(definition = GetUserPendingRequiredTermsUseCaseDefinition)
    // Built per ViewModel owner, the same as DynamicTermsViewModel above.
    viewModel<UpdatedTermsViewModel>(definition = UpdatedTermsViewModelDefinition)
}

/**
 * Returns the app-wide default preferences file, so every caller of getDefaultSharedPreferences
 * with this context reads and writes the same data.
 */
internal fun provideSharedPreferences(applicationContext: Context): SharedPreferences {
    return PreferenceManager.getDefaultSharedPreferences(applicationContext)
}

/**
 * Opens the deleted-messages database and migrates data into it before anyone receives it; each
 * call builds a new Room instance and repeats the migration, so only a caching caller limits this
 * to once.
 */
internal fun provideMessagesDatabase(
    defaultDispatcher: CoroutineDispatcher,
    applicationContext: Context,
    migrationSettings: MigrationSettings
): DeletedMessagesDatabase {
    // Only the file name and database class are given to the builder; Room opens the existing file
    // under this name if one is present, otherwise it creates it.
    val database = Room.databaseBuilder(
        applicationContext,
        DeletedMessagesDatabase::class.java,
        "coral-messages-db"
    ).build()
    // The migration writes through the DAO of the instance just built, not through the separately
    // registered DeletedMessagesDao.
    DeletedMessagesMigration(defaultDispatcher, database.messagesDao(), migrationSettings).migrate()
    return database
}

/**
 * Same pattern as provideMessagesDatabase, but for the main database. Its migration also needs the
 * user's country, so resolving this pulls in GetUserCountryUseCase and its own dependencies.
 */
internal fun provideCoralAppDatabase(
    defaultDispatcher: CoroutineDispatcher,
    applicationContext: Context,
    userCountryUseCase: GetUserCountryUseCase,
    migrationSettings: MigrationSettings
): CoralAppDatabase {
    val database = Room.databaseBuilder(
        applicationContext,
        CoralAppDatabase::class.java,
        "coral-db"
    ).build()
    // The migration is started before the database is returned, so code that receives the instance
    // never runs ahead of this call.
    CardsMigration(defaultDispatcher, database.cardsDao(), userCountryUseCase, migrationSettings).migrate()
    return database
}

/**
 * Retrofit generates an implementation of the interface whose calls go through the client and
 * converter configured in provideRetrofit.
 */
internal fun provideCoralApi(retrofit: Retrofit): CoralApi {
    return retrofit.create(CoralApi::class.java)
}

internal fun provideRetrofit(
    okHttpClient: OkHttpClient,
    gsonConverterFactory: GsonConverterFactory,
    gson: Gson
): Retrofit {
    // Retrofit requires the base URL to end with a slash, or build throws; relative endpoint paths
    // in CoralApi are resolved under this path.
    return Retrofit.Builder()
        .baseUrl("https://mobile-backend.example/MobileApi/")
        .client(okHttpClient)
        .addConverterFactory(ApiConverterFactory(gsonConverterFactory, gson))
        .build()
}

// The logging interceptor is provided but not attached to the client.
internal fun provideOkHttpClient(
    connectionInterceptor: ConnectionInterceptor,
    httpLoggingInterceptor: HttpLoggingInterceptor,
    tokenInterceptor: TokenInterceptor,
    userConfigurationInterceptor: UserConfigurationInterceptor
): OkHttpClient {
    // OkHttp application interceptors run in the order they are added. A request meets the
    // connection interceptor first, then the token one, then the user configuration one, and the
    // response passes back in reverse.
    return OkHttpClient.Builder()
        .addInterceptor(connectionInterceptor)
        .addInterceptor(tokenInterceptor)
        .addInterceptor(userConfigurationInterceptor)
        .connectTimeout(30L, TimeUnit.SECONDS)
        .readTimeout(30L, TimeUnit.SECONDS)
        .writeTimeout(30L, TimeUnit.SECONDS)
        .build()
}

internal fun provideConnectionInterceptor(@Internet connection: Connection): ConnectionInterceptor {
    return ConnectionInterceptor(connection)
}

/**
 * The interceptor gets the SessionRepository itself rather than a token value, so it can read the
 * session each time a request passes through it.
 */
internal fun provideTokenInterceptor(sessionRepository: SessionRepository): TokenInterceptor {
    return TokenInterceptor(sessionRepository)
}

/**
 * Same pattern as the token interceptor, but with the user preferences repository.
 */
internal fun provideUserConfigurationInterceptor(
    userPreferencesRepository: UserPreferencesRepository
): UserConfigurationInterceptor {
    return UserConfigurationInterceptor(userPreferencesRepository)
}

internal fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
    // BODY is OkHttp's most verbose level and logs request and response lines, headers and full
    // bodies.
    return HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
}

internal fun provideApiConverterFactory(
    gsonConverterFactory: GsonConverterFactory,
    gson: Gson
): ApiConverterFactory {
    // Builds the registered ApiConverterFactory from the shared GsonConverterFactory and Gson
    // singles.
    return ApiConverterFactory(gsonConverterFactory, gson)
}

internal fun provideGsonConverterFactory(gson: Gson): GsonConverterFactory {
    // The converter uses this Gson instance to serialize request bodies and to parse response
    // bodies.
    return GsonConverterFactory.create(gson)
}

internal fun provideGson(): Gson {
    // newBuilder starts from the default Gson settings. Pretty printing makes serialized JSON
    // indented over several lines, and this applies to request bodies written through the Gson
    // converter, because it shares this instance.
    return Gson().newBuilder().setPrettyPrinting().create()
}
