/*
 * Checks two things about the app's backend traffic, with the repositories taken from the global
 * Koin context. A signed-in request carries the session token as the X-Token header and the chosen
 * country as a query parameter. A backend error comes back as a CoralApiException that holds the
 * backend's error code and message.
 */
package gr.garrorel.core

import gr.garrorel.core.domain.repositories.SessionRepository
import gr.garrorel.core.framework.CoralApiException
import gr.garrorel.shellsmart.data.terms.TermsRepository
import gr.garrorel.shellsmart.domain.repositories.DynamicTermsRepository
import gr.garrorel.testing.AppTest
import gr.garrorel.testing.SeededUser
import gr.garrorel.testing.signIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

/** What the app's requests carry to the backend stand-in, and how its errors come back. */
class BackendRequestTest : AppTest() {

    @Test
    fun requestCarriesTheTokenAndTheCountryTheUserChose() {
        signIn(SeededUser.ANDREAS)
        val koin = GlobalContext.get()
        // first() suspends until the session flow emits, hence runBlocking, so the token read here
        // is the one signIn stored.
        val token = runBlocking { koin.get<SessionRepository>().sessionFlow.first()?.token }
        assertTrue(!token.isNullOrEmpty())
        // the stand-in answers only a token it issued
        assertNotNull(runBlocking { koin.get<TermsRepository>().getUserPendingRequiredTerms() })
        // lastRequest looks up the request the backend recorded for this path; the !! fails the
        // test at once if the terms call never reached it.
        val request = backend.lastRequest("Customer/GetUserPendingRequiredTerms")!!
        assertEquals(token, request.header("X-Token"))
        assertEquals("cy", request.query("country"))
    }

    @Test
    fun backendErrorComesBackWithItsCodeAndMessage() {
        // No sign-in in this test: launching the splash screen is the only setup before the
        // repository is taken from the global Koin context.
        app.launch(gr.garrorel.shellsmart.presentation.SplashActivity::class.java)
        // runCatching turns the thrown exception into a value; the cast then fails the test if
        // nothing was thrown or if the exception was of another type.
        val error = runCatching { runBlocking { GlobalContext.get().get<DynamicTermsRepository>().fetchTerms("9999") } }
            .exceptionOrNull() as CoralApiException
        assertEquals("NotFound", error.error.errorCode)
        assertEquals("Not found.", error.message)
    }
}
