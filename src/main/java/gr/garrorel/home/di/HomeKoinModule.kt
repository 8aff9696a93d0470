package gr.garrorel.home.di

import android.location.Geocoder
import com.google.android.gms.location.FusedLocationProviderClient
import gr.garrorel.home.data.local.UserLocationDataSource
import gr.garrorel.home.data.model.response.feedback.FeedbackTransactionsDetailsRepository
import gr.garrorel.home.data.model.response.feedback.FeedbackTransactionsRepository
import gr.garrorel.home.data.remote.CoralApi
import gr.garrorel.home.data.remote.DirectionsApi
import gr.garrorel.home.domain.behavior.CardUpgradeStateFlow
import gr.garrorel.home.domain.repositories.AuthenticationRepository
import gr.garrorel.home.domain.repositories.CardRepository
import gr.garrorel.home.domain.repositories.EntitiesRepository
import gr.garrorel.home.domain.repositories.InboxRepository
import gr.garrorel.home.domain.repositories.LocationRepository
import gr.garrorel.home.domain.repositories.OffersRepository
import gr.garrorel.home.domain.repositories.ProfileRepository
import gr.garrorel.home.domain.repositories.StationsRepository
import gr.garrorel.home.domain.repositories.TransactionRepository
import gr.garrorel.home.domain.repositories.UserPreferencesRepository
import gr.garrorel.home.domain.usecases.CheckPendingTransactionUseCase
import gr.garrorel.home.domain.usecases.FeedbackTransactionDetailsUseCase
import gr.garrorel.home.domain.usecases.GetBannerUseCase
import gr.garrorel.home.domain.usecases.GetMenuItemsUseCase
import gr.garrorel.home.domain.usecases.GetOfferUseCase
import gr.garrorel.home.domain.usecases.GetOffersUseCase
import gr.garrorel.home.domain.usecases.GetRouteUseCase
import gr.garrorel.home.domain.usecases.GetStationDetailsUseCase
import gr.garrorel.home.domain.usecases.GetStationsUseCase
import gr.garrorel.home.domain.usecases.ObserveCategoriesUseCase
import gr.garrorel.home.domain.usecases.ObserveFromRouteAddressesUseCase
import gr.garrorel.home.domain.usecases.ObservePaymentCardsUseCase
import gr.garrorel.home.domain.usecases.ObserveProfileSyncUseCase
import gr.garrorel.home.domain.usecases.ObserveToRouteAddressesUseCase
import gr.garrorel.home.domain.usecases.ObserveUserLocationUseCase
import gr.garrorel.home.domain.usecases.RemovePaymentCardUseCase
import gr.garrorel.home.domain.usecases.UpdateCategoriesLabelVisibilityUseCase
import gr.garrorel.home.domain.usecases.UpdateTermsUseCase
import gr.garrorel.home.domain.usecases.UpgradeCardCase
import gr.garrorel.home.presentation.HomeViewModel
import gr.garrorel.home.presentation.cards.payment.PaymentCardsViewModel
import gr.garrorel.home.presentation.eshop.DefaultValuesMapper
import gr.garrorel.home.presentation.eshop.EshopViewModel
import gr.garrorel.home.presentation.feedback.FeedbackViewModel
import gr.garrorel.home.presentation.feedback.details.FeedbackTransactionDetailsViewModel
import gr.garrorel.home.presentation.tabs.offers.OffersViewModel
import gr.garrorel.home.presentation.tabs.offers.details.OfferDetailsMapper
import gr.garrorel.home.presentation.tabs.stations.StationsViewModel
import gr.garrorel.home.presentation.tabs.stations.destination.DestinationRouteViewModel
import gr.garrorel.home.presentation.tabs.stations.details.StationDetailsViewModel
import gr.garrorel.shellsmart.data.model.response.FeedbackTransactionsWebviewRepository
import okhttp3.OkHttpClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Koin Module for the DI graph
 */
