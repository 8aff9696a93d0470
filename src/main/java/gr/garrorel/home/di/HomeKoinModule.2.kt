package gr.garrorel.home.di

import android.content.Context
import android.location.Geocoder
import com.google.android.gms.location.FusedLocationProviderClient
import gr.garrorel.core.framework.interceptors.ConnectionInterceptor
import gr.garrorel.core.framework.locale.LocaleResolver
import gr.garrorel.home.data.remote.CoralApi
import gr.garrorel.home.data.remote.DirectionsApi
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val homeKoinModule = module {

    viewModel(definition = HomeViewModelDefinition)

    // Qualifier names keep this client and Retrofit apart from the unqualified Retrofit that
    // CoralApi resolves below; dropping them would clash by type.
    val directionsOkHttpClientName = "DirectionsOkHttpClientName"
    val directionsRetrofitName = "DirectionsRetrofitName"

    single(named(directionsOkHttpClientName)) {
        provideDirectionsOkHttpCient(
            connectionInterceptor = get(),
            httpLoggingInterceptor = get()
        )
    }
    single(named(directionsRetrofitName)) {
        provideDirectionsRetrofit(
            okHttpClient = get(named(directionsOkHttpClientName)),
            gsonConverterFactory = get()
        )
    }
    single<DirectionsApi> { provideDirectionsApi(retrofit = get(named(directionsRetrofitName))) }
    single<Geocoder> {
        provideGeocoder(
            applicationContext = get(),
            localeResolver = get()
        )
    }

    single<FusedLocationProviderClient> {
        provideFusedLocationProviderClient(
            applicationContext = get()
        )
    }

    // Uses the unqualified Retrofit, not the directions one, so CoralApi keeps its own base URL
    // and client.
    single<CoralApi> {
        provideCoralApi(
            retrofit = get()
        )
    }

    single(definition = CardUpgradeStateFlowDefinition)
    single(definition = UpdateCategoriesLabelVisibilityUseCaseDefinition)
    single(definition = CheckPendingTransactionUseCaseDefinition)
    single(definition = GetRouteUseCaseDefinition)
    single(definition = UpgradeCardCaseDefinition)
    single(definition = ObserveToRouteAddressesUseCaseDefinition)
    single(definition = ObserveFromRouteAddressesUseCaseDefinition)
}

private fun provideFusedLocationProviderClient(applicationContext: Context): FusedLocationProviderClient =
    FusedLocationProviderClient(applicationContext)

private fun provideCoralApi(retrofit: Retrofit): CoralApi =
    retrofit.create(CoralApi::class.java)

private fun provideDirectionsApi(retrofit: Retrofit): DirectionsApi =
    retrofit.create(DirectionsApi::class.java)

/**
 * Retrofit rejects a base URL without a trailing slash; relative endpoint paths resolve under
 * directions/.
 */
private fun provideDirectionsRetrofit(
    okHttpClient: OkHttpClient,
    gsonConverterFactory: GsonConverterFactory
): Retrofit =
    Retrofit.Builder()
        .baseUrl("https://maps.googleapis.com/maps/api/directions/")
        .client(okHttpClient)
        .addConverterFactory(gsonConverterFactory)
        .build()

// The logging interceptor is accepted but not attached to the client.
private fun provideDirectionsOkHttpCient(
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
 * As a single, the Geocoder keeps the locale read here; later locale changes do not reach it.
 */
private fun provideGeocoder(applicationContext: Context, localeResolver: LocaleResolver): Geocoder =
    runBlocking {
        Geocoder(applicationContext, localeResolver.invoke())
    }
