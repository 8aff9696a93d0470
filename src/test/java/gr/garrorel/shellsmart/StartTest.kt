/*
 * Follows the app from a cold start and checks where the splash activity routes in four cases: a
 * first launch, a chosen country without a card, a signed-in user, and a user left in the old
 * ActiveAndroid table. It also checks that every definition of the app-wide Koin modules sits in
 * the root scope and resolves. Finally, it checks that a screen stopped and restarted still
 * reaches its module when a button first needs it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // Module.definitions: Koin 2.2 keeps it internal

package gr.garrorel.shellsmart

import android.content.ContentValues
import com.activeandroid.ActiveAndroid
import com.activeandroid.TableInfo
import gr.garrorel.card_connection.presentation.WelcomeActivity
import gr.garrorel.core.data.local.profile.old.ProfileTable
import gr.garrorel.core.domain.repositories.SessionRepository
import gr.garrorel.country_selection.presentation.SelectCountryActivity
import gr.garrorel.home.presentation.HomeActivity
import gr.garrorel.shellsmart.di.applicationKoinModule
import gr.garrorel.shellsmart.di.coreKoinModule
import gr.garrorel.shellsmart.di.splashKoinModule
import gr.garrorel.shellsmart.di.stringResolverKoinModule
import gr.garrorel.shellsmart.presentation.SplashActivity
import gr.garrorel.string_resolver.StringResolver
import gr.garrorel.testing.AppTest
import gr.garrorel.testing.restartTop
import gr.garrorel.testing.selectCountry
import gr.garrorel.testing.signIn
import gr.garrorel.testing.stopTop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.scope.ScopeDefinition
import gr.garrorel.card_connection.R as CardR

/** The application, its Koin modules, the splash routes and the base classes. */
class StartTest : AppTest() {

    @Test
    fun firstLaunchSyncsTextsAndAsksForTheCountry() {
        app.launch(SplashActivity::class.java)
        assertEquals(SelectCountryActivity::class.java, app.activity.javaClass)
        // By the time the country screen is shown, the texts have been synced, so StringResolver
        // already returns the English title.
        assertEquals("New terms", runBlocking { StringResolver("Mobile_update_terms_title") })
    }

    @Test
    fun noBoundCardGoesToWelcome() {
        selectCountry("gr")
        app.launch(SplashActivity::class.java)
        assertEquals(WelcomeActivity::class.java, app.activity.javaClass)
    }

    @Test
    fun boundUserGoesHome() {
        signIn()
        app.launch(SplashActivity::class.java)
        assertEquals(HomeActivity::class.java, app.activity.javaClass)
        // signIn() with no argument signs in the user whose name home must show.
        assertTrue(app.shows("Maria Papadopoulou"))
    }

    @Test
    fun startCarriesTheOldVersionsUserOver() {
        // the old version kept its user in ActiveAndroid's ProfileTable
        val db = ActiveAndroid.getDatabase()
        // The old table is created and given one activated row holding an msisdn and an access
        // token, which the start must carry into the new session.
        TableInfo.of(ProfileTable::class.java).ensureTable(db)
        db.insert("ProfileTable", null, ContentValues().apply {
            put("isActivated", true); put("msisdn", "306912345678"); put("accessToken", "old-token")
        })
        app.launch(SplashActivity::class.java)
        // signed in, but the old version had no country: the country comes first
        assertEquals(SelectCountryActivity::class.java, app.activity.javaClass)
        // The migrated session must hold the old row's access token.
        val session = runBlocking { GlobalContext.get().get<SessionRepository>().sessionFlow.first() }
        assertEquals("old-token", session?.token)
    }

    @Test
    fun everyTypeOfTheAppWideModulesResolves() {
        app.launch(SplashActivity::class.java)
        val koin = GlobalContext.get()
        // Each module is loaded unless the app already has it. Every definition must then be in
        // the root scope and resolve by its primary type and qualifier, and any missing dependency
        // makes get throw.
        for (module in listOf(coreKoinModule, applicationKoinModule, stringResolverKoinModule, splashKoinModule)) {
            if (!module.isLoaded) org.koin.core.context.loadKoinModules(module)
            for (definition in module.definitions) {
                assertEquals(ScopeDefinition.ROOT_SCOPE_QUALIFIER, definition.scopeQualifier)
                koin.get(definition.primaryType, definition.qualifier, null)
            }
        }
    }

    @Test
    fun screenBackFromTheBackgroundStillFindsItsModule() {
        selectCountry("gr")
        // The welcome screen goes through onStop and back to resumed before the form is used.
        // Pressing Next must then still find the module, leaving WelcomeActivity on top with a
        // dialog open.
        app.stopTop().restartTop()
        // the create-card form asks the welcome module for its builder only when Next is pressed
        app.click(CardR.id.cardCreationRelativeLayout).click(CardR.id.nextButton)
        assertEquals(WelcomeActivity::class.java, app.activity.javaClass)
        assertTrue(app.openDialog() != null)
    }
}