val homeKoinModule = module {
    //region ViewModel
    viewModel(qualifier = null) { params ->
        HomeViewModel(
            getUserLocationUseCase = get(),
            getAddressesUseCase = get(),
            getSortedStationsUseCase = get(),
            getRouteUseCase = get(),
            checkPendingTransactionUseCase = get(),
            updateCategoriesLabelVisibilityUseCase = get(),
            getMenuItemsUseCase = get(),
            observeCategoriesUseCase = get(),
            errorsFromApiCalls = params.get(),
            reducer = get(),
            getBannerUseCase = get(),
            updateTermsUseCase = get(),
            preferencesRepository = get(),
            sharedPreferencesUtil = get(),
            profileRepository = get(),
        )
    }

    // Each viewModel binding is scoped to its owner and survives configuration changes, while the
    // use cases it receives are app-wide singles.
    viewModel {
        EshopViewModel(
            getMenuItemsUseCase = get(),
            mapper = get(),
        )
    }

    viewModel {
        OffersViewModel(
            getOffersUseCase = get(),
            getOfferUseCase = get(),
            applicationModels = get(),
            offerDetailsMapper = get(),
            reducer = get(),
        )
    }

    // The Boolean and the nullable callback are passed by the caller at resolution time and
    // destructured by position, so parametersOf must supply them in this order, Boolean first.
    viewModel { (isPermissionGranted: Boolean, onTabChanged: ((Boolean) -> Unit)?) ->
        StationsViewModel(
            makeErrorHandler = get(),
            getRouteUseCase = get(),
            getSortedStationsUseCase = get(),
            isPermissionGranted = isPermissionGranted,
            reducer = get(),
            onTabChanged = onTabChanged,
            observeFromRouteAddressesUseCase = get(),
            observeToRouteAddressesUseCase = get(),
            observeUserLocationUseCase = get(),
            updateCategoriesLabelVisibilityUseCase = get(),
            getBannerUseCase = get(),
        )
    }

    // These arguments are also resolved by parameter type, not by name, so two parameters of the
    // same type receive the same binding.
    viewModel {
        PaymentCardsViewModel(
            get(),
            get(),
            get(),
            get(),
        )
    }

    viewModel {
        StationDetailsViewModel(
            sortedStationsUseCase = get(),
            routeUseCase = get(),
            applicationModels = get(),
            stationDetailsUseCase = get(),
            addressesRepository = get(),
            locationRepository = get(),
            processors = get(),
            reducers = get(),
        )
    }

    viewModel {
        DestinationRouteViewModel(
            placesRepository = get(),
        )
    }

    single { DefaultValuesMapper(placesRepository = get()) }

    single { OfferDetailsMapper(offersRepository = get()) }

    // This must stay a single: UpgradeCardCase writes upgrade state into it, and every reader has
    // to observe that same instance.
    single { CardUpgradeStateFlow() }

    single { UpdateCategoriesLabelVisibilityUseCase(preferencesRepository = get()) }

    // Each bare get() is resolved from the parameter type at that position. Reordering the
    // constructor parameters is fine as long as every type stays bound in the graph.
    single { CheckPendingTransactionUseCase(get(), get(), get(), get(), get(), get(), get()) }

    single {
        GetRouteUseCase(
            stationsRepository = get(),
            userPreferencesRepository = get(),
        )
    }

    single {
        UpgradeCardCase(
            transactionRepository = get(),
            preferencesRepository = get(),
            authenticationRepository = get(),
            upgradeStateHolder = get(),
        )
    }

    single { ObserveToRouteAddressesUseCase(get()) }

    single { ObserveFromRouteAddressesUseCase(get()) }

    single { GetStationDetailsUseCase(get(), get()) }

    single { RemovePaymentCardUseCase(addressesRepository = get()) }

    single { ObservePaymentCardsUseCase(addressesRepository = get()) }

    single { GetStationsUseCase(stationsRepository = get()) }

    single { ObserveUserLocationUseCase(locationRepository = get()) }

    single { GetOfferUseCase(offersRepository = get()) }

    single { GetOffersUseCase(offersRepository = get()) }

    single { UpdateTermsUseCase(coralApi = get(), preferencesRepository = get()) }

    single { ObserveProfileSyncUseCase(coralApi = get(), preferencesRepository = get()) }

    single { GetBannerUseCase(offersRepository = get()) }

    single { GetMenuItemsUseCase(eShopRepository = get()) }

    single { ObserveCategoriesUseCase(eShopRepository = get()) }

    single {
        TransactionRepository(coralApi = get(), directionsApi = get(), geocoder = get())
    }

    // Koin singles are created lazily on first request, so TransactionRepository is built here if
    // nothing has asked for it yet.
    single {
        StationsRepository(
            coralApi = get(),
            preferencesRepository = get(),
            transactionRepository = get(),
        )
    }
    // factory, unlike the surrounding singles, builds a new LocationRepository on every injection,
    // so instances share no state of their own. Only the injected Geocoder, data source and
    // preferences are shared.
    factory {
        LocationRepository(
            locationDataSource = get(),
            geocoder = get(),
            preferencesRepository = get(),
        )
    }
    single {
        AuthenticationRepository(
            coralApi = get(),
            profileRepository = get(),
            eShopRepository = get(),
            preferencesRepository = get(),
            paymentCardsRepository = get(),
            plateNumberRepository = get(),
        )
    }
    single {
        OffersRepository(
            coralApi = get(),
        )
    }
    single {
        CardRepository(coralApi = get())
    }
    single { EntitiesRepository(get(), get()) }

    single { UserPreferencesRepository(context = get(), coral = get()) }

    single {
        ProfileRepository(
            coralApi = get(),
            userPreferencesRepository = get(),
        )
    }

    single {
        InboxRepository(
            coralApi = get(),
            eShopRepository = get(),
        )
    }

    // As a single, every consumer shares one data source and one FusedLocationProviderClient
    // underneath it.
    single { UserLocationDataSource(locationClient = get()) }
    // This needs a Context bound in the graph, normally through androidContext at startup; without
    // it resolution fails on first use, not at startup.
    single { FusedLocationProviderClient(get()) }
    // A single Geocoder is shared by TransactionRepository and every LocationRepository instance.
    single { Geocoder(get()) }
    //endregion

    //region Network
    single<CoralApi> { CoralApiFactory.makeCoralApi(authenticatedOkHttpClient = get()) }
    single<DirectionsApi> { CoralApiFactory.makeDirectionsApi(directionsClient = get()) }
    // This Retrofit is qualified like its client so it doesn't clash with any other Retrofit
    // binding. Retrofit rejects a base URL whose path does not end in '/'.
    single<Retrofit>(TypeQualifier(DirectionsClient::class)) {
        CoralApiFactory.makeRetrofit(
            baseUrl = BuildConfig.GOOGLE_DIRECTIONS_ENDPOINT,
            directionsClient = get(),
        )
    }
    // The TypeQualifier keeps this client apart from the unqualified authenticated OkHttpClient
    // used for CoralApi. Resolving it needs the same qualifier, or Koin returns the other binding
    // or fails.
    single<OkHttpClient>(TypeQualifier(DirectionsClient::class)) {
        CoralApiFactory.makeDirectionsClient(context = get())
    }
    //endregion

    //region Feedback
    viewModel { FeedbackViewModel(get(), get()) }

    viewModel { FeedbackTransactionDetailsViewModel(get(), get(), get()) }

    single { FeedbackTransactionsRepository(get(), get()) }
    single { FeedbackTransactionsDetailsRepository(get()) }

    single { FeedbackTransactionDetailsUseCase(get(), get()) }

    single { FeedbackTransactionsWebviewRepository(get(), get()) }
    //endregion
}
