package gr.garrorel.testing

import org.junit.After
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Base of the tests that run the app from its start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
