/*
 * Koin module that wires the card-validation screen to its use cases, repositories and remote API.
 * ValidationViewModel is built per view model scope, and every other definition here is a
 * singleton. Data runs from Retrofit to CoralApi, then into ValidationRepositoryImpl, then into
 * the validate use cases, and finally into the view model. MsisdnState, ProfileUpdateStateFlow and
 * GalaxyCardTypeStateFlow are singletons, so the view model and ValidationRepositoryImpl hold the
 * same instances and share their state. Koin resolves definitions lazily, so their order here does
 * not matter. Retrofit, CardsDao, SessionRepository, ProfileValidator, the core repositories, both
 * dispatchers, EventLogger and GetUserCountryUseCase must come from other loaded modules.
 */
package gr.garrorel.card_connection.di

import gr.garrorel.card_connection.data.LoyaltyCardRepositoryImpl
import gr.garrorel.card_connection.data.ProfileRepositoryImpl
import gr.garrorel.card_connection.data.UserPreferencesRepositoryImpl
import gr.garrorel.card_connection.data.ValidationRepositoryImpl
import gr.garrorel.card_connection.data.remote.CoralApi
import gr.garrorel.card_connection.domain.InputValidator
import gr.garrorel.card_connection.domain.MsisdnState
import gr.garrorel.card_connection.domain.entities.GalaxyCardTypeStateFlow
import gr.garrorel.card_connection.domain.entities.ProfileUpdateStateFlow
import gr.garrorel.card_connection.domain.repositories.LoyaltyCardRepository
import gr.garrorel.card_connection.domain.repositories.ProfileRepository
import gr.garrorel.card_connection.domain.repositories.UserPreferencesRepository
import gr.garrorel.card_connection.domain.repositories.ValidationRepository
import gr.garrorel.card_connection.domain.usecases.GetCardUseCase
import gr.garrorel.card_connection.domain.usecases.GetCardUseCaseImpl
import gr.garrorel.card_connection.domain.usecases.SkipRegistrationUseCase
import gr.garrorel.card_connection.domain.usecases.SkipRegistrationUseCaseImpl
import gr.garrorel.card_connection.domain.usecases.ValidateUseCase
import gr.garrorel.card_connection.domain.usecases.ValidateUseCaseImpl
import gr.garrorel.card_connection.domain.usecases.VirtualValidateUseCase
import gr.garrorel.card_connection.domain.usecases.VirtualValidateUseCaseImpl
import gr.garrorel.card_connection.presentation.ValidationViewModel
import gr.garrorel.card_connection.presentation.create_card.VirtualValidationBuilder
import gr.garrorel.common.dispatchers.DefaultDispatcher
import gr.garrorel.common.dispatchers.IODispatcher
import gr.garrorel.core.data.local.cards.dao.CardsDao
import gr.garrorel.core.domain.ProfileValidator
import gr.garrorel.core.domain.repositories.SessionRepository
import gr.garrorel.core.domain.usecases.GetUserCountryUseCase
import gr.garrorel.shellsmart.domain.EventLogger
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.module
import retrofit2.Retrofit

val welcomeKoinModule = module {
    // The arguments are positional, so their order must match ValidationViewModel's constructor.
    // The DefaultDispatcher type qualifier picks that dispatcher rather than the IODispatcher one
    // the repositories use, and an unqualified get would match neither.
    viewModel {
        ValidationViewModel(
            get<CoroutineDispatcher>(qualifier = TypeQualifier(DefaultDispatcher::class)),
            get<ValidateUseCase>(),
            get<VirtualValidateUseCase>(),
            get<GetCardUseCase>(),
            get<SkipRegistrationUseCase>(),
            get<GetUserCountryUseCase>(),
            get<MsisdnState>(),
            get<ProfileUpdateStateFlow>(),
            get<GalaxyCardTypeStateFlow>(),
            get<EventLogger>()
        )
    }
    // Every injector receives this one builder instance, so anything it accumulates is shared
    // among them.
    single<VirtualValidationBuilder.PersonalDetailsBuilder> {
        VirtualValidationBuilder.PersonalDetailsBuilder()
    }
    // A single instance lets the view model and any other injector read and write the same state.
    single<MsisdnState> { MsisdnState() }
    single<SkipRegistrationUseCase> {
        SkipRegistrationUseCaseImpl(
            profileRepository = get<ProfileRepository>()
        )
    }
    single<GetCardUseCase> {
        GetCardUseCaseImpl(
            loyaltyCardRepository = get<LoyaltyCardRepository>()
        )
    }
    single<ValidateUseCase> {
        ValidateUseCaseImpl(
            validationRepository = get<ValidationRepository>(),
            userPreferencesRepository = get<UserPreferencesRepository>(),
            inputValidator = get<InputValidator>()
        )
    }
    single<VirtualValidateUseCase> {
        VirtualValidateUseCaseImpl(
            validationRepository = get<ValidationRepository>(),
            userPreferencesRepository = get<UserPreferencesRepository>(),
            inputValidator = get<InputValidator>()
        )
    }
    single<InputValidator> {
        InputValidator(profileValidator = get<ProfileValidator>())
    }
    // These are singletons so that the instance ValidationRepositoryImpl receives is the one
    // handed to ValidationViewModel.
    single<ProfileUpdateStateFlow> { ProfileUpdateStateFlow() }
    single<GalaxyCardTypeStateFlow> { GalaxyCardTypeStateFlow() }
    // The bound type is this module's ProfileRepository, while the wrapped dependency is the core
    // module's interface of the same simple name. It is fully qualified so the two resolve as
    // distinct Koin keys.
    single<ProfileRepository> {
        ProfileRepositoryImpl(
            ioDispatcher = get<CoroutineDispatcher>(qualifier = TypeQualifier(IODispatcher::class)),
            profileRepository = get<gr.garrorel.core.domain.repositories.ProfileRepository>()
        )
    }
    single<UserPreferencesRepository> {
        UserPreferencesRepositoryImpl(
            ioDispatcher = get<CoroutineDispatcher>(qualifier = TypeQualifier(IODispatcher::class)),
            userPreferencesRepository = get<gr.garrorel.core.domain.repositories.UserPreferencesRepository>()
        )
    }
    single<LoyaltyCardRepository> {
        LoyaltyCardRepositoryImpl(
            ioDispatcher = get<CoroutineDispatcher>(qualifier = TypeQualifier(IODispatcher::class)),
            cardsDao = get<CardsDao>()
        )
    }
    // This singleton shares the preferences, profile and loyalty card repositories with the use
    // cases. It also shares both state flow holders with the view model.
    single<ValidationRepository> {
        ValidationRepositoryImpl(
            ioDispatcher = get<CoroutineDispatcher>(qualifier = TypeQualifier(IODispatcher::class)),
            coralApi = get<CoralApi>(),
            userPreferencesRepository = get<UserPreferencesRepository>(),
            sessionRepository = get<SessionRepository>(),
            profileRepository = get<ProfileRepository>(),
            loyaltyCardRepository = get<LoyaltyCardRepository>(),
            profileUpdateStateFlow = get<ProfileUpdateStateFlow>(),
            galaxyCardTypeStateFlow = get<GalaxyCardTypeStateFlow>()
        )
    }
    // The Retrofit instance, with its base URL and converters, comes from another module.
    single<CoralApi> { provideCoralApi(get<Retrofit>()) }
}

/**
 * Retrofit.create returns a generated proxy that turns calls on the CoralApi interface into HTTP
 * requests.
 */
private fun provideCoralApi(retrofit: Retrofit): CoralApi = retrofit.create(CoralApi::class.java)
