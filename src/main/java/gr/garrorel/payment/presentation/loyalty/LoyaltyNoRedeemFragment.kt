/*
 * Shows the page for paying without redeeming loyalty points. It fills five text views from the
 * shared PaymentViewModel's noRedeemLoyaltyState, and its two buttons either submit to that view
 * model or close the screen. onViewCreated attaches the observer before asking the view model to
 * start, so the first state posted already has a listener.
 */
package gr.garrorel.payment.presentation.loyalty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import gr.garrorel.common.extensions.hideKeyboard
import gr.garrorel.payment.R
import gr.garrorel.payment.databinding.FragmentLoyaltyNoRedeemBinding
import gr.garrorel.payment.presentation.PaymentViewModel
import gr.garrorel.shellsmart.framework.base.BaseFragment
import gr.garrorel.shellsmart.logEventToFirebase
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class LoyaltyNoRedeemFragment : BaseFragment<FragmentLoyaltyNoRedeemBinding>() {

    /**
     * sharedViewModel scopes the instance to the host activity, so sibling pages in the same
     * activity see the same state.
     */
    private val viewModel: PaymentViewModel by sharedViewModel()

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLoyaltyNoRedeemBinding {
        // Passes false because the fragment framework adds the returned root to the container
        // itself.
        return FragmentLoyaltyNoRedeemBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()

        // This runs after observeViewModel, so any state this call causes is delivered to
        // updateRedeemLoyaltyViewState.
        viewModel.observeNoRedeemLoyaltyState()
    }

    private fun setupViews() {
        binding.loyaltyNoRedeemSubmitTextView.setOnClickListener {
            logEventToFirebase(
                R.string.payment_confirmation_log_action_category_payment,
                R.string.payment_card_yellows_log_action_name_yellows_confirm
            )
            hideKeyboard()
            viewModel.submitNoRedeemLoyalty()
        }

        binding.loyaltyNoRedeemCancelTextView.setOnClickListener {
            logEventToFirebase(
                R.string.payment_confirmation_log_action_category_payment,
                R.string.payment_card_yellows_log_action_name_yellows_cancel
            )
            hideKeyboard()
            // Cancel ends the whole host activity, not just this page; if the fragment is
            // detached, activity is null and nothing happens.
            activity?.finish()
        }
    }

    private fun observeViewModel() {
        // Using viewLifecycleOwner stops updates once the view is destroyed, so binding is never
        // touched after that.
        viewModel.noRedeemLoyaltyState.observe(viewLifecycleOwner, ::updateRedeemLoyaltyViewState)
    }

    private fun updateRedeemLoyaltyViewState(redeemLoyaltyStateViewModel: RedeemLoyaltyStateViewModel) {
        with(binding) {
            loyaltyNoRedeemAvailableYellowsValueTextView.text = redeemLoyaltyStateViewModel.availableYellows
            loyaltyNoRedeemAvailableYellowsAmountValueTextView.text = redeemLoyaltyStateViewModel.availableAmount
            loyaltyNoRedeemTotalPaymentAmountValueTextView.text = redeemLoyaltyStateViewModel.paymentAmount
            loyaltyNoRedeemYellowsAmountValueTextView.text = redeemLoyaltyStateViewModel.amountToBeRedeemed
            loyaltyNoRedeemCardCreditValueTextView.text = redeemLoyaltyStateViewModel.creditCardCost
        }
    }
}
