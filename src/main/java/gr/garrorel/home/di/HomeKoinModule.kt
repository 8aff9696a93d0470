/*
 * Builds the home feature's Koin graph and the provider functions used to construct its platform
 * and network objects. View models are bound with Koin's viewModel DSL, repositories, use cases
 * and mappers are mostly singletons, and the Directions client stack is wired through a type
 * qualifier. A request to DirectionsApi passes from the Retrofit proxy through the qualified
 * OkHttpClient, whose connection interceptor runs before each call. Koin resolves definitions
 * lazily, so the order of registrations inside the module does not matter.
 */
package gr.garrorel.home.di

import android.content.Context
import android.location.Geocoder
import com.google.android.gms.location.FusedLocationProviderClient
import gr.garrorel.core.framework.interceptors.ConnectionInterceptor
import gr.garrorel.core.framework.locale.LocaleResolver
import gr.garrorel.home.data.remote.CoralApi
import gr.garrorel.home.data.remote.DirectionsApi
import gr.garrorel.home.presentation.feedback.webview.FeedbackTransactionWebviewViewModel
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Koin Module for the DI graph
 */
val homeKoinModule = module {
    //region ViewModel
    viewModel(definition = HomeViewModelDefinition)
    // viewModel bindings are kept per ViewModelStoreOwner and cleared with it, so these instances
    // do not outlive their screen, unlike the singles registered below.
    viewModel(definition = EshopViewModelDefinition)
    viewModel(definition = OffersViewModelDefinition)
    viewModel(definition = StationsViewModelDefinition)
    viewModel(definition = PaymentCardsViewModelDefinition)
    viewModel(definition = StationDetailsViewModelDefinition)
    viewModel(definition = DestinationRouteViewModelDefinition)
    //endregion

    //region Network
    // The DirectionsClient qualifier keeps this client and Retrofit apart from the unqualified
    // Retrofit that CoralApi resolves below; dropping it would clash by type.
    single(TypeQualifier(DirectionsClient::class), definition = DirectionsOkHttpClientDefinition)
    single(TypeQualifier(DirectionsClient::class), definition = DirectionsRetrofitDefinition)
    single(definition = DirectionsApiDefinition)
    single(definition = CoralApiDefinition)
    single(definition = GeocoderDefinition)
    single(definition = FusedLocationProviderClientDefinition)
    //endregion

    //region Domain and data
    single(definition = CardUpgradeStateFlowDefinition)
    single(definition = UpdateCategoriesLabelVisibilityUseCaseDefinition)
    single(definition = CheckPendingTransactionUseCaseDefinition)
    single(definition = GetRouteUseCaseDefinition)
    single(definition = UpgradeCardCaseDefinition)
    single(definition = ObserveToRouteAddressesUseCaseDefinition)
    single(definition = ObserveFromRouteAddressesUseCaseDefinition)
    single(definition = GetStationDetailsUseCaseDefinition)
    single(definition = RemovePaymentCardUseCaseDefinition)
    single(definition = ObservePaymentCardsUseCaseDefinition)
    single(definition = GetStationsUseCaseDefinition)
    single(definition = ObserveUserLocationUseCaseDefinition)
    single(definition = GetOfferUseCaseDefinition)
    single(definition = GetOffersUseCaseDefinition)
    single(definition = UpdateTermsUseCaseDefinition)
    single(definition = ObserveProfileSyncUseCaseDefinition)
    single(definition = GetBannerUseCaseDefinition)
    single(definition = GetMenuItemsUseCaseDefinition)
    single(definition = ObserveCategoriesUseCaseDefinition)
    single(definition = DefaultValuesMapperDefinition)
    single(definition = OfferDetailsMapperDefinition)
    single(definition = TransactionRepositoryDefinition)
    single(definition = StationsRepositoryDefinition)
    // factory builds a new LocationRepository on every injection, so the from and to address
    // searches keep their own address lists.
    factory(definition = LocationRepositoryDefinition)
    single(definition = AuthenticationRepositoryDefinition)
    single(definition = OffersRepositoryDefinition)
    single(definition = CardRepositoryDefinition)
    single(definition = EntitiesRepositoryDefinition)
    single(definition = UserPreferencesRepositoryDefinition)
    single(definition = ProfileRepositoryDefinition)
    single(definition = InboxRepositoryDefinition)
    single(definition = UserLocationDataSourceDefinition)
    //endregion

    //region Feedback
    viewModel(definition = FeedbackViewModelDefinition)
    viewModel(definition = FeedbackTransactionDetailsViewModelDefinition)
    // Built with an inline lambda instead of a named definition; get() resolves
    // transactionDetailsUseCase by its parameter type when the view model is first requested, so
    // declaring the matching single a few lines later is fine.
    viewModel { FeedbackTransactionWebviewViewModel(transactionDetailsUseCase = get()) }
    single(definition = FeedbackTransactionsRepositoryDefinition)
    single(definition = FeedbackTransactionsDetailsRepositoryDefinition)
    single(definition = FeedbackTransactionDetailsUseCaseDefinition)
    single(definition = FeedbackTransactionsWebviewRepositoryDefinition)
    //endregion
}

/**
 * Each call constructs a new client from the given context; only the enclosing Koin scope decides
 * whether it is shared.
 */
internal fun provideFusedLocationProviderClient(applicationContext: Context): FusedLocationProviderClient =
    FusedLocationProviderClient(applicationContext)

/**
 * Retrofit builds a runtime proxy for CoralApi's annotated methods, so requests use whatever base
 * URL, client and converters the passed Retrofit already carries.
 */
internal fun provideCoralApi(retrofit: Retrofit): CoralApi =
    retrofit.create(CoralApi::class.java)

/**
 * This needs the Directions Retrofit, not the unqualified one, so that its relative paths resolve
 * under the Directions base URL.
 */
internal fun provideDirectionsApi(retrofit: Retrofit): DirectionsApi =
    retrofit.create(DirectionsApi::class.java)

/**
 * The base URL ends in a slash, which Retrofit requires; a relative endpoint such as "json" then
 * resolves to .../api/directions/json, and the Gson converter turns responses into DirectionsApi's
 * return types.
 */
internal fun provideDirectionsRetrofit(
    okHttpClient: OkHttpClient,
    gsonConverterFactory: GsonConverterFactory
): Retrofit =
    Retrofit.Builder()
        .baseUrl("https://maps.googleapis.com/maps/api/directions/")
        .client(okHttpClient)
        .addConverterFactory(gsonConverterFactory)
        .build()

// The logging interceptor is accepted but not attached to the client.
internal fun provideDirectionsOkHttpClient(
    connectionInterceptor: ConnectionInterceptor,
    httpLoggingInterceptor: HttpLoggingInterceptor
): OkHttpClient =
    OkHttpClient.Builder()
        .addInterceptor(connectionInterceptor)
        .connectTimeout(30L, TimeUnit.SECONDS)
        .readTimeout(30L, TimeUnit.SECONDS)
        .writeTimeout(30L, TimeUnit.SECONDS)
        .build()

/**
 * runBlocking holds the resolving thread until the block returns, which lets invoke() be called
 * even if it suspends.
 */
internal fun provideGeocoder(applicationContext: Context, localeResolver: LocaleResolver): Geocoder =
    runBlocking {
        // Geocoder keeps the locale it was built with, so a later change returned by the resolver
        // does not reach an instance that already exists.
        Geocoder(applicationContext, localeResolver.invoke())
    }
