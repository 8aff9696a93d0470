/*
 * Shows the save-card step of the payment card flow. The user must tick the personal-data checkbox
 * to enable Continue. Either Continue or a new value from the shared view model's submitted
 * shipping details starts card generation in a new activity. The result launcher is registered in
 * onCreate, views and observers are wired in onViewCreated, and error messages from the same view
 * model appear as snackbars.
 */
package gr.garrorel.payment_card_connection.presentation.card_save

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import gr.garrorel.common.extensions.clearAndSingle
import gr.garrorel.common.extensions.underline
import gr.garrorel.payment_card_connection.R
import gr.garrorel.payment_card_connection.databinding.FragmentSaveCardBinding
import gr.garrorel.payment_card_connection.presentation.PaymentCardConnectionViewModel
import gr.garrorel.payment_card_connection.presentation.card_generation.CardGenerationActivity
import gr.garrorel.payment_card_connection.presentation.shipping.ShippingDetailsFragmentArgs
import gr.garrorel.payment_card_connection.presentation.shipping.ShippingDetailsFragmentDirections
import gr.garrorel.shellsmart.framework.base.BaseFragment
import gr.garrorel.shellsmart.logEventToFirebase
import gr.garrorel.shellsmart.logScreenToFirebase
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SaveCardFragment : BaseFragment<FragmentSaveCardBinding>() {

    /**
     * Obtained through sharedViewModel, so it is scoped to the host activity and shares its state
     * with the other screens of this flow instead of being created per fragment.
     */
    private val viewModel: PaymentCardConnectionViewModel by sharedViewModel()

    /**
     * Assigned in onCreate because registerForActivityResult must be called before the fragment
     * starts; reading it earlier throws an uninitialized-property exception.
     */
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Lazy, so the controller is looked up only on first navigation, after the fragment is
     * attached to its nav host.
     */
    private val navController by lazy { findNavController() }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSaveCardBinding =
        FragmentSaveCardBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActivityResultLauncher()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Postpones the enter transition and restarts it as soon as the view is built, so it runs
        // only after inflation completes.
        postponeEnterTransition()
        return super.onCreateView(inflater, container, savedInstanceState).also { startPostponedEnterTransition() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logScreenToFirebase(R.string.payment_card_shipping_details_log_screen_name)
        setupViews()
        observeViewModel()
    }

    private fun setupActivityResultLauncher() {
        activityResultLauncher = getActivityResultLauncher {
            activity?.finish()
        }
    }

    private fun navigateToTerms() {
        navController.navigate(ShippingDetailsFragmentDirections.toDynamicTerms("0010"))
    }

    private fun setupViews() {
        with(binding) {
            saveCardShippingPersonalDataTextView.apply {
                underline()
                setOnClickListener { navigateToTerms() }
            }

            // Checking enables Continue, and unchecking disables it.
            saveCardShippingPersonalDataCheckBox.setOnCheckedChangeListener { _ , isChecked ->
                paymentCardShippingContinueTextView.isEnabled = isChecked
            }

            // The enabled state follows the checkbox from its first change onward; before any
            // change, the layout decides it.
            paymentCardShippingContinueTextView.setOnClickListener {
                navigateToPaymentCardGeneration()
            }
        }
    }

    private fun observeViewModel() {
        with(viewModel) {
            // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
            // and are not added twice when the view is recreated.
            errorMessage.observe(viewLifecycleOwner, this@SaveCardFragment::showSnackbarMessage)

            // Any emitted value, whatever its content, triggers the same navigation as tapping
            // Continue.
            submittedShippingDetails.observe(viewLifecycleOwner) {
                navigateToPaymentCardGeneration()
            }
        }
    }

    private fun navigateToPaymentCardGeneration() {
        logEventToFirebase(R.string.payment_card_connect_log_category_tokenization, R.string.payment_card_shipping_details_log_action_shipping_details_success)

        val cardType = navArgs<ShippingDetailsFragmentArgs>().value.cardType
        val intent = Intent(requireContext(), CardGenerationActivity::class.java)
        // CardGenerationActivity receives the card type under the EXTRA_CARD_TYPE key and must
        // read it by that exact name.
        intent.putExtra("EXTRA_CARD_TYPE", cardType)
        activityResultLauncher.launch(intent.clearAndSingle())
        activity?.finish()
    }

    private fun getActivityResultLauncher(action: () -> Unit): ActivityResultLauncher<Intent> {
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A missing result intent, extras bundle or key all yield 0, and that 0 is then
            // compared against CardGenerationActivity.REQUEST_CODE_GENERATE_CARD like any other
            // value.
            val requestCode = it.data?.extras?.getInt("EXTRA_REQUEST_CODE_GENERATE_CARD") ?: 0
            // Runs the action only when card generation did not finish successfully
            if (it.resultCode != Activity.RESULT_OK && requestCode == CardGenerationActivity.REQUEST_CODE_GENERATE_CARD) { action.invoke() }
        }
    }
}
