package gr.garrorel.account

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import gr.garrorel.account.presentation.AccountActivity
import gr.garrorel.account.presentation.edit.EditProfileActivity
import gr.garrorel.account.presentation.payment.details.PaymentTransactionDetailsActivity
import gr.garrorel.card_connection.presentation.WelcomeActivity
import gr.garrorel.shellsmart.presentation.SplashActivity
import gr.garrorel.testing.AppTest
import gr.garrorel.testing.SeededUser
import gr.garrorel.testing.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** My account, from the app's start as a signed-in user (home's side menu → "My account"). */
class AccountTest : AppTest() {
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** Taps a text of the screen as a user does: the nearest clickable view holding it. */
    private fun tap(text: String) {
        var v: View? = views(app.activity.window.decorView).first { it is TextView && it.visibility == View.VISIBLE && it.text.toString() == text }
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        app.settle()
    }

    private fun openAccount(user: SeededUser = SeededUser.MARIA) {
        signIn(user)
        app.launch(SplashActivity::class.java)
        menuToAccount()
    }

    private fun menuToAccount() {
        app.click(gr.garrorel.home.R.id.navigation)
        tap("My account")
        assertEquals(AccountActivity::class.java, app.activity.javaClass)
    }

    @Test
    fun accountShowsCardBarcodeAndCopiesTheNumber() {
        openAccount()
        assertTrue(app.texts().containsAll(listOf("Maria Papadopoulou", "70043100000000017", "1.250 points")))
        app.click(R.id.accountLoyaltyBarcodeTextView)
        assertNotNull("Code-128 drawn", app.find<ImageView>(R.id.dialogCardBarcodeImageView).drawable)
        app.openDialog()!!.dismiss()
        app.find<View>(R.id.accountLoyaltyCardCopyIcon).performLongClick()
        app.settle()
        val clipboard = app.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("70043100000000017", clipboard.primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun loyaltyHistoryListsTransactionsAndExpandsProducts() {
        openAccount()
        assertTrue(app.texts().containsAll(listOf("Reward", "64", "Redemption", "-300")))
        assertFalse(app.shows("Unleaded 95"))
        tap("Reward")
        assertTrue("the products of the transaction", app.shows("Unleaded 95"))
    }

    @Test
    fun cyprusAccountHasOnlyLoyaltyAndShowsTheEmptyList() {
        openAccount(SeededUser.ANDREAS)
        assertFalse(app.shows("Payments"))
        assertTrue(app.find<View>(R.id.emptyLoyaltyTransactionHistoryTitleTextView).isShown)
    }

    @Test
    fun paymentHistoryOpensTheReceipt() {
        openAccount()
        tap("Unleaded 100")
        assertEquals(PaymentTransactionDetailsActivity::class.java, app.activity.javaClass)
        assertTrue(app.shows("49,95 €"))
    }

    @Test
    fun editedProfileShowsItsNewValuesAfterRestart() {
        openAccount()
        app.click(R.id.accountEditImageView)
        assertEquals(EditProfileActivity::class.java, app.activity.javaClass)
        assertEquals("12/04/1985", app.find<EditText>(R.id.profileEditBirthdateEditText).text.toString())
        app.find<EditText>(R.id.profileEditNameEditText).setText("Marianna")
        app.find<EditText>(R.id.profileEditEmailEditText).setText("marianna@example.com")
        app.click(R.id.profileEditSaveButton)
        assertEquals(AccountActivity::class.java, app.activity.javaClass)
        app.launch(SplashActivity::class.java)
        menuToAccount()
        assertTrue(app.shows("Marianna Papadopoulou"))
        app.click(R.id.accountEditImageView)
        assertEquals("marianna@example.com", app.find<EditText>(R.id.profileEditEmailEditText).text.toString())
    }

    @Test
    fun invalidEmailIsNotSaved() {
        openAccount()
        app.click(R.id.accountEditImageView)
        app.find<EditText>(R.id.profileEditEmailEditText).setText("maria@")
        app.click(R.id.profileEditSaveButton)
        assertEquals("the screen stays open", EditProfileActivity::class.java, app.activity.javaClass)
        app.launch(SplashActivity::class.java)
        menuToAccount()
        app.click(R.id.accountEditImageView)
        assertEquals("maria.p@example.com", app.find<EditText>(R.id.profileEditEmailEditText).text.toString())
    }

    @Test
    fun deleteAccountIsConfirmedAndRecorded() {
        openAccount()
        app.click(R.id.accountEditImageView)
        app.click(R.id.profileEditDeleteAccountTextView)
        app.click(gr.garrorel.shellsmart.R.id.dialogInfoContinueTextView)
        assertTrue(app.find<View>(R.id.dialogDeleteTitleTextView).isShown)
        app.openDialog()!!.dismiss()
        app.settle()
        assertTrue("pending deletion", app.find<View>(R.id.profileEditDeletePendingAccountTextView).isShown)
    }

    @Test
    fun unlinkingTheCardReturnsToWelcome() {
        openAccount()
        app.click(R.id.unlinkButton)
        app.click(gr.garrorel.shellsmart.R.id.dialogInfoContinueTextView)
        app.click(R.id.accountEmptyViewRelativeLayout)
        assertEquals(WelcomeActivity::class.java, app.activity.javaClass)
    }
}
