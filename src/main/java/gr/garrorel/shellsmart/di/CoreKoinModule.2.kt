package gr.garrorel.shellsmart.di

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

import androidx.room.Room

import com.google.gson.Gson

import gr.garrorel.common.dispatchers.DefaultDispatcher
import gr.garrorel.core.data.local.CoralAppDatabase
import gr.garrorel.core.data.local.cards.migrations.CardsMigration
import gr.garrorel.core.data.local.deleted_messages.DeletedMessagesDatabase
import gr.garrorel.core.data.local.deleted_messages.migrations.DeletedMessagesMigration
import gr.garrorel.core.data.remote.CoralApi
import gr.garrorel.core.domain.UpgradeCardFlow
import gr.garrorel.core.domain.entities.coupon_win.CouponWinStateFlow
import gr.garrorel.core.domain.repositories.CardsRepository
import gr.garrorel.core.domain.repositories.PaymentCardRepository
import gr.garrorel.core.domain.repositories.SessionRepository
import gr.garrorel.core.domain.repositories.TransactionRepository
import gr.garrorel.core.domain.repositories.UserPreferencesRepository
import gr.garrorel.core.domain.usecases.GetUserCountryUseCase
import gr.garrorel.core.domain.usecases.LogoutUseCase
import gr.garrorel.core.domain.usecases.ObserveProfileUseCase
import gr.garrorel.core.domain.usecases.SelectPaymentCardUseCase
import gr.garrorel.core.framework.connection.Connection
import gr.garrorel.core.framework.connection.Internet
import gr.garrorel.core.framework.converter.ApiConverterFactory
import gr.garrorel.core.framework.interceptors.ConnectionInterceptor
import gr.garrorel.core.framework.interceptors.TokenInterceptor
import gr.garrorel.core.framework.interceptors.UserConfigurationInterceptor
import gr.garrorel.core.framework.migration.migration_settings.MigrationSettings
import gr.garrorel.core.presentation.NewPaymentCardPositionState
import gr.garrorel.shellsmart.domain.LotteryWinNotificationEventStateFlow

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineDispatcher

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.module

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Every entry is a single, so Koin builds each object once, on first request, and hands that same
 * instance to every consumer. Types requested with get() but not declared here, such as Context,
 * the dispatchers and the DAOs, must come from another module loaded into the same Koin
 * application.
 */
val coreKoinModule: Module =
    module {

        // Shared state, use cases and repositories
        single<UpgradeCardFlow>(definition = UpgradeCardFlowDefinition)

        // LogoutUseCase receives the same UpgradeCardFlow, CardsRepository and
        // PaymentCardRepository singles registered here, not separate copies.
        single<LogoutUseCase>(definition = LogoutUseCaseDefinition)

        single<SelectPaymentCardUseCase>(definition = SelectPaymentCardUseCaseDefinition)

        single<ObserveProfileUseCase>(definition = ObserveProfileUseCaseDefinition)

        single<NewPaymentCardPositionState>(definition = NewPaymentCardPositionStateDefinition)

        // Held as singles so emitters and collectors of these flows share one instance; a factory
        // would give each consumer its own unconnected flow.
        single<LotteryWinNotificationEventStateFlow>(definition = LotteryWinNotificationEventStateFlowDefinition)

        single<CouponWinStateFlow>(definition = CouponWinStateFlowDefinition)

        single<TransactionRepository>(definition = TransactionRepositoryDefinition)

        single<CardsRepository>(definition = CardsRepositoryDefinition)

        single<PaymentCardRepository>(definition = PaymentCardRepositoryDefinition)

        // Json serializer
        single<Gson> {
            provideGson()
        }

        // Retrofit Factories
        single<GsonConverterFactory> {
            // Built from the shared Gson single, so every converter uses one Gson configuration.
            provideGsonConverterFactory(gson = get())
        }

        single<ApiConverterFactory> {
            provideApiConverterFactory(
                gsonConverterFactory = get(),
                gson = get()
            )
        }

        // OkHttp Interceptors
        single<HttpLoggingInterceptor> {
            provideHttpLoggingInterceptor()
        }

        single<UserConfigurationInterceptor> {
            provideUserConfigurationInterceptor(
                userPreferencesRepository = get()
            )
        }

        single<TokenInterceptor> {
            provideTokenInterceptor(
                sessionRepository = get()
            )
        }

        single<ConnectionInterceptor> {
            // The Internet type qualifier selects one specific Connection definition; a plain
            // get<Connection>() would not match a qualified registration.
            provideConnectionInterceptor(
                connection = get<Connection>(
                    qualifier = TypeQualifier(Internet::class),
                )
            )
        }

        // OkHttpClient
        single<OkHttpClient> {
            provideOkHttpCient(
                connectionInterceptor = get(),
                httpLoggingInterceptor = get(),
                tokenInterceptor = get(),
                userConfigurationInterceptor = get()
            )
        }

        // Retrofit
        single<Retrofit> {
            provideRetrofit(
                okHttpClient = get(),
                gsonConverterFactory = get(),
                gson = get()
            )
        }

        // Api
        single<CoralApi> {
            provideCoralApi(retrofit = get())
        }

        // Databases
        single<CoralAppDatabase> {
            // Both databases take the dispatcher registered under the DefaultDispatcher qualifier
            // and pass it to their migration.
            provideCoralAppDatabase(
                defaultDispatcher = get<CoroutineDispatcher>(
                    qualifier = TypeQualifier(DefaultDispatcher::class)
                ),
                applicationContext = get<Context>(),
                userCountryUseCase = get(),
                migrationSettings = get()
            )
        }

        single<DeletedMessagesDatabase> {
            provideMessagesDatabase(
                defaultDispatcher = get<CoroutineDispatcher>(
                    qualifier = TypeQualifier(DefaultDispatcher::class)
                ),
                applicationContext = get<Context>(),
                migrationSettings = get()
            )
        }

        // SharedPreferences
        single<SharedPreferences> {
            provideSharedPreferences(
                applicationContext = get<Context>()
            )
        }
    }

