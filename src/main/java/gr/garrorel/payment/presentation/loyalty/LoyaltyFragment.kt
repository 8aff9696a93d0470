/*
 * Runs the loyalty redemption screen, which is a two-tab pager whose tab switches are logged as
 * analytics events and whose title shows the pending transaction's receipt number. onViewCreated
 * sets up the views first, then subscribes to the pending-transaction flow and to the payment view
 * model's error and navigation streams. Every subscription is tied to the view lifecycle, so it
 * stops when the view is destroyed. The view model comes from Koin's sharedViewModel, so it is
 * scoped to the host activity rather than to this fragment.
 */
package gr.garrorel.payment.presentation.loyalty

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import gr.garrorel.core.domain.PendingPaymentTransactionState
import gr.garrorel.payment.R
import gr.garrorel.payment.databinding.FragmentLoyaltyBinding
import gr.garrorel.payment.presentation.PaymentViewModel
import gr.garrorel.shellsmart.framework.base.BaseFragment
import gr.garrorel.shellsmart.logEventToFirebase
import gr.garrorel.shellsmart.logScreenToFirebase
import gr.garrorel.string_resolver.getStringOrDefault
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class LoyaltyFragment : BaseFragment<FragmentLoyaltyBinding>() {

    private val viewModel: PaymentViewModel by sharedViewModel()
    /**
     * Lazy, so the controller is looked up only on the first navigation, once the fragment is
     * attached to its host.
     */
    private val navController by lazy { findNavController() }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLoyaltyBinding {
        return FragmentLoyaltyBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logScreenToFirebase(R.string.payment_card_yellows_log_screen_name)
        setupViews()
        observePendingTransaction()
        observeViewModel()
    }

    private fun setupViews() {
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setupViewPager()
    }

    private fun setupViewPager() {
        // Uses childFragmentManager, so the page fragments belong to this fragment and not to the
        // activity.
        val adapter = LoyaltyStateAdapter(requireContext(), childFragmentManager)
        binding.redeemLoyaltyViewPager.adapter = adapter
        // The strip is bound to the pager before its listener is set below.
        binding.redeemLoyaltySlidingTabStrip.setViewPager(binding.redeemLoyaltyViewPager)

        binding.redeemLoyaltySlidingTabStrip.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // no - op
            }

            override fun onPageSelected(position: Int) {
                // Only positions 0 and 1 log an event, and any other position is ignored.
                when (position) {
                    0 -> logEventToFirebase(R.string.payment_confirmation_log_action_category_payment,
                        R.string.payment_card_yellows_log_action_name_yellows_tab)
                    1 -> logEventToFirebase(R.string.payment_confirmation_log_action_category_payment,
                        R.string.payment_card_yellows_log_action_name_no_yellows_tab)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                // no - op
            }
        })
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner detaches these callbacks when the view is destroyed,
        // so they never touch a dead binding.
        viewModel.errorMessage.observe(viewLifecycleOwner) { showSnackbarMessage(it) }
        viewModel.navigatePaymentWebView.observe(viewLifecycleOwner) { navigateToPaymentWebView(it) }
    }

    private fun observePendingTransaction() {
        // Null states are dropped, so the title keeps its layout text until a transaction exists.
        // Each later non-null emission rewrites it.
        PendingPaymentTransactionState
            .asFlow()
            .filterNotNull()
            .onEach {
                // The title is the resolved label, a space, then the receipt number. For example,
                // label T and receipt 4711 give "T 4711".
                binding.redeemLoyaltyTitleTextView.text =
                    getStringOrDefault(
                        "Mobile_registration_transaction_transaction",
                        R.string.payment_title
                    ) + " " + it.receiptNumber
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun navigateToPaymentWebView(transactionUrl: String) {
        // Passes the URL to the web-view destination through the generated directions.
        navController.navigate(LoyaltyFragmentDirections.toPaymentWebview(transactionUrl))
    }
}
