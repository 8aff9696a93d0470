package gr.garrorel.card_connection

import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.textfield.TextInputLayout
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import gr.garrorel.card_connection.presentation.WelcomeActivity
import gr.garrorel.core.domain.repositories.ProfileRepository
import gr.garrorel.home.presentation.HomeActivity
import gr.garrorel.shellsmart.presentation.SplashActivity
import gr.garrorel.testing.AppTest
import gr.garrorel.testing.selectCountry
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

/** Welcome, bind an existing card, create a virtual card, from the app's start against the stand-in. */
class CardConnectionTest : AppTest() {
    private fun text(id: Int) = app.activity.getString(id)

    private fun type(id: Int, value: String) = app.find<EditText>(id).setText(value)

    private fun pickBirthDate(year: Int, month: Int, day: Int) {
        app.click(R.id.dateEditText)
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        all((app.activity as FragmentActivity).supportFragmentManager).filterIsInstance<DatePickerDialog>().single()
            .onDayOfMonthSelected(year, month, day)
        app.click(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok)
    }

    /** Welcome → "I have a card" → phone, e-mail, birth date and the two required consents → Continue. */
    private fun bindDetails(msisdn: String) {
        selectCountry("gr").click(R.id.cardRegistrationRelativeLayout)
        type(R.id.mobilePhoneEditText, msisdn)
        type(R.id.emailEditText, "new.user@example.com")
        pickBirthDate(1990, 2, 15)
        app.find<CheckBox>(R.id.checkboxLoyaltyTermsImageView).isChecked = true
        app.find<CheckBox>(R.id.checkboxInformationProcessingImageView).isChecked = true
        app.click(R.id.nextButton)
    }

    /** Welcome → "create card" → name, surname, phone, e-mail, birth date, consents → Next. */
    private fun createDetails(msisdn: String) {
        selectCountry("gr").click(R.id.cardCreationRelativeLayout)
        type(R.id.nameEditText, "Eleni")
        type(R.id.surnameEditText, "Nikolaou")
        type(R.id.mobilePhoneEditText, msisdn)
        type(R.id.emailEditText, "eleni.n@example.com")
        pickBirthDate(1992, 5, 1)
        app.find<CheckBox>(R.id.checkboxLoyaltyTermsImageView).isChecked = true
        app.find<CheckBox>(R.id.checkboxInformationProcessingImageView).isChecked = true
        app.click(R.id.nextButton)
    }

    private fun storedProfile() = runBlocking { GlobalContext.get().get<ProfileRepository>().profileFlow.first() }

    @Test
    fun skipOnWelcomeActivatesTheProfileAndGoesHome() {
        selectCountry("gr")
        assertTrue(app.shows(text(R.string.card_connection_have_card)))
        app.click(R.id.skipButton)
        assertEquals(HomeActivity::class.java, app.activity.javaClass)
        app.launch(SplashActivity::class.java)
        assertEquals("a skipped registration starts at home", HomeActivity::class.java, app.activity.javaClass)
    }

    @Test
    fun newUserBindsSeededCard() {
        bindDetails("6900000001")
        type(R.id.cardNumberEditText, "70043100000000033")
        app.click(R.id.submitButton)
        type(R.id.phoneValidationEditText, backend.lastOtp("306900000001")!!)
        app.click(R.id.submitButton)
        assertTrue(app.shows(text(R.string.card_connection_registration_success_congratulations_subtitle)))
        app.click(R.id.continueButton)
        assertEquals(HomeActivity::class.java, app.activity.javaClass)
        assertEquals("306900000001", storedProfile().personalDetails.msisdn)
    }

    @Test
    fun newUserCreatesVirtualCard() {
        createDetails("6900000002")
        app.click(R.id.connectCardSendOtpButton)
        type(R.id.phoneValidationEditText, backend.lastOtp("306900000002")!!)
        app.click(R.id.submitButton)
        assertTrue(app.shows(text(R.string.card_connection_registration_success_subtitle)))
        Thread.sleep(2000) // the success screen of a created card goes home by itself after 2 s
        app.settle()
        assertEquals(HomeActivity::class.java, app.activity.javaClass)
        assertEquals("Nikolaou", storedProfile().personalDetails.surname)
    }

    @Test
    fun termsLinkOpensTheProgrammeTerms() {
        selectCountry("gr").click(R.id.cardRegistrationRelativeLayout).click(R.id.checkboxLoyaltyTermsTextView)
        assertTrue(app.shows("Programme terms"))
    }

    @Test
    fun badInputShowsTheCodesMessages() {
        bindDetails("2101234567")
        assertTrue(app.shows(text(R.string.msisdn_invalid_error)))
        app.openDialog()!!.dismiss()
        type(R.id.mobilePhoneEditText, "6900000003")
        app.click(R.id.nextButton)
        type(R.id.cardNumberEditText, "7004310000")
        app.click(R.id.submitButton)
        assertEquals(text(R.string.card_invalid_error), app.find<TextInputLayout>(R.id.cardNumberEditTextInputLayout).error)
    }

    @Test
    fun wrongCodeShowsTheCodeError() {
        bindDetails("6900000004")
        type(R.id.cardNumberEditText, "70043100000000033")
        app.click(R.id.submitButton)
        type(R.id.phoneValidationEditText, if (backend.lastOtp("306900000004") == "1111") "2222" else "1111")
        app.click(R.id.submitButton)
        assertTrue(app.shows(text(R.string.card_connection_otp_error)))
        assertEquals(WelcomeActivity::class.java, app.activity.javaClass)
    }

    @Test
    fun cardBoundToAnotherUserOpensSupport() {
        bindDetails("6900000005")
        type(R.id.cardNumberEditText, "70043100000000017")
        app.click(R.id.submitButton)
        assertTrue(app.find<android.view.View>(R.id.startAgainButton).isShown)
        assertTrue("the stand-in's message", app.shows("This card is already connected."))
    }

    @Test
    fun phoneInUseAtCreationOpensPhoneFound() {
        createDetails("6912345678")
        assertTrue(app.find<android.view.View>(R.id.phoneNumberTextView).isShown)
    }
}