/**
 * Returns the app's default preferences file, so values written here are visible to any code that
 * also opens the default preferences.
 */
private fun provideSharedPreferences(applicationContext: Context): SharedPreferences {
    return PreferenceManager.getDefaultSharedPreferences(applicationContext)
}

private fun provideMessagesDatabase(
    defaultDispatcher: CoroutineDispatcher,
    applicationContext: Context,
    migrationSettings: MigrationSettings
): DeletedMessagesDatabase {
    // The name is the on-disk file name; renaming it makes Room start from an empty database.
    val database = Room.databaseBuilder(
        applicationContext,
        DeletedMessagesDatabase::class.java,
        "coral-messages-db"
    ).build()
    // Runs once per process because the definition is a single, and before the database reaches
    // any consumer.
    DeletedMessagesMigration(defaultDispatcher, database.messagesDao(), migrationSettings).migrate()
    return database
}

private fun provideCoralAppDatabase(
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
    // Same order as the messages database: the cards migration is invoked before the instance is
    // returned to Koin.
    CardsMigration(defaultDispatcher, database.cardsDao(), userCountryUseCase, migrationSettings).migrate()
    return database
}

private fun provideCoralApi(retrofit: Retrofit): CoralApi {
    return retrofit.create(CoralApi::class.java)
}

private fun provideRetrofit(
    okHttpClient: OkHttpClient,
    gsonConverterFactory: GsonConverterFactory,
    gson: Gson
): Retrofit {
    // Retrofit requires the base URL to end with a slash; CoralApi endpoint paths resolve relative
    // to it.
    return Retrofit.Builder()
        .baseUrl("https://mobile-backend.example/MobileApi/")
        .client(okHttpClient)
        .addConverterFactory(ApiConverterFactory(gsonConverterFactory, gson))
        .build()
}

// The logging interceptor is provided but not attached to the client.
private fun provideOkHttpCient(
    connectionInterceptor: ConnectionInterceptor,
    httpLoggingInterceptor: HttpLoggingInterceptor,
    tokenInterceptor: TokenInterceptor,
    userConfigurationInterceptor: UserConfigurationInterceptor
): OkHttpClient {
    // OkHttp runs application interceptors in the order added: connection, then token, then user
    // configuration. Connect, read and write each time out after 30 seconds.
    return OkHttpClient.Builder()
        .addInterceptor(connectionInterceptor)
        .addInterceptor(tokenInterceptor)
        .addInterceptor(userConfigurationInterceptor)
        .connectTimeout(30L, TimeUnit.SECONDS)
        .readTimeout(30L, TimeUnit.SECONDS)
        .writeTimeout(30L, TimeUnit.SECONDS)
        .build()
}

private fun provideConnectionInterceptor(@Internet connection: Connection): ConnectionInterceptor {
    return ConnectionInterceptor(connection)
}

private fun provideTokenInterceptor(sessionRepository: SessionRepository): TokenInterceptor {
    return TokenInterceptor(sessionRepository)
}

private fun provideUserConfigurationInterceptor(
    userPreferencesRepository: UserPreferencesRepository
): UserConfigurationInterceptor {
    return UserConfigurationInterceptor(userPreferencesRepository)
}

private fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
    // BODY level logs request and response lines, headers and full bodies.
    return HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
}

private fun provideApiConverterFactory(
    gsonConverterFactory: GsonConverterFactory,
    gson: Gson
): ApiConverterFactory {
    return ApiConverterFactory(gsonConverterFactory, gson)
}

private fun provideGsonConverterFactory(gson: Gson): GsonConverterFactory {
    return GsonConverterFactory.create(gson)
}

private fun provideGson(): Gson {
    // Pretty printing only adds whitespace to serialized JSON; parsing is unaffected.
    return Gson().newBuilder().setPrettyPrinting().create()
}
