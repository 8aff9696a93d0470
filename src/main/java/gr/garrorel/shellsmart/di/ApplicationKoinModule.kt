package gr.garrorel.shellsmart.di

import gr.garrorel.common.dispatchers.DefaultDispatcher
import gr.garrorel.common.dispatchers.IODispatcher
import gr.garrorel.common.dispatchers.MainDispatcher
import gr.garrorel.core.domain.repositories.UserPreferencesRepository
import gr.garrorel.shellsmart.FirebaseEventLogger
import gr.garrorel.shellsmart.data.ApplicationResourceRepositoryImpl
import gr.garrorel.shellsmart.domain.EventLogger
import gr.garrorel.shellsmart.domain.repositories.ApplicationResourceRepository
import gr.garrorel.shellsmart.domain.usecases.SyncValuesUseCase
import gr.garrorel.shellsmart.domain.usecases.SyncValuesUseCaseImpl
import gr.garrorel.shellsmart.framework.broadcast_receivers.LocaleChangeBroadcastReceiver
import gr.garrorel.shellsmart.framework.notifications.NotificationManagerWrapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Koin module that provides singleton instances of application-wide dependencies.
 * This module includes coroutine dispatchers for various threads, ensuring that operations
 * can be run on the appropriate threads. Additionally, it provides an `EventLogger` for
 * event tracking, a notification manager wrapper, the locale change broadcast receiver,
 * the value syncing use case and the application resources repository.
 *
 * The `DefaultDispatcher`, `IODispatcher`, and `MainDispatcher` qualifiers are used for managing
 * the threading of the application, making sure that background tasks and UI tasks are
 * handled appropriately.
 */
val applicationKoinModule = module {
    /**
     * Provides the main coroutine dispatcher, which is used for UI-related tasks.
     */
    single<CoroutineDispatcher>(named<MainDispatcher>()) { Dispatchers.Main }

    /**
     * Provides the default coroutine dispatcher, which is used for heavy computational tasks
     * that are not specifically tied to the UI or I/O operations.
     */
    single<CoroutineDispatcher>(named<DefaultDispatcher>()) { Dispatchers.Default }

    /**
     * Provides the IO coroutine dispatcher, which is optimized for I/O-bound tasks
     * like reading from or writing to files and databases.
     */
    single<CoroutineDispatcher>(named<IODispatcher>()) { Dispatchers.IO }

    /**
     * Provides a singleton instance of `NotificationManagerWrapper` for managing and displaying
     * notifications within the app.
     */
    single {
        NotificationManagerWrapper(get())
    }

    // Bound only as EventLogger, so callers must request that interface. A
    // get<FirebaseEventLogger>() call finds no definition.
    single<EventLogger> {
        FirebaseEventLogger(
            get() // Provided by Koin module
        )
    }

    // Locale change broadcast receiver
    single {
        // SyncValuesUseCase is declared further down, which works because Koin resolves these
        // dependencies only when the receiver is first requested, not when the module loads.
        LocaleChangeBroadcastReceiver(
            get<CoroutineDispatcher>(named<IODispatcher>()),
            syncValuesUseCase = get<SyncValuesUseCase>(),
            userPreferencesRepository = get<UserPreferencesRepository>()
        )
    }


    // Use case to sync values
    single<SyncValuesUseCase> {
        // As a single, the receiver and every other consumer share this one use case instance.
        SyncValuesUseCaseImpl(applicationResourceRepository = get())
    }

    // Application resources repository
    single<ApplicationResourceRepository> {
        // Every CoroutineDispatcher here is registered under a qualifier, so a plain unqualified
        // get() for a dispatcher would find no definition. The IODispatcher name must match
        // exactly.
        ApplicationResourceRepositoryImpl(
            ioDispatcher = get(qualifier = named<IODispatcher>()),
            coralApi =  get(),
            resourceDao = get()
        )
    }



}
