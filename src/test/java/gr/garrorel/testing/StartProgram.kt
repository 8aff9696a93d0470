package gr.garrorel.testing

import gr.garrorel.shellsmart.presentation.SplashActivity
import org.junit.Test
import java.io.File

/**
 * The program's start (README): the launcher activity with the real application, against the
 * backend stand-in; prints each screen's texts and saves the last one as target/start.png.
 * Not a test of a job: surefire runs it only when asked with -Dtest=StartProgram.
 */
class StartProgram : AppTest() {
    @Test
    fun start() {
        app.launch(SplashActivity::class.java, settle = false)
        show()
        app.settle()
        show()
        val png = File(System.getProperty("backend.dir"), "../start.png").canonicalFile
        if (app.screenshot(png)) println("== window saved as $png")
    }

    private fun show() {
        println("== " + app.activity.javaClass.name)
        app.texts().forEach { println("   " + it) }
    }
}
