/*
 * Shows the user's payment cards as a horizontal pager that moves one card at a time, with a page
 * indicator, and lets the user add a card, make one the preselected card or delete one. The
 * adapter gets three callbacks: one opens the add-card screen, one scrolls to a card by token and
 * one asks to confirm a deletion. A snap scroll listener sends the settled page to the shared view
 * model. The view model drives the screen back through three LiveData streams: profile, the card
 * list with a scroll target, and the card selection. Scrolling and navigation run as coroutines on
 * the view lifecycle scope, so they stop when the view is destroyed.
 */
package gr.garrorel.home.presentation.cards.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import gr.garrorel.common.extensions.awaitScrollEnd
import gr.garrorel.common.extensions.fromHtml
import gr.garrorel.common.extensions.removeUnderline
import gr.garrorel.common.extensions.underline
import gr.garrorel.core.domain.entities.Profile
import gr.garrorel.core.framework.views.RemoteStringTextView
import gr.garrorel.core.presentation.snap.SnapOnScrollListener
import gr.garrorel.home.R
import gr.garrorel.home.databinding.FragmentPaymentCardsBinding
import gr.garrorel.home.presentation.HomeFragmentDirections
import gr.garrorel.shellsmart.framework.base.BaseFragment
import gr.garrorel.shellsmart.logEventToFirebase
import gr.garrorel.string_resolver.getStringOrDefault
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PaymentCardsFragment : BaseFragment<FragmentPaymentCardsBinding>() {

    private var paymentCardListAdapter: PaymentCardListAdapter? = null
    /**
     * Comes from Koin's sharedViewModel, so it is scoped to the host activity and can be shared
     * with other fragments in that activity.
     */
    private val viewModel: PaymentCardsViewModel by sharedViewModel()
    private val navController by lazy { findNavController() }
    /**
     * Kept so a later request can close the current dialog, and so onDestroyView can dismiss it
     * together with the view it was built for.
     */
    private var deletePaymentCardConfirmationDialog: AlertDialog? = null

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentPaymentCardsBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
    }

    override fun onDestroyView() {
        // Dismissed before the view is torn down, so the dialog window does not outlive this
        // fragment's view.
        deletePaymentCardConfirmationDialog?.dismiss()
        deletePaymentCardConfirmationDialog = null
        super.onDestroyView()
    }

    private fun setupViews() {
        setupRecyclerViewAndIndicator()
    }

    private fun setupRecyclerViewAndIndicator() {
        // The scroll callback is wrapped in launch because scrollToCard suspends until the scroll
        // animation ends.
        paymentCardListAdapter = PaymentCardListAdapter(
            ::navigateToAddCard,
            { viewLifecycleOwner.lifecycleScope.launch { scrollToCard(it) } },
            ::showDeletePaymentCardDialog
        )
        binding.paymentCardsRecyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = paymentCardListAdapter
        }
        // The same snap helper is passed to the indicator and to the scroll listener, so the
        // pager, the dots and the view model agree on which card is current.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.paymentCardsRecyclerView)
        binding.paymentCardsIndicator.attachToRecyclerView(binding.paymentCardsRecyclerView, snapHelper)

        binding.paymentCardsRecyclerView.addOnScrollListener(
            SnapOnScrollListener(
                snapHelper,
                SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
                viewModel::updateTabPosition
            )
        )
        // Keeps the indicator's dot count in step when the adapter inserts or removes cards.
        paymentCardListAdapter?.registerAdapterDataObserver(binding.paymentCardsIndicator.adapterDataObserver)
    }

    private fun showDeletePaymentCardDialog(paymentCardToken: String) {
        // Closes any dialog that is still open before its reference is replaced; otherwise it
        // would stay on screen with no handle left to close it.
        deletePaymentCardConfirmationDialog?.dismiss()
        val view = layoutInflater.inflate(R.layout.dialog_delete_payment_card_confirmation, null)
        deletePaymentCardConfirmationDialog = AlertDialog.Builder(requireContext())
            .setView(view)
            .create()
        val continueTextView = view.findViewById<RemoteStringTextView>(R.id.dialogDeletePaymentCardContinueTextView)
        val cancelTextView = view.findViewById<RemoteStringTextView>(R.id.dialogDeletePaymentCardCancelTextView)
        // The removal result is not handled here; it comes back through the paymentCards observer.
        continueTextView.setOnClickListener {
            deletePaymentCardConfirmationDialog?.dismiss()
            viewModel.removePaymentCard(paymentCardToken)
        }
        cancelTextView.setOnClickListener {
            // Only the cancel path logs the analytics event, with the label "Reject".
            logEventToFirebase(
                R.string.home_credit_cards_category,
                R.string.home_credit_cards_action_disconnect_card,
                "Reject"
            )
            deletePaymentCardConfirmationDialog?.dismiss()
        }
        deletePaymentCardConfirmationDialog?.show()
    }

    private suspend fun scrollToCard(cardToken: String?) {
        // A null adapter gives -1, which scrollToPosition treats as nothing to do.
        val position = paymentCardListAdapter?.getPositionFromToken(cardToken) ?: -1
        scrollToPosition(position)
    }

    private suspend fun scrollToPosition(position: Int) {
        // A negative position, such as -1, does nothing.
        if (position < 0) return
        binding.paymentCardsRecyclerView.apply {
            smoothScrollToPosition(position)
            // Suspends until scrolling stops, so callers such as navigateToAddCard continue only
            // after the card has settled.
            awaitScrollEnd()
        }
    }

    private fun observeViewModel() {
        viewModel.profile.observe(viewLifecycleOwner, ::updateProfileViews)
        viewModel.paymentCards.observe(viewLifecycleOwner, ::updatePaymentCards)
        viewModel.cardSelection.observe(viewLifecycleOwner, ::updateCardSelectionView)
    }

    private fun updateProfileViews(profile: Profile?) = with(binding) {
        // When signed out, the list is shown at half opacity with an overlay view on top of it,
        // and the not-logged-in text replaces the selection label.
        val recyclerViewAlpha = if (profile != null) 1.0f else 0.5f
        paymentCardSelectionTextView.visibility = if (profile != null) View.VISIBLE else View.GONE

        paymentCardSelectionNotLoggedInTextView.visibility = if (profile == null) View.VISIBLE else View.GONE
        paymentCardsRecyclerViewOverlayView.visibility = if (profile != null) View.GONE else View.VISIBLE
        paymentCardsRecyclerView.alpha = recyclerViewAlpha
    }

    private fun updatePaymentCards(paymentCardPresentationWithScrollPosition: PaymentCardPresentationWithScrollPosition) {
        // The scroll runs in the commit callback, after the diff is applied, so the target
        // position exists in the new list.
        paymentCardListAdapter?.submitList(paymentCardPresentationWithScrollPosition.paymentCardPresentationList) {
            val scrollPosition = paymentCardPresentationWithScrollPosition.scrollPosition
            viewLifecycleOwner.lifecycleScope.launch { scrollToPosition(scrollPosition) }
        }
    }

    private fun updateCardSelectionView(cardSelection: CardSelection) {
        viewLifecycleOwner.lifecycleScope.launch {
            when {
                // A value of -1 in either field means there is no valid card. The label becomes
                // INVISIBLE rather than GONE, so it keeps its space in the layout, and its click
                // action is cleared.
                cardSelection.tabPosition == -1 || cardSelection.cardPosition == -1 -> {
                    binding.paymentCardSelectionTextView.apply {
                        removeUnderline()
                        visibility = View.INVISIBLE
                        setCompoundDrawables(null, null, null, null)
                        setOnClickListener { }
                    }
                }
                // Example: tabPosition 2 and cardPosition 2 mean the card on screen is already the
                // preselected one, so the label shows a tick and the "selected" text and does
                // nothing when tapped.
                cardSelection.cardPosition == cardSelection.tabPosition -> {
                    binding.paymentCardSelectionTextView.apply {
                        removeUnderline()
                        visibility = View.VISIBLE
                        text = getStringOrDefault(
                            "Mobile_preselected",
                            R.string.home_payment_cards_selected_card
                        )
                        setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(context, gr.garrorel.shellsmart.R.drawable.ic_selected_card_tick),
                            null, null, null
                        )
                        setOnClickListener { }
                    }
                }
                else -> {
                    // Example: tabPosition 1 and cardPosition 3 mean the visible card is not the
                    // preselected one, so the label becomes an underlined link.
                    binding.paymentCardSelectionTextView.apply {
                        underline()
                        visibility = View.VISIBLE
                        text = getStringOrDefault(
                            "Mobile_make_preselected",
                            R.string.home_payment_cards_select_card
                        ).fromHtml()
                        setCompoundDrawables(null, null, null, null)
                        // The click uses the tabPosition from this emission and asks the view
                        // model to make that card the preselected one.
                        setOnClickListener { viewModel.selectPaymentCard(cardSelection.tabPosition) }
                    }
                }
            }
        }
    }

    private fun navigateToAddCard(cardToken: String?) {
        // Logs the event, then waits for the scroll to the card to finish, and only then navigates
        // to the add-card screen.
        viewLifecycleOwner.lifecycleScope.launch {
            logEventToFirebase(R.string.home_credit_cards_category, R.string.home_credit_cards_action_connect)
            scrollToCard(cardToken)
            val directions = HomeFragmentDirections.homeToPaymentCardConnection()
            navController.navigate(directions)
        }
    }
}
