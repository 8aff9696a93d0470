package gr.garrorel.testing

import gr.garrorel.card_connection.domain.entities.Validation
import gr.garrorel.card_connection.domain.entities.ValidationResult
import gr.garrorel.card_connection.domain.usecases.ValidateUseCase
import gr.garrorel.core.domain.entities.Gdpr
import gr.garrorel.shellsmart.presentation.SplashActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.koin.core.context.GlobalContext
import gr.garrorel.country_selection.R as CountryR
import gr.garrorel.country_selection.domain.repositories.UserPreferencesRepository as CountryPreferences

/**
 * Signs a seeded user of the stand-in (stubs/backend/seed.json) in through the app's own code.
 *
 * API (in a test that extends AppTest):
 *   signIn(SeededUser.MARIA)    // Greece: 6912345678, card 70043100000000017
 *   signIn(SeededUser.ANDREAS)  // Cyprus: 99123456, card 70045700000000019
 *   selectCountry("gr")         // only the country: first launch to country selection, pick, Continue (ends on welcome)
 * signIn launches SplashActivity (first launch: country selection), stores the user's country through the
 * country screen's own UserPreferencesRepository and presses Continue (welcome), then runs the bind flow's
 * ValidateUseCase (welcome's Koin module): phone + e-mail + birth date with the required consents, the
 * one-time code from backend.lastOtp, so the app itself stores the session token, the profile (DataStore)
 * and the cards (Room). It ends on the welcome screen; `app.launch(SplashActivity::class.java)` then routes
 * the signed-in user home. Returns the user.
 */
enum class SeededUser(val country: String, val msisdn: String, val email: String, val birthDate: String, val card: String) {
    // birth dates as the bind screen sends them: seconds at midnight GMT of the day
    MARIA("gr", "6912345678", "maria.p@example.com", "482112000", "70043100000000017"),
    ANDREAS("cy", "99123456", "andreas.g@example.com", "310435200", "70045700000000019"),
}

fun AppTest.selectCountry(country: String): AppDriver {
    app.launch(SplashActivity::class.java)
    val preferences = GlobalContext.get().get<CountryPreferences>()
    runBlocking { preferences.setCountry(country) }
    return app.settle().click(CountryR.id.countryConfirmationButton)
}

fun AppTest.signIn(user: SeededUser = SeededUser.MARIA): SeededUser {
    selectCountry(user.country)
    val validate = GlobalContext.get().get<ValidateUseCase>()
    val consents = Gdpr(loyaltyCommunications = true, terms = true, informationProcessing = true)
    runBlocking {
        val sent = validate(consents, Validation.Msisdn(user.msisdn, user.email, user.birthDate))
        assertEquals("code sent to ${user.msisdn}", ValidationResult.ProvideOtp, sent)
        val otp = backend.lastOtp(user.msisdn) ?: throw AssertionError("no code sent to ${user.msisdn}")
        assertEquals(ValidationResult.ValidOtp, validate(consents, Validation.Otp(otp, user.msisdn)))
    }
    return user
}
