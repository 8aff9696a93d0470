/*
 * Shows the user's payment cards for selection and shares the activity-scoped PaymentViewModel
 * with the rest of the payment flow. onViewCreated wires the list adapter to
 * viewModel::selectPaymentCard and observes errors, the selected-card event and the card list. In
 * onResume, the fragment either asks the view model for the card list or, when
 * NewPaymentCardPositionState holds anything but -1, resets it and backs out. Picking a card pops
 * this screen once cardSelected fires, and the add-card text navigates to card connection.
 */
package gr.garrorel.payment.presentation.confirmation.payment_card_selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import gr.garrorel.core.presentation.NewPaymentCardPositionState
import gr.garrorel.payment.R
import gr.garrorel.payment.databinding.FragmentPaymentCardSelectionBinding
import gr.garrorel.payment.presentation.PaymentViewModel
import gr.garrorel.shellsmart.logEventToFirebase
import gr.garrorel.shellsmart.logScreenToFirebase
import gr.garrorel.shellsmart.framework.base.BaseFragment

import kotlinx.coroutines.launch

class PaymentCardSelectionFragment :
    BaseFragment<FragmentPaymentCardSelectionBinding>() {

    private val viewModel: PaymentViewModel by sharedViewModel()
    private val newPaymentCardPositionState: NewPaymentCardPositionState by inject()

    private var paymentCardSelectionListAdapter: PaymentCardSelectionListAdapter? = null

    /**
     * Resolved on first use, which happens only from the click handler and an observer, both after
     * the view is attached to its navigation host.
     */
    private val navController by lazy {
        findNavController()
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPaymentCardSelectionBinding {
        return FragmentPaymentCardSelectionBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        logScreenToFirebase(R.string.payment_card_selection_log_screen_name)

        handleToolbarIcon()
        // The adapter is built before the observers are registered, so the first list delivered by
        // paymentCardSelectionList has an adapter to receive it.
        setupViews()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()

        // A newly connected card was reported: reset the state and leave this screen
        if (newPaymentCardPositionState.value != -1) {
            // emit is a suspending call, so it runs in the view lifecycle scope; back navigation
            // happens only after the reset to -1 completes, and the card list is not requested on
            // this path.
            viewLifecycleOwner.lifecycleScope.launch {
                newPaymentCardPositionState.emit(-1)
                activity?.onBackPressed()
            }
        } else {
            viewModel.observePaymentCardsSelection()
        }
    }

    private fun handleToolbarIcon() {
        // Sets the close icon only when the host activity exposes a support action bar; a null
        // activity leaves the toolbar untouched.
        val toolbar = (activity as AppCompatActivity?)
        toolbar?.supportActionBar?.let {
            it.setHomeAsUpIndicator(gr.garrorel.shellsmart.R.drawable.ic_close)
        }
    }

    private fun setupViews() {
        with(binding) {
            paymentChangeCardAddTextView.setOnClickListener {
                navigateToAddCard()
            }

            paymentCardSelectionListAdapter = PaymentCardSelectionListAdapter(
                viewModel::selectPaymentCard
            )
            paymentChangeCardRecyclerView.apply {
                setHasFixedSize(true)
                adapter = paymentCardSelectionListAdapter
            }
        }
    }

    private fun observeViewModel() {
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            showSnackbarMessage(it)
        }
        // The emitted value is ignored: any emission returns to the previous screen.
        viewModel.cardSelected.observe(viewLifecycleOwner) {
            navController.popBackStack()
        }
        viewModel.paymentCardSelectionList.observe(viewLifecycleOwner) {
            updatePaymentCardSelectionList(it)
        }
    }

    private fun updatePaymentCardSelectionList(paymentCardSelectionList: List<PaymentCardSelection>) {
        // ListAdapter diffs this list against the current one off the main thread and dispatches
        // only the changed rows.
        paymentCardSelectionListAdapter?.submitList(paymentCardSelectionList)
    }

    private fun navigateToAddCard() {
        logEventToFirebase(
            R.string.payment_confirmation_log_action_category_payment,
            R.string.payment_card_selection_log_action_name_connect_card
        )
        val action = PaymentCardSelectionFragmentDirections.toPaymentCardConnection()
        navController.navigate(action)
    }
}
