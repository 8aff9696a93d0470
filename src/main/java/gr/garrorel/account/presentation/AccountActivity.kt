/*
 * Runs the account screen: a toolbar with back and unlink buttons, plus dialogs driven by
 * AccountViewModel. onCreate sets up the toolbar, subscribes to the view model's LiveData and then
 * starts account observation. Account emissions toggle the unlink button and menu item.
 * Notification events either open a profile-transaction dialog or ask the view model for an
 * upgrade-card resource, which comes back through a second LiveData. Both card dialogs share one
 * field, and the unlink dialog has its own, so onDestroy can dismiss each.
 */
package gr.garrorel.account.presentation

import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.afollestad.materialdialogs.MaterialDialog
import gr.garrorel.account.R
import gr.garrorel.account.databinding.ActivityAccountBinding
import gr.garrorel.account.di.accountKoinModule
import gr.garrorel.account.domain.entities.Account
import gr.garrorel.core.domain.NotificationEvent
import gr.garrorel.core.domain.entities.UpgradeCardEvent
import gr.garrorel.shellsmart.framework.base.BaseKoinActivity
import gr.garrorel.shellsmart.framework.base.Message
import gr.garrorel.shellsmart.logEventToFirebase
import gr.garrorel.shellsmart.logScreenToFirebase
import gr.garrorel.shellsmart.presentation.buildAndshowProfileTransactionCardDialog
import gr.garrorel.shellsmart.presentation.buildAndshowUpgradeCardDialog
import gr.garrorel.string_resolver.getStringOrDefault
import kotlinx.coroutines.runBlocking
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccountActivity : BaseKoinActivity<ActivityAccountBinding>(
  koinModule = accountKoinModule
) {

  override fun inflateViewBinding() = ActivityAccountBinding.inflate(layoutInflater)
  private var menu: Menu? = null
  /**
   * Holds whichever card dialog was built last, profile-transaction or upgrade; each new build
   * replaces the reference.
   */
  private var successfulTransactionDialog: MaterialDialog? = null
  private val viewModel: AccountViewModel by viewModel()
  /**
   * True whenever the latest account emission is non-null.
   */
  private var isLoggedIn = false
  /**
   * Kept so onDestroy can dismiss a dialog that is still showing.
   */
  private var unbindCardDialog: AlertDialog? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setupToolbar()
    // Observers are attached before the view model is asked to start observing the account.
    observeViewModel()
    viewModel.observeAccount()
  }

  override fun onResume() {
    // Runs on every resume, so returning from another activity logs the screen again.
    logScreenToFirebase(this, R.string.account_log_screen)
    super.onResume()
  }

  override fun onDestroy() {
    unbindCardDialog?.dismiss()
    unbindCardDialog = null
    // The listener is cleared first, so a rotation does not consume the card event.
    successfulTransactionDialog?.setOnDismissListener(null)
    successfulTransactionDialog?.dismiss()
    successfulTransactionDialog = null
    super.onDestroy()
  }

  private fun setupToolbar() {
    setSupportActionBar(binding.accountToolbar)

    // The title comes from getStringOrDefault, keyed by a text key with a string resource as its
    // default.
    binding.toolbarTitle.setText(
      getStringOrDefault(
        "profile_my_account_text",
        R.string.profile_edit_title
      )
    )

    binding.backButton.setOnClickListener {
      onBackPressed()
    }

    binding.unlinkButton.setOnClickListener {
      showUnbindCardDialog()
    }
  }

  private fun observeViewModel() {
    // This and the observer below both run on each account emission; a null account hides the
    // unlink button and the unbind menu item.
    viewModel.account.observe(this) { account ->
      updateAccountViews(account)
    }
    viewModel.upgradeCard.observe(this) { showUpgradeCardDialog(it) }
    viewModel.upgradeCardResource.observe(this) { loadUpgradeCardDialog(it) }
    viewModel.account.observe(this) {
      binding.unlinkButton.visibility = if (it != null) View.VISIBLE else View.GONE
    }
  }

  private fun showUpgradeCardDialog(upgradeCard: NotificationEvent) {
    // Any open card dialog is closed before the event is handled, so Idle and null leave nothing
    // on screen.
    successfulTransactionDialog?.dismiss()
    when (upgradeCard.upgradeCardEvent) {
      UpgradeCardEvent.Idle -> {
        successfulTransactionDialog?.dismiss()
      }
      UpgradeCardEvent.ProfileTransaction -> {
        // Closing this dialog calls back into the view model through
        // dismissProfileTransactionCard.
        successfulTransactionDialog = buildAndshowProfileTransactionCardDialog(this) {
          viewModel.dismissProfileTransactionCard()
        }
      }
      UpgradeCardEvent.Upgrade -> {
        // Upgrade shows nothing here; the view model supplies a resource later through
        // upgradeCardResource, and loadUpgradeCardDialog shows it.
        viewModel.upgradeCardResourceCallback()
      }
      null -> Unit
    }
  }

  private fun loadUpgradeCardDialog(upgradeCardResource: Int?) {
    // A null resource throws NullPointerException at the !!, so only non-null values may be posted
    // to upgradeCardResource.
    successfulTransactionDialog = buildAndshowUpgradeCardDialog(this, upgradeCardResource!!) {
      viewModel.dismissUpgradeCard()
    }
  }

  private fun updateAccountViews(account: Account?) {
    this.isLoggedIn = account != null
    // This only acts if a menu has been stored; invalidateOptionsMenu then asks the framework to
    // rebuild the options menu.
    menu?.findItem(R.id.action_unbind)?.isVisible = account != null
    invalidateOptionsMenu()
  }

  private fun showUnbindCardDialog() {
    runBlocking {
      // The parent is null because the AlertDialog supplies the container through setView.
      val view = layoutInflater.inflate(gr.garrorel.shellsmart.R.layout.dialog_info, null)
      unbindCardDialog = AlertDialog.Builder(this@AccountActivity)
        .setView(view)
        .create().apply {
          view.findViewById<TextView>(gr.garrorel.shellsmart.R.id.dialogInfoTitleTextView).apply {
            this.text = this@AccountActivity.getStringOrDefault(
              "account_screen_unbind_card_title",
              R.string.account_unbind_card_dialog_title
            )
          }
          view.findViewById<TextView>(gr.garrorel.shellsmart.R.id.dialogInfoContentTextView).apply {
            this.text = this@AccountActivity.getStringOrDefault(
              "account_screen_unbind_card_content",
              R.string.account_unbind_card_dialog_content
            )
          }
          view.findViewById<TextView>(gr.garrorel.shellsmart.R.id.dialogInfoContinueTextView).apply {
            this.text = this@AccountActivity.getStringOrDefault(
              "account_screen_disconnect_card",
              R.string.account_unbind_card_dialog_disconnect_card
            )
            // Continue logs the tap, asks the view model to unbind, then closes the dialog;
            // dismiss() resolves to the AlertDialog from the apply receiver.
            this.setOnClickListener {
              logEventToFirebase(
                this@AccountActivity,
                R.string.account_log_screen,
                R.string.account_log_screen_tap_on_remove_card
              )
              viewModel.unbindCard()
              dismiss()
            }
          }
          view.findViewById<TextView>(gr.garrorel.shellsmart.R.id.dialogInfoSecondTextView).apply {
            this.text = this@AccountActivity.getStringOrDefault(
              "map_destination_cancel_filters_dialog_button_text",
              R.string.account_unbind_card_dialog_cancel
            )
            this.setOnClickListener {
              dismiss()
            }
            this.visibility =
              if (Message.Local(
                  resource = R.string.account_unbind_card_dialog_cancel,
                  remoteKey = "map_destination_cancel_filters_dialog_button_text"
                ) == null) View.GONE else View.VISIBLE
          }
          // The close icon, the cancel text and continue all dismiss the same dialog.
          view.findViewById<View>(gr.garrorel.shellsmart.R.id.closeButton).setOnClickListener { dismiss() }
        }
      // Taps outside the dialog no longer close it, so it closes through its own controls or the
      // back key.
      unbindCardDialog?.setCanceledOnTouchOutside(false)
      unbindCardDialog?.show()
    }
  }

  /**
   * Shows the overlay and sets its listeners again on each call; both the close image and the OK
   * button hide it.
   */
  fun showOverlayDialog() {
    binding.activityOverlay.visibility = View.VISIBLE
    binding.dialogCopyCloseImageView.setOnClickListener { hideOverlayDialog() }
    binding.dialogCopyOkButton.setOnClickListener { hideOverlayDialog() }
  }

  private fun hideOverlayDialog() {
    // Only visibility changes; the click listeners stay attached for the next showOverlayDialog.
    binding.activityOverlay.visibility = View.GONE
  }
}
