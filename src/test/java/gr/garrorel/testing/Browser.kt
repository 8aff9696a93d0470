package gr.garrorel.testing

import android.content.Intent
import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Taps a view and returns the intent it starts, before the driver would take it: for links that leave
 * the app (a browser's ACTION_VIEW, which the driver doesn't start), also when the tap decides in the
 * background.  Use: assertEquals("https://…", app.startedBy(R.id.terms).dataString)
 */
fun AppDriver.startedBy(id: Int): Intent {
    find<View>(id).performClick()
    val started = shadowOf(RuntimeEnvironment.getApplication())
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        started.peekNextStartedActivity()?.let { return it }
        Thread.sleep(10)
    }
    throw AssertionError("nothing started")
}
