package gr.garrorel.testing

import android.app.Activity
import org.robolectric.android.controller.ActivityController

/**
 * What the platform does to the activity on top when the user leaves the app (or another task comes
 * over it) and when the user comes back. AppDriver keeps its activities resumed; these two move the
 * top one (new small helper of "start"; reads AppDriver's controller list).
 *
 *   app.stopTop()     // paused and stopped: its LiveData observers wait, its onStop runs
 *   app.restartTop()  // restarted and resumed, then settled
 */
fun AppDriver.stopTop(): AppDriver {
    top().pause().stop()
    return this
}

fun AppDriver.restartTop(): AppDriver {
    top().restart().resume()
    return settle()
}

private fun AppDriver.top(): ActivityController<out Activity> {
    @Suppress("UNCHECKED_CAST")
    val controllers = AppDriver::class.java.getDeclaredField("controllers")
        .apply { isAccessible = true }.get(this) as List<ActivityController<out Activity>>
    return controllers.last { !it.get().isFinishing }
}
