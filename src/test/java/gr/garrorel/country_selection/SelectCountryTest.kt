/*
 * Drives a fresh install from the splash screen, through country selection, to welcome. It then
 * checks the stored pick through GetUserCountryUseCase, and checks that a second splash launch
 * goes straight to welcome because a country is already stored.
 */
package gr.garrorel.country_selection

import android.view.View
import gr.garrorel.card_connection.presentation.WelcomeActivity
import gr.garrorel.core.domain.usecases.GetUserCountryUseCase
import gr.garrorel.country_selection.presentation.SelectCountryActivity
import gr.garrorel.shellsmart.presentation.SplashActivity
import gr.garrorel.testing.AppTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.koin.core.context.GlobalContext

/** The first start asks for the country; the pick is stored and leads to welcome. */
class SelectCountryTest : AppTest() {
    @Test
    fun pickingACountryReachesWelcome() {
        app.launch(SplashActivity::class.java)
        assertEquals(SelectCountryActivity::class.java, app.activity.javaClass)
        assertFalse("nothing picked yet", app.find<View>(R.id.countryConfirmationButton).isEnabled)
        // click returns the driver, so the two taps chain; the confirm button, disabled before any
        // choice, is tapped right after Cyprus is chosen.
        app.click(R.id.cyprusButton).click(R.id.countryConfirmationButton)
        assertEquals(WelcomeActivity::class.java, app.activity.javaClass)
        // The use case is called through its invoke operator and must return the lowercase code
        // that BackendRequestTest expects in the country query.
        assertEquals("cy", runBlocking { GlobalContext.get().get<GetUserCountryUseCase>()() })
        app.launch(SplashActivity::class.java)
        assertEquals("the next start skips the country", WelcomeActivity::class.java, app.activity.javaClass)
    }
}
