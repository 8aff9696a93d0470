package gr.garrorel.testing

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendStub
import java.io.File
import java.nio.file.Paths
import java.time.Duration

/**
 * Runs the app as the platform would under Robolectric: starts activities the app starts, runs the
 * main looper (and lets background work finish) until the screen settles, and reads what it shows.
 */
class AppDriver {
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    /** The activity on top, the one the user sees. */
    val activity: Activity get() = controllers.last { !it.get().isFinishing }.get()

    fun <T : Activity> launch(activityClass: Class<T>, intent: Intent? = null, settle: Boolean = true): AppDriver {
        val controller = if (intent == null) Robolectric.buildActivity(activityClass)
        else Robolectric.buildActivity(activityClass, intent)
        controllers += controller.setup()
        return if (settle) settle() else this
    }

    /** Runs until nothing changes for a while: no new activity, no new text, nothing left on the looper. */
    fun settle(timeout: Duration = Duration.ofSeconds(20)): AppDriver {
        val end = System.nanoTime() + timeout.toNanos()
        var last = ""
        var stableSince = System.nanoTime()
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            startNextActivity()
            val now = texts().joinToString("|") + controllers.size
            if (now != last) {
                last = now
                stableSince = System.nanoTime()
            } else if (System.nanoTime() - stableSince > STABLE_NANOS) {
                break
            }
            Thread.sleep(20)
        }
        return this
    }

    private fun startNextActivity() {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return
        val className = intent.component?.className ?: return
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(className) as Class<Activity>
        controllers += Robolectric.buildActivity(cls, intent).setup()
    }

    /** The texts on screen: the top activity's window, then an open dialog's. */
    fun texts(): List<String> {
        val out = mutableListOf<String>()
        if (controllers.any { !it.get().isFinishing }) collect(activity.window.decorView, out)
        openDialog()?.window?.decorView?.let { collect(it, out) }
        return out
    }

    fun openDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    fun shows(text: String) = texts().any { it.contains(text) }

    fun <V : View> find(id: Int): V = (openDialog()?.findViewById<V>(id) ?: activity.findViewById(id))
        ?: throw AssertionError("no view ${activity.resources.getResourceName(id)} on screen")

    fun click(id: Int): AppDriver {
        find<View>(id).performClick()
        return settle()
    }

    /** Saves the window as a PNG where the native graphics load; false where they don't. */
    fun screenshot(file: File): Boolean = try {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    } catch (e: Throwable) {
        false
    }

    private fun collect(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    fun close() {
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        if (GlobalContext.getOrNull() != null) stopKoin()
    }

    companion object {
        private const val STABLE_NANOS = 1_500_000_000L

        /** The backend stand-in, started once for the JVM before the app's first request. */
        val backend: BackendStub by lazy {
            BackendStub.shared(Paths.get(System.getProperty("backend.dir", "target/backend")))
        }
    }
}
