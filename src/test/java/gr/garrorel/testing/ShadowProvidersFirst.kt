package gr.garrorel.testing

import android.app.Application
import android.app.Instrumentation
import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInstrumentation

/**
 * Creates the manifest's content providers before Application.onCreate, as the platform does (the
 * Firebase and androidx.startup initialisers live there); Robolectric creates none of them first.
 */
@Implements(Instrumentation::class)
class ShadowProvidersFirst : ShadowInstrumentation() {
    @Implementation
    protected fun callApplicationOnCreate(app: Application) {
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
            ?.sortedByDescending { it.initOrder }
            ?.forEach { (Class.forName(it.name).newInstance() as ContentProvider).attachInfo(app, it) }
        app.onCreate()
    }
}
