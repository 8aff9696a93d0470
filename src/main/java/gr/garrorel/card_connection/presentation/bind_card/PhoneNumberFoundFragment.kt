/*
 * The displayed number is read from the ValidationViewModel shared across the flow's steps, so
 * that view model must already hold the msisdn when this screen opens. Tapping the telephone text
 * first requests CALL_PHONE. Only when the permission is granted, and only on a device with
 * telephony, does a dialog offer the support number, taken from a remote string with a resource
 * fallback. The start-again button goes through navigateSafe, so it does nothing if the current
 * destination lacks the action.
 */
package gr.garrorel.card_connection.presentation.bind_card

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.afollestad.materialdialogs.MaterialDialog
import gr.garrorel.card_connection.R
import gr.garrorel.card_connection.databinding.FragmentPhoneNumberFoundBinding
import gr.garrorel.card_connection.presentation.ValidationViewModel
import gr.garrorel.common.extensions.hasTelephony
import gr.garrorel.common.extensions.navigateSafe
import gr.garrorel.common.extensions.underline
import gr.garrorel.shellsmart.framework.base.BaseFragment
import gr.garrorel.string_resolver.getStringOrDefault
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * "This phone number is already used": offers a call to customer support or a new start from the
 * personal details step, like [CardFoundSupportFragment].
 */
class PhoneNumberFoundFragment : BaseFragment<FragmentPhoneNumberFoundBinding>() {

    private val viewModel: ValidationViewModel by sharedViewModel()

    /**
     * Registered as a field initialiser because result launchers must be registered before the
     * fragment reaches the created state; a denial does nothing.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) showCallDialog()
        }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentPhoneNumberFoundBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The number entered on the personal details step.
        binding.phoneNumberTextView.text = viewModel.msisdnState.value.msisdn
        binding.telephoneTextView.apply {
            underline()
            setOnClickListener { permissionLauncher.launch(Manifest.permission.CALL_PHONE) }
        }
        // The destination declares the same toPersonalDetails action as the card-found screen.
        binding.startAgainButton.setOnClickListener {
            navigateSafe(CardFoundSupportFragmentDirections.toPersonalDetails())
        }
    }

    private fun showCallDialog() {
        // Without telephony, or once detached so that context is null, the dialog is skipped
        // without any message.
        if (context?.hasTelephony() != true) return
        val telephoneNumber = getStringOrDefault(
            "card_creation_telephone_number",
            R.string.card_connection_telephone_number
        )
        MaterialDialog(requireContext())
            .title(text = getString(R.string.help_communication_dialog_title))
            .message(text = telephoneNumber)
            .positiveButton(text = getString(android.R.string.ok)) {
                // ACTION_CALL dials at once, which is why the CALL_PHONE grant is awaited first;
                // the number goes into the tel: URI unchanged.
                startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$telephoneNumber")))
            }
            .negativeButton(text = getString(android.R.string.cancel))
            .show()
    }
}
