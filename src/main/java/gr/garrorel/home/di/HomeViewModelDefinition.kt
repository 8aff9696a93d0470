/*
 * Koin definition that assembles HomeViewModel from the container: one qualified dispatcher plus
 * use cases, repositories, a locale resolver and state flows, all looked up when the definition
 * runs.
 */
package gr.garrorel.home.di

import gr.garrorel.common.dispatchers.DefaultDispatcher
import gr.garrorel.home.presentation.HomeViewModel
import org.koin.core.definition.Definition
import org.koin.core.qualifier.TypeQualifier

/**
 * The dispatcher lookup passes TypeQualifier(DefaultDispatcher::class), so Koin picks only the
 * binding registered under that qualifier. Every other argument is resolved by type alone. If any
 * binding is missing, Koin fails to create the view model.
 */
internal val HomeViewModelDefinition: Definition<HomeViewModel> = {
    HomeViewModel(
        defaultDispatcher = get(TypeQualifier(DefaultDispatcher::class)),
        observeCategoriesUseCase = get(),
        getBannerUseCase = get(),
        observeProfileSyncUseCase = get(),
        updateTermsUseCase = get(),
        checkPendingTransactionUseCase = get(),
        updatePendingTransactionStateUseCase = get(),
        registerForNotificationsUseCase = get(),
        getUserCountryUseCase = get(),
        upgradeCardCase = get(),
        cancelInProgressTransactionUseCase = get(),
        updateCategoriesLabelVisibilityUseCase = get(),
        authenticationRepository = get(),
        inAppMessageRepository = get(),
        salesForceRepository = get(),
        termsRepository = get(),
        getUserPendingRequiredTermsUseCase = get(),
        localeResolver = get(),
        upgradeCardFlow =  get(),
        lotteryWinNotificationEventStateFlow = get(),
        couponWinStateFlow = get()
    )
}
