/*
 * Sets up process-wide services when the app process starts: it boots Koin dependency injection,
 * enables Crashlytics collection, initializes the Facebook SDK and activates app-event logging,
 * initializes the SalesForce repository, attaches a lifecycle observer and listens for system
 * locale changes. The two injected collaborators are lazy Koin lookups, so onCreate must start
 * Koin before anything reads them.
 */
package gr.garrorel.shellsmart

import android.content.Intent
import android.content.IntentFilter
import com.activeandroid.app.Application
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import gr.garrorel.common.extensions.addLifecycleObserver
import gr.garrorel.common.observers.ApplicationLifecycleObserver
import gr.garrorel.shellsmart.data.salesforce.SalesForceRepository
import gr.garrorel.shellsmart.di.applicationKoinModule
import gr.garrorel.shellsmart.di.coreKoinModule
import gr.garrorel.shellsmart.di.stringResolverKoinModule
import gr.garrorel.shellsmart.framework.broadcast_receivers.LocaleChangeBroadcastReceiver
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class CoralApplication : Application() {
    /**
     * Resolved from Koin on first read and then cached; SYNCHRONIZED means concurrent first reads
     * still share one instance.
     */
    private val localeChangeBroadcastReceiver: LocaleChangeBroadcastReceiver by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<LocaleChangeBroadcastReceiver>()
    }

    private val salesForceRepository: SalesForceRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<SalesForceRepository>()
    }

    override fun onCreate() {
        super.onCreate()

        // Must run first, because initializeSdks reads salesForceRepository and
        // registerLocaleReceiver reads the receiver, and both lazy blocks call Koin's get, which
        // needs a started context.
        startKoin()
        initializeSdks()
        plantTimber()
        addLifecycleObserver(ApplicationLifecycleObserver)
        registerLocaleReceiver()
    }

    private fun initializeSdks() {
        initializeCrashlytics()
        initializeFacebookSdk()
        salesForceRepository.initialize()
    }

    private fun startKoin() {
        startKoin {
            androidContext(applicationContext)
            modules(coreKoinModule, applicationKoinModule, stringResolverKoinModule)
        }
    }

    private fun registerLocaleReceiver() {
        val filter = IntentFilter(Intent.ACTION_LOCALE_CHANGED)
        // Registered on the application itself, so the receiver gets ACTION_LOCALE_CHANGED
        // broadcasts for as long as the process lives.
        registerReceiver(localeChangeBroadcastReceiver, filter)
    }

    private fun plantTimber() {

    }

    private fun initializeCrashlytics() {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }

    private fun initializeFacebookSdk() {
        FacebookSdk.sdkInitialize(applicationContext)
        AppEventsLogger.activateApp(this);
    }

    private fun initializeSalesForceSdk() {
    }
}
