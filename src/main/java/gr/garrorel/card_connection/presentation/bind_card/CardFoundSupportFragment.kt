/*
 * Shows the support screen for a card that has been found. It displays the card number, a
 * background image picked by card type, and any error already set on the view model. From it the
 * user can phone support or go on to personal details. onViewCreated wires these steps in order.
 * The card type comes from an injected state flow, while the number and error come from a
 * ValidationViewModel shared at activity scope, so earlier card steps and this screen read the
 * same LiveData.
 */
package gr.garrorel.card_connection.presentation.bind_card

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import gr.garrorel.card_connection.R
import gr.garrorel.card_connection.databinding.FragmentCardFoundSupportBinding
import gr.garrorel.card_connection.domain.entities.GalaxyCardTypeStateFlow
import gr.garrorel.card_connection.presentation.ValidationViewModel
import gr.garrorel.common.extensions.hasTelephony
import gr.garrorel.common.extensions.navigateSafe
import gr.garrorel.common.extensions.underline
import gr.garrorel.shellsmart.logScreenToFirebase
import gr.garrorel.shellsmart.framework.base.BaseFragment
import gr.garrorel.string_resolver.getStringOrDefault
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CardFoundSupportFragment :
    BaseFragment<FragmentCardFoundSupportBinding>() {
    /**
     * This is lateinit and is only assigned in setupPermissionLauncher, so reading it before
     * onViewCreated runs throws an uninitialized-property error.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<String>
    private val viewModel: ValidationViewModel by sharedViewModel()
    /**
     * Its values are card type codes that updateCardImage maps to a background image.
     */
    private val galaxyCardTypeStateFlow: GalaxyCardTypeStateFlow by inject()

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCardFoundSupportBinding {
        return FragmentCardFoundSupportBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initResources()
        // This must run before setupViews, because the telephone click listener launches this
        // launcher.
        setupPermissionLauncher()
        setupViews()
        observeViewModel()
        logScreenToFirebase(R.string.registration_log_screen_name_card_found)
    }

    private fun initResources() {
        // The coroutine is tied to the view lifecycle, so it is cancelled if the view is destroyed
        // before the text is set.
        viewLifecycleOwner.lifecycleScope.launch {
            binding.startAgainButton.text = getStringOrDefault(
                "registration_screen_return_again",
                R.string.card_connection_registration_screen_return_again
            )
        }
    }

    private fun setupPermissionLauncher() {
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                if (isGranted) {
                    showCallDialog()
                }
            }
    }

    private fun setupViews() {
        binding.telephoneTextView.apply {
            underline()
            setOnClickListener {
                permissionLauncher.launch(Manifest.permission.CALL_PHONE)
            }
        }

        binding.startAgainButton.setOnClickListener { navigateToCardFound() }

        // Each emitted card type replaces the image, and collection stops when the view lifecycle
        // ends.
        viewLifecycleOwner.lifecycleScope.launch {
            galaxyCardTypeStateFlow.collect { cardType ->
                updateCardImage(cardType)
            }
        }
    }

    private fun observeViewModel() {
        // The card step has already taken the single event to come here; this screen shows its
        // latest message.
        viewModel._cardAlreadyBinded.observe(viewLifecycleOwner) { errorMessage ->
            showErrorMessage(errorMessage)
        }
        viewModel.cardNumber.observe(viewLifecycleOwner) { cardNumber ->
            updateCardViews(cardNumber)
        }
    }

    private fun showCallDialog() {
        val context = context
        // The dialog is skipped when the fragment is detached (context is null) or when
        // hasTelephony() returns false.
        if (context != null && context.hasTelephony()) {
            // The number is looked up by key, with the bundled resource used as the fallback.
            val telephoneNumber = getStringOrDefault(
                "card_creation_telephone_number",
                R.string.card_connection_telephone_number
            )
            MaterialDialog(requireContext())
                .title(text = resources.getString(R.string.help_communication_dialog_title))
                .message(text = telephoneNumber)
                .positiveButton(text = getString(android.R.string.ok)) {
                    // The number shown in the dialog is the same one that is dialed.
                    makeSupportCall(telephoneNumber)
                }
                .negativeButton(text = resources.getString(android.R.string.cancel)) { dialog ->
                    dialog.dismiss()
                }
                .show()
        }
    }

    private fun makeSupportCall(telephoneNumber: String?) {
        // ACTION_CALL places the call directly rather than opening the dialer, which is why the
        // CALL_PHONE permission is requested first.
        startActivity(Intent(Intent.ACTION_CALL).apply {
            data = Uri.parse("tel:$telephoneNumber")
        })
    }

    private fun updateCardViews(cardNumber: String) {
        // An empty number shows cardRelativeLayout. A number such as "1234" hides it and writes
        // "1234" into cardNumberTextView.
        binding.cardRelativeLayout.visibility =
            if (cardNumber.isEmpty()) View.VISIBLE else View.GONE
        if (cardNumber.isNotEmpty()) {
            binding.cardNumberTextView.text = cardNumber
        }
    }

    private fun updateCardImage(cardType: String) {
        // For example, "2" selects the black card, while "7" or any other unmatched code falls
        // back to blue, the same as "0".
        val backgroundResource = when (cardType) {
            "0" -> gr.garrorel.shellsmart.R.mipmap.bg_card_blue
            "1" -> gr.garrorel.shellsmart.R.mipmap.bg_card_red
            "2" -> gr.garrorel.shellsmart.R.mipmap.bg_card_black
            else -> gr.garrorel.shellsmart.R.mipmap.bg_card_blue
        }
        binding.cardImageView.setImageResource(backgroundResource)
    }

    private fun showErrorMessage(errorMessage: String?) {
        // Null or "" hides the view. In that case the old text is left unchanged but is no longer
        // visible.
        binding.errorTextView.isVisible = !errorMessage.isNullOrEmpty()
        if (!errorMessage.isNullOrEmpty()) {
            binding.errorTextView.text = errorMessage
        }
    }

    private fun navigateToCardFound() {
        // The start-again button leads here, to the personal details destination.
        val action = CardFoundSupportFragmentDirections.toPersonalDetails()
        navigateSafe(action)
    }
}
