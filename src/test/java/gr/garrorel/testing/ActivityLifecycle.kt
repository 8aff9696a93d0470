package gr.garrorel.testing

import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/**
 * What the platform does to the activity on top when the user leaves the app (or another task comes
 * over it) and when the user comes back. AppDriver keeps its activities resumed; these move them
 * (small helper of "start"; reads AppDriver's controller list).
 *
 *   app.stopTop()     // paused and stopped: its LiveData observers wait, its onStop runs
 *   app.restartTop()  // restarted and resumed, then settled
 *   app.leaveApp()    // every started activity stops: the process goes to the background
 */
fun AppDriver.stopTop(): AppDriver {
    top().pause().stop()
    return this
}

fun AppDriver.restartTop(): AppDriver {
    top().restart().resume()
    return settle()
}

/** The user leaves the app: every activity still started (finished ones too, which AppDriver leaves running) stops. */
fun AppDriver.leaveApp(): AppDriver {
    for (controller in controllers()) {
        val state = (controller.get() as LifecycleOwner).lifecycle.currentState
        if (state.isAtLeast(Lifecycle.State.RESUMED)) controller.pause()
        if (state.isAtLeast(Lifecycle.State.STARTED)) controller.stop()
    }
    return settle()
}

/**
 * androidx.startup starts ProcessLifecycleOwner once per JVM, on the first test's application, so in
 * later tests it hears no activity; this attaches it to this test's application. Call it in a @Before
 * (before any activity starts) where a job depends on the app being in the foreground or background.
 */
fun attachProcessLifecycle() {
    val owner = ProcessLifecycleOwner.get()
    // as a new process starts it: no activity counted, stopped
    for ((field, value) in listOf("mStartedCounter" to 0, "mResumedCounter" to 0, "mPauseSent" to true, "mStopSent" to true)) {
        ProcessLifecycleOwner::class.java.getDeclaredField(field).apply { isAccessible = true }.set(owner, value)
    }
    ProcessLifecycleOwner::class.java.getDeclaredMethod("init", Context::class.java)
        .apply { isAccessible = true }.invoke(null, RuntimeEnvironment.getApplication())
}

private fun AppDriver.top(): ActivityController<out Activity> = controllers().last { !it.get().isFinishing }

private fun AppDriver.controllers(): List<ActivityController<out Activity>> {
    @Suppress("UNCHECKED_CAST")
    return AppDriver::class.java.getDeclaredField("controllers")
        .apply { isAccessible = true }.get(this) as List<ActivityController<out Activity>>
}
