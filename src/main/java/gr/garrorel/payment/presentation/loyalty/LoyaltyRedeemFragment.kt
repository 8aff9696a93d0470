/*
 * Lets the user choose how much loyalty balance to redeem toward a payment, relaying taps and
 * typed amounts to a PaymentViewModel and rendering what it publishes back. Start-up wires the
 * click and input listeners first, then the LiveData observers, then asks the view model to start
 * observing redeem state. An amount change goes from the input field or the plus and minus buttons
 * to the view model, which publishes a validated Double; that value is written back into the field
 * only when its formatted text differs. The two error dialogs are kept in fields so a newer one
 * replaces an older one and both close with the view, while a submit result moves on to the
 * payment result screen.
 */
package gr.garrorel.payment.presentation.loyalty

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import gr.garrorel.common.extensions.formatToCostWithCurrency
import gr.garrorel.common.extensions.formatToCostWithoutThousandSeparator
import gr.garrorel.common.extensions.hideKeyboard
import gr.garrorel.common.extensions.navigateSafe
import gr.garrorel.common.extensions.textChanges
import gr.garrorel.common.extensions.updateTextWithSelection
import gr.garrorel.core.framework.locale.LocaleResolver
import gr.garrorel.core.framework.views.RemoteStringTextView
import gr.garrorel.payment.R
import gr.garrorel.payment.databinding.FragmentLoyaltyRedeemBinding
import gr.garrorel.payment.presentation.PaymentViewModel
import gr.garrorel.shellsmart.R as ShellsmartR
import gr.garrorel.shellsmart.framework.base.BaseFragment
import gr.garrorel.shellsmart.logEventToFirebase
import gr.garrorel.string_resolver.getStringOrDefault
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import kotlin.LazyThreadSafetyMode

class LoyaltyRedeemFragment : BaseFragment<FragmentLoyaltyRedeemBinding>() {

    /**
     * Held so that showing the same error again dismisses the earlier dialog first, and so
     * onDestroyView can close any dialog still open.
     */
    private var invalidRedeemAmountDialog: AlertDialog? = null
    private var overflowRedeemAmountDialog: AlertDialog? = null

