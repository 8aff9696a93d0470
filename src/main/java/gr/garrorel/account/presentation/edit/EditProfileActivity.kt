/*
 * Shows the user's profile for editing and sends changes back to the AccountViewModel. During
 * onCreate the toolbar and form are wired, observers are subscribed to the view model's LiveData,
 * and only then is the account requested. Data flows from the view model to the views: account
 * sets only the newsletter checkbox, profilePresentation fills the text fields and the
 * delete-account link, profileLoading toggles the progress overlay, and profileUpdated closes the
 * screen. Input flows back through submitProfileUpdate and deleteAccountRequest. The
 * isUpdatingFromCode flag is shared by updateAccountDetails and the checkbox listener, and the two
 * dialog fields let onDestroy close open dialogs.
 */
package gr.garrorel.account.presentation.edit

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import gr.garrorel.account.R
import gr.garrorel.account.databinding.ActivityEditProfileBinding
import gr.garrorel.account.di.accountKoinModule
import gr.garrorel.account.domain.entities.Account
import gr.garrorel.account.presentation.AccountViewModel
import gr.garrorel.common.extensions.hideKeyboard
import gr.garrorel.common.extensions.underline
import gr.garrorel.core.framework.views.RemoteStringTextView
import gr.garrorel.shellsmart.framework.base.BaseKoinActivity
import gr.garrorel.shellsmart.framework.base.Message
import gr.garrorel.shellsmart.logEventToFirebase
import gr.garrorel.shellsmart.logScreenToFirebase
import gr.garrorel.string_resolver.getStringOrDefault
import kotlinx.coroutines.runBlocking
import org.koin.androidx.viewmodel.ext.android.getViewModel

class EditProfileActivity : BaseKoinActivity<ActivityEditProfileBinding>(accountKoinModule) {

