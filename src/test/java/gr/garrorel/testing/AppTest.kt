package gr.garrorel.testing

import org.junit.After
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode

/** Base of the tests that run the app from its start against the backend stand-in. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// the JDK's own TLS serves the stand-in and carries the app's calls; Conscrypt in the sandbox breaks it
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = [ShadowProvidersFirst::class])
abstract class AppTest {
    val app = AppDriver()
    val backend get() = AppDriver.backend

    @After
    fun closeApp() {
        app.close()
        backend.reset()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            AppDriver.backend
        }
    }
}

/** Robolectric, with the backend stand-in loaded outside the sandboxes: one server for every test class. */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("stubs.backend").build()
}