    /**
     * Koin's getSharedViewModel scopes the instance to the host activity, so other fragments of
     * that activity see the same amount and state; the unsynchronized lazy relies on being read
     * only from the main thread.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { getSharedViewModel<PaymentViewModel>() }
    private val localeResolver: LocaleResolver by inject()

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLoyaltyRedeemBinding = FragmentLoyaltyRedeemBinding.inflate(inflater, container, false)

    // region Fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
        // Runs after the observers are attached, so the first redeem state it produces already has
        // a subscriber.
        viewModel.observeRedeemLoyaltyState()
    }

    override fun onDestroyView() {
        // Dialogs are closed before super tears the view down, so none outlives the views whose
        // listeners they hold.
        invalidRedeemAmountDialog?.dismiss()
        overflowRedeemAmountDialog?.dismiss()
        super.onDestroyView()
    }

    // endregion

    // region Private methods

    private fun clearKeyboardFocus() {
        hideKeyboard()
        // If the input had focus, clearing it fires the focus listener with hasFocus false, so
        // every button below also logs the edit event in that case.
        binding.loyaltyRedeemAmountInputEditText.clearFocus()
    }

    private fun setupViews() {
        with(binding) {
            loyaltyRedeemAmountDecreaseTextView.setOnClickListener {
                logEventToFirebase(
                    R.string.payment_confirmation_log_action_category_payment,
                    R.string.payment_card_yellows_log_action_name_yellows_decrease
                )
                clearKeyboardFocus()
                viewModel.decreaseAndUpdateAmount()
            }

            loyaltyRedeemAmountIncreaseTextView.setOnClickListener {
                logEventToFirebase(
                    R.string.payment_confirmation_log_action_category_payment,
                    R.string.payment_card_yellows_log_action_name_yellows_increase
                )
                clearKeyboardFocus()
                viewModel.increaseAndUpdateAmount()
            }

            loyaltyRedeemSubmitTextView.setOnClickListener {
                logEventToFirebase(
                    R.string.payment_confirmation_log_action_category_payment,
                    R.string.payment_card_yellows_log_action_name_yellows_confirm
                )
                clearKeyboardFocus()
                viewModel.submitRedeemLoyalty()
            }

            loyaltyRedeemCancelTextView.setOnClickListener {
                logEventToFirebase(
                    R.string.payment_confirmation_log_action_category_payment,
                    R.string.payment_card_yellows_log_action_name_yellows_cancel
                )
                clearKeyboardFocus()
                // Cancel finishes the whole host activity rather than popping just this fragment.
                activity?.finish()
            }

            setupInputEditText()
        }
    }

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so observers detach with the view and register again when
        // the view is recreated.
        viewModel.redeemLoyaltyState.observe(viewLifecycleOwner) { updateRedeemLoyaltyViewState(it) }
        viewModel.redeemAmountInputValidated.observe(viewLifecycleOwner) { updateDesirableAmountStringEditText(it) }
        viewModel.toggleAdditionStep.observe(viewLifecycleOwner) { toggleAdditionButton(it) }
        viewModel.toggleSubstractionStep.observe(viewLifecycleOwner) { toggleSubstractionButton(it) }
        viewModel.paymentCompleted.observe(viewLifecycleOwner) { navigateToPaymentResult(it) }
        viewModel.showInvalidRedeemAmountError.observe(viewLifecycleOwner) { showInvalidRedeemAmountDialog() }
        viewModel.showOverflowRedeemAmountError.observe(viewLifecycleOwner) { showOverflowRedeemAmountDialog(it) }
    }

    private fun setupInputEditText() {
        with(binding.loyaltyRedeemAmountInputEditText) {
            // Losing focus logs an edit, and gaining focus while the field shows zero empties it
            // so the user can type straight away; both "0.00" and "0,00" are matched to cover a
            // dot or comma decimal separator.
            setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    logEventToFirebase(
                        R.string.payment_confirmation_log_action_category_payment,
                        R.string.payment_card_yellows_log_action_name_yellows_edit
                    )
                }
                if (hasFocus && this.text.toString() in listOf("0.00", "0,00")) {
                    setText("")
                }
            }

            // Assigning the array replaces any filters the field already had with this single
            // locale-aware one.
            filters = arrayOf(OverflowFilter(localeResolver()))

            // Blank text is dropped, so clearing the field sends nothing to the view model, and
            // distinctUntilChanged skips repeats of the same string; collection runs in the view's
            // lifecycle scope and is cancelled with it.
            textChanges()
                .filterNotNull()
                .filter { !it.isNullOrBlank() && it.toString().isNotBlank() }
                .map { it.toString() }
                .distinctUntilChanged()
                .map { if (it.isNullOrBlank()) "0.0" else it }
                .onEach { amount -> viewModel.validateAndUpdateAmount(amount) }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            // Asks for the initial validated amount; the observer added later in observeViewModel
            // still receives it, because LiveData hands its latest value to a new observer.
            viewModel.initRedeemAmountInputValidated()
        }
    }

    /**
     * The flag means disable, so true turns the increase button off.
     */
    private fun toggleAdditionButton(shouldDisable: Boolean) {
        with(binding) {
            loyaltyRedeemAmountIncreaseTextView.isEnabled = !shouldDisable
        }
    }

    private fun toggleSubstractionButton(shouldDisable: Boolean) {
        with(binding) {
            loyaltyRedeemAmountDecreaseTextView.isEnabled = !shouldDisable
        }
    }

