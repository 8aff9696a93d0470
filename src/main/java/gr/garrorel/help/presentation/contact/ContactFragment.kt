/*
 * Shows the help screen's contact details: a headline, a country-specific image, and tappable
 * website, map and phone entries. onViewCreated wires the views first, then registers the
 * CALL_PHONE permission launcher. A phone tap requests that permission, and only a grant opens a
 * confirmation dialog whose OK button places the call. Country lookups and the dialog run in the
 * view lifecycle scope, so their work is tied to the lifetime of the view. Website and phone taps
 * log analytics events before acting.
 */
package gr.garrorel.help.presentation.contact

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import gr.garrorel.common.extensions.makeCall
import gr.garrorel.common.extensions.openGoogleMaps
import gr.garrorel.common.extensions.underline
import gr.garrorel.core.domain.usecases.GetUserCountryUseCase
import gr.garrorel.help.R
import gr.garrorel.help.databinding.FragmentContactBinding
import gr.garrorel.help.presentation.HelpViewModel
import gr.garrorel.shellsmart.logEventToFirebase
import gr.garrorel.shellsmart.logScreenToFirebase
import gr.garrorel.shellsmart.framework.base.BaseFragment
import gr.garrorel.shellsmart.framework.base.StringResource
import gr.garrorel.string_resolver.getStringOrDefault
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ContactFragment : BaseFragment<FragmentContactBinding>() {

    /**
     * Assigned at the end of onViewCreated; the phone click listener reads it only when tapped,
     * which is after that assignment.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<String>

    private val getUserCountryUseCase: GetUserCountryUseCase by inject()
    /**
     * Shared with the host activity, so setTitle here changes the title that the activity-level
     * owner displays.
     */
    private val viewModel: HelpViewModel by sharedViewModel()

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentContactBinding {
        return FragmentContactBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()

        var title = getStringOrDefault("help_communication_headline", R.string.help_contact_headquarters)
        binding.headline.setText(title)

        // A denied permission does nothing, so a user who refuses sees no dialog and no message.
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { granted -> if (granted) showCallDialog() }
    }

    override fun onResume() {
        // Logged on every resume, so returning to this screen counts as a new screen view.
        logScreenToFirebase(R.string.help_log_contact_category)
        super.onResume()
    }

    private fun setupViews() {
        setTitle()

        setAppropriateImage()

        setupPhoneCall()

        binding.websiteTextView.underline()
        binding.phoneTextView.underline()

        binding.stationDetailsDirectionsImageView.setOnClickListener {
            openMaps()
        }

        binding.websiteTextView.setOnClickListener { openWebsite() }
    }

    private fun setToolbarTitle() {
        runBlocking {
            val toolbarTitle = getStringOrDefault("help_communication_screen_action_bar_title", R.string.help_contact)
            (activity as AppCompatActivity).supportActionBar?.title = toolbarTitle
        }
    }

    private fun setTitle() {
        // The title is handed over as a resource id paired with a string key; this fragment does
        // not set the toolbar text itself.
        viewModel.setTitle(StringResource(R.string.help_contact, "help_communication_screen_action_bar_title"))
    }

    private fun setAppropriateImage() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Any country other than "gr" or "cy" leaves the image set in the layout unchanged.
            when (getUserCountryUseCase()) {
                "gr" -> binding.communicationImageView.setImageResource(gr.garrorel.shellsmart.R.mipmap.ic_communication)
                "cy" -> binding.communicationImageView.setImageResource(gr.garrorel.shellsmart.R.mipmap.ic_communication_cy)
            }
        }
    }

    private fun openWebsite() {
        logEventToFirebase(R.string.help_log_contact_category, R.string.help_log_contact_category_website)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(SHELLSMART_URL))
        startActivity(intent)
    }

    private fun openMaps() {
        viewLifecycleOwner.lifecycleScope.launch {
            val userCountry = getUserCountryUseCase()
            // Every country except "gr", including an unexpected value, falls into the _cy
            // coordinates.
            val latLong = if (userCountry == "gr") {
                resources.getString(R.string.help_contact_map_langlong)
            } else {
                resources.getString(R.string.help_contact_map_langlong_cy)
            }
            // When no installed app can handle the map request, the ActivityNotFoundException is
            // caught and a generic error snackbar is shown; orEmpty covers a null lookup.
            try {
                openGoogleMaps(latLong)
            } catch (e: ActivityNotFoundException) {
                showSnackbarMessage(getStringOrDefault("generic_error", gr.garrorel.shellsmart.R.string.generic_error_message).orEmpty())
            }
        }
    }

    private fun setupPhoneCall() {
        binding.phoneTextView.setOnClickListener {
            logEventToFirebase(R.string.help_log_contact_category, R.string.help_log_contact_category_call)
            // Nothing is dialled here; the result callback registered in onViewCreated decides
            // whether the dialog appears.
            permissionLauncher.launch(Manifest.permission.CALL_PHONE)
        }
    }

    private fun showCallDialog() {
        viewLifecycleOwner.lifecycleScope.launch {
            val dialogTitle = getStringOrDefault("help_communication_dialog_Title", R.string.help_call_dialog)
            val message = getStringOrDefault("help_communication_phone_TextView", R.string.help_contact_phone_number)
            // The dialled number has its own key, separate from the displayed message, though both
            // fall back to the same resource; a null result becomes an empty string for makeCall.
            val number = getStringOrDefault("card_creation_telephone_number", R.string.help_contact_phone_number)
            MaterialDialog(requireContext())
                .title(text = dialogTitle)
                .message(text = message)
                .positiveButton(android.R.string.ok) { makeCall(number.orEmpty()) }
                .negativeButton(android.R.string.cancel) { it.dismiss() }
                .show()
        }
    }

    companion object {
        private const val SHELLSMART_URL = "https://www.loyalty-app.example/"
    }
}