    /**
     * Resolved through Koin the first time it is read, which happens in observeViewModel during
     * onCreate; the click handlers and observers all reuse that one instance.
     */
    private val viewModel: AccountViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel()
    }

    /**
     * Each show method overwrites its field with the newest dialog, so onDestroy can only dismiss
     * the most recently shown one of each kind.
     */
    private var resultDeleteRequestDialog: MaterialDialog? = null
    private var deleteAccountDialog: AlertDialog? = null
    /**
     * True only while updateAccountDetails assigns isChecked. It is set back to false straight
     * after that assignment.
     */
    private var isUpdatingFromCode = false

    override fun inflateViewBinding(): ActivityEditProfileBinding {
        return ActivityEditProfileBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setupViews()
        // Observers are registered before observeAccount is called, so the UI handlers are already
        // in place when the view model starts publishing account data.
        observeViewModel()
        viewModel.observeAccount()
    }

    override fun onResume() {
        // Runs on every resume, so the screen view is logged again each time the activity returns
        // to the foreground, not only on first creation.
        logScreenToFirebase(R.string.profile_edit_log_category)
        super.onResume()
    }

    override fun onDestroy() {
        // Dismisses any dialog still attached to this window before the activity is torn down.
        resultDeleteRequestDialog?.dismiss()
        deleteAccountDialog?.dismiss()
        super.onDestroy()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.profileEditToolbar)
        binding.profileEditToolbar.setTitleTextColor(
            ContextCompat.getColor(this, gr.garrorel.shellsmart.R.color.colorTextPrimary)
        )
        binding.toolbarTitle.text = getStringOrDefault("profile_my_account_text", R.string.profile_edit_title)
        // Logs a cancel event, hides the keyboard and leaves the screen without calling
        // submitProfileUpdate, so unsaved edits in the fields are dropped.
        binding.backButton.setOnClickListener {
            logEventToFirebase(
                R.string.profile_edit_log_category,
                R.string.profile_edit_log_category_cancel
            )
            hideKeyboard()
            onBackPressed()
        }
    }

    private fun setupViews() {
        // This listener also fires when updateAccountDetails changes isChecked from code. Those
        // changes are skipped, so only user taps log an event and hide the keyboard.
        binding.profileEditNewsLettersCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (isUpdatingFromCode) return@setOnCheckedChangeListener
            // Each user toggle logs either an accept or a decline event under the profile edit
            // category.
            if (isChecked) {
                logEventToFirebase(
                    R.string.profile_edit_log_category,
                    R.string.profile_edit_log_category_accept_communications
                )
            } else if (!isChecked) {
                logEventToFirebase(
                    R.string.profile_edit_log_category,
                    R.string.profile_edit_log_category_decline_communications
                )
            }
            hideKeyboard()
        }

        binding.profileEditSaveButton.text =
            getStringOrDefault("profile_edit_account_info_save", R.string.profile_edit_save)
        // Reads the five text fields as plain strings and the checkbox state at tap time and
        // passes them to the view model without checking them here. The screen closes only later,
        // when profileUpdated emits.
        binding.profileEditSaveButton.setOnClickListener {
            logEventToFirebase(
                R.string.profile_edit_log_category,
                R.string.profile_edit_log_category_save
            )
            hideKeyboard()
            binding.run {
                viewModel.submitProfileUpdate(
                    name = profileEditNameEditText.text.toString(),
                    surname = profileEditSurnameEditText.text.toString(),
                    msisdn = profileEditMobileNumberEditText.text.toString(),
                    birthDateFormatted = profileEditBirthdateEditText.text.toString(),
                    email = profileEditEmailEditText.text.toString(),
                    acceptedLoyaltyCommunications = profileEditNewsLettersCheckBox.isChecked
                )
            }
        }
    }

    /**
     * Confirms that the delete request was accepted. The close icon and the button both just
     * dismiss it, and touching outside does nothing.
     */
    private fun showResultDeleteAccountDialog() {
        MaterialDialog(this)
            .customView(R.layout.dialog_delete_account_response)
            .cornerRadius(16f)
            .cancelOnTouchOutside(false)
            .also { dialog ->
                val customView = dialog.getCustomView()
                customView.findViewById<ImageView>(R.id.dialogDeleteCloseImageView)
                    .setOnClickListener {
                        dialog.dismiss()
                    }
                customView.findViewById<RemoteStringTextView>(R.id.dialogDeleteButton)
                    .setOnClickListener {
                        dialog.dismiss()
                    }
                dialog.show()
                resultDeleteRequestDialog = dialog
            }
    }

    private fun showDeleteAccountDialog() {
        // The layout is inflated without a parent, and its views are looked up and filled in the
        // block below before the dialog is shown.
        val view = layoutInflater.inflate(gr.garrorel.shellsmart.R.layout.dialog_info, null)
        // All four labels are Local messages, so each resolves through getStringOrDefault using
        // its remote key, with the string resource as fallback.
        val title: Message = Message.Local(R.string.account_delete_dialog_title, "Mobile_delete_question")
        val content: Message = Message.Local(R.string.account_delete_dialog_content, "Mobile_delete_question_explain")
        val okText: Message = Message.Local(R.string.account_delete_dialog_disconnect_card, "Mobile_delete_question_yes")
        val secondaryText: Message? = Message.Local(R.string.account_delete_dialog_cancel, "Mobile_delete_question_cancel")
        logScreenToFirebase(R.string.delete_account_popup_log_screen)
        val onSecondaryClick: (AlertDialog) -> Unit = { it.dismiss() }

        // Builds the confirmation dialog on top of the shared info dialog layout
        val dialog = runBlocking {
            val infoDialog = AlertDialog.Builder(this@EditProfileActivity).setView(view).create()
            val dialogInfoTitleTextView =
                view.findViewById<TextView>(gr.garrorel.shellsmart.R.id.dialogInfoTitleTextView)
            val dialogInfoContentTextView =
                view.findViewById<TextView>(gr.garrorel.shellsmart.R.id.dialogInfoContentTextView)
            val dialogInfoContinueTextView =
                view.findViewById<TextView>(gr.garrorel.shellsmart.R.id.dialogInfoContinueTextView)
            val dialogInfoSecondTextView =
                view.findViewById<TextView>(gr.garrorel.shellsmart.R.id.dialogInfoSecondTextView)
            val closeButton = view.findViewById<ImageView>(gr.garrorel.shellsmart.R.id.closeButton)

            // Remote messages already carry their text, while Local ones are looked up by key with
            // the resource as fallback.
            val titleText = when (title) {
                is Message.Remote -> title.message
                is Message.Local -> getStringOrDefault(title.remoteKey, title.resource)
                else -> null
            }

            val contentText = when (content) {
                is Message.Remote -> content.message
                is Message.Local -> getStringOrDefault(content.remoteKey, content.resource)
                else -> null
            }

            val okTextMessage = when (okText) {
                is Message.Remote -> okText.message
                is Message.Local -> getStringOrDefault(okText.remoteKey, okText.resource)
                else -> null
            }

            // secondaryText is built non-null above, so the cancel label is made visible.
            dialogInfoSecondTextView.visibility = if (secondaryText != null) {
                View.VISIBLE
            } else {
                View.GONE
            }

            val secondaryTextMessage = when (secondaryText) {
                is Message.Remote -> secondaryText.message
                is Message.Local -> getStringOrDefault(secondaryText.remoteKey, secondaryText.resource)
                else -> null
            }

            // A label is overwritten only when text was resolved; otherwise the layout's own text
            // stays.
            titleText?.let { dialogInfoTitleTextView.text = it }
            contentText?.let { dialogInfoContentTextView.text = it }
            okTextMessage?.let { dialogInfoContinueTextView.text = it }
            // Confirming logs the delete action, asks the view model to send the delete request
            // and closes this dialog. The outcome arrives later through the requestDeleteAccount
            // observer.
            dialogInfoContinueTextView.setOnClickListener {
                logEventToFirebase(
                    R.string.delete_account_popup_category,
                    R.string.delete_account_action
                )
                viewModel.deleteAccountRequest()
                infoDialog.dismiss()
            }
            secondaryTextMessage?.let { dialogInfoSecondTextView.text = it }
            dialogInfoSecondTextView.setOnClickListener { onSecondaryClick(infoDialog) }
            closeButton.setOnClickListener { infoDialog.dismiss() }
            infoDialog
        }
        // Taps outside do not close the confirmation, so it closes only through the cancel label,
        // the close icon or the confirm action.
        dialog.setCanceledOnTouchOutside(false)
        dialog.dismiss()
        dialog.show()
        deleteAccountDialog = dialog
    }

    private fun observeViewModel() {
        // Each observer is bound to this activity's lifecycle, so callbacks run on the main thread
        // only while the activity is at least started.
        viewModel.run {
            account.observe(
                this@EditProfileActivity
            ) { account -> updateAccountDetails(account) }
            errorMessage.observe(
                this@EditProfileActivity
            ) { errorMessage -> showSnackbarMessage(errorMessage) }
            profileLoading.observe(
                this@EditProfileActivity
            ) { isLoading -> updateLoader(isLoading) }
            profilePresentation.observe(
                this@EditProfileActivity
            ) { profilePresentation ->
                updateProfile(
                    profilePresentation
                )
            }
            // Any emission of profileUpdated closes the screen, whatever value it carries.
            profileUpdated.observe(this@EditProfileActivity) { finish() }
            requestDeleteAccount.observe(this@EditProfileActivity
            ) { isSuccess -> this@EditProfileActivity.requestDeleteAccount(isSuccess) }
        }
    }

    /**
     * Only a success reloads the account through observeAccount, so the view model can publish
     * fresh data, and shows the result dialog. A false value does nothing.
     */
    private fun requestDeleteAccount(isSuccess: Boolean) {
        if (isSuccess) {
            viewModel.observeAccount()
            showResultDeleteAccountDialog()
        }
    }

    /**
     * A null account leaves the checkbox as it was. The flag wraps the assignment because changing
     * isChecked calls the checked-change listener synchronously.
     */
    private fun updateAccountDetails(account: Account?) {
        if (account != null) {
            isUpdatingFromCode = true
            binding.profileEditNewsLettersCheckBox.isChecked = account.loyalty.communicationsAccepted
            isUpdatingFromCode = false
        }
    }

    /**
     * A null presentation leaves the form unchanged. Every non-null emission overwrites all five
     * fields, so anything typed is replaced if the view model publishes again.
     */
    private fun updateProfile(profilePresentation: ProfilePresentation?) {
        if (profilePresentation != null) {
            binding.run {
                profileEditNameEditText.setText(profilePresentation.personalDetails.name)
                profileEditSurnameEditText.setText(profilePresentation.personalDetails.surname)
                profileEditMobileNumberEditText.setText(profilePresentation.personalDetails.msisdn)
                profileEditBirthdateEditText.setText(profilePresentation.personalDetails.birthDate)
                profileEditEmailEditText.setText(profilePresentation.email)
                profileEditDeleteAccountTextView.text =
                    getStringOrDefault("", R.string.profile_edit_delete_account)
                hasRequestDelete(profilePresentation.hasRequestDelete)
            }
        }
    }

    /**
     * With a pending request, the pending label is shown and the delete link's click listener is
     * removed, so a second request cannot be started from here. Otherwise the pending label is
     * hidden and tapping the link opens the confirmation dialog. The link is underlined in both
     * cases.
     */
    private fun hasRequestDelete(hasRequest: Boolean) {
        binding.run {
            if (hasRequest) {
                profileEditDeleteAccountTextView.underline()
                profileEditDeletePendingAccountTextView.visibility = View.VISIBLE
                profileEditDeleteAccountTextView.setOnClickListener(null)
            } else {
                profileEditDeletePendingAccountTextView.visibility = View.GONE
                profileEditDeleteAccountTextView.underline()
                profileEditDeleteAccountTextView.text =
                    getStringOrDefault("", R.string.profile_edit_delete_account)
                binding.profileEditDeleteAccountTextView.setOnClickListener {
                    showDeleteAccountDialog()
                }
            }
        }
    }

    /**
     * Shows the progress overlay while profileLoading is true and removes it from layout when
     * false.
     */
    private fun updateLoader(shouldShow: Boolean) {
        binding.profileEditNetworkingProgressRelativeLayout.visibility = if (shouldShow) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