    /**
     * The state carries ready-made strings, so they are copied into the summary fields unchanged.
     */
    private fun updateRedeemLoyaltyViewState(redeemLoyaltyStateViewModel: RedeemLoyaltyStateViewModel) =
        with(binding) {
            loyaltyRedeemAvailableYellowsValueTextView.text = redeemLoyaltyStateViewModel.availableYellows
            loyaltyRedeemAvailableYellowsAmountValueTextView.text = redeemLoyaltyStateViewModel.availableAmount
            loyaltyRedeemTotalPaymentAmountValueTextView.text = redeemLoyaltyStateViewModel.paymentAmount
            loyaltyRedeemYellowsAmountValueTextView.text = redeemLoyaltyStateViewModel.amountToBeRedeemed
            loyaltyRedeemCardCreditValueTextView.text = redeemLoyaltyStateViewModel.creditCardCost
        }

    /**
     * Text written here re-enters the textChanges pipeline, and comparing it with the current text
     * stops the round trip once the formatted value matches what is shown; for example, if the
     * view model publishes a value whose formatted form equals the text already typed, nothing is
     * written and the cursor stays put.
     */
    private fun updateDesirableAmountStringEditText(amount: Double) {
        val existingValue = binding.loyaltyRedeemAmountInputEditText.text.toString()
        val newValue = amount.formatToCostWithoutThousandSeparator(localeResolver())

        if (existingValue != newValue) {
            binding.loyaltyRedeemAmountInputEditText.updateTextWithSelection(existingValue, newValue)
        }
    }

    private fun showInvalidRedeemAmountDialog() {
        // Dismissing before the field is overwritten keeps at most one of these dialogs open.
        invalidRedeemAmountDialog?.dismiss()
        // Inflated without a parent because the dialog provides its own container.
        val view = layoutInflater.inflate(ShellsmartR.layout.dialog_error, null)
        invalidRedeemAmountDialog = AlertDialog.Builder(requireContext())
            .setView(view)
            .create()
            .also { it.show() }
        logEventToFirebase(
            R.string.payment_confirmation_log_action_category_payment,
            R.string.payment_card_yellows_log_action_name_zero_yellows_alert
        )

        val detailsTextView = view.findViewById<RemoteStringTextView>(ShellsmartR.id.dialogErrorDetailsTextView)
        val closeImageView = view.findViewById<ImageView>(ShellsmartR.id.dialogErrorCloseImageView)
        val okTextView = view.findViewById<RemoteStringTextView>(ShellsmartR.id.dialogErrorOkTextView)
        // Uses the remotely resolved string for this key, falling back to the bundled resource.
        detailsTextView.text = getStringOrDefault("Mobile_redemption_alert2", R.string.payment_loyalty_error)
        closeImageView.setOnClickListener { invalidRedeemAmountDialog?.dismiss() }
        okTextView.setOnClickListener { invalidRedeemAmountDialog?.dismiss() }
    }

    /**
     * Receives the maximum amount that may be redeemed and shows it formatted with the currency
     * for the resolved locale; both the close icon and the pay text only dismiss the dialog.
     */
    private fun showOverflowRedeemAmountDialog(maxValue: Double) {
        overflowRedeemAmountDialog?.dismiss()
        val view = layoutInflater.inflate(R.layout.dialog_overflow_redeem_amount, null)
        overflowRedeemAmountDialog = AlertDialog.Builder(requireContext())
            .setView(view)
            .create()
            .also {
                it.dismiss()
                it.show()
            }

        val closeImageView = view.findViewById<ImageView>(R.id.dialogOverflowRedeemAmountErrorCloseImageView)
        val amountTextView = view.findViewById<TextView>(R.id.dialogOverflowRedeemAmountErrorAmountTextView)
        val payTextView = view.findViewById<TextView>(R.id.dialogOverflowRedeemAmountErrorPayTextView)

        amountTextView.text = maxValue.formatToCostWithCurrency(locale = localeResolver())
        closeImageView.setOnClickListener { overflowRedeemAmountDialog?.dismiss() }
        payTextView.setOnClickListener { overflowRedeemAmountDialog?.dismiss() }
    }

    private fun navigateToPaymentResult(isSuccess: Boolean) {
        // The success flag is passed as the navigation argument of the result destination.
        val action = LoyaltyFragmentDirections.toPaymentResult(isSuccess)
        navigateSafe(action)
    }

    // endregion
}
