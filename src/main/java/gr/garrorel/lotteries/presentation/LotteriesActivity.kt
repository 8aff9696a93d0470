/*
 * Hosts the lotteries navigation graph in an activity whose toolbar title, toolbar colour, loading
 * overlay, tickets dialog and detail-screen navigation are driven by LiveData from
 * LotteriesViewModel. onCreate wires the back button, subscribes the observers, then hands any
 * lottery id from the launching intent to the view model, which answers by emitting one of three
 * navigation events. A single TicketsListAdapter is created in setupViews and reused by every
 * tickets dialog, and the last dialog shown is kept so onDestroy can dismiss it.
 */
package gr.garrorel.lotteries.presentation

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import gr.garrorel.common.extensions.animateBackgroundColorChange
import gr.garrorel.lotteries.R
import gr.garrorel.lotteries.databinding.ActivityLotteriesBinding
import gr.garrorel.lotteries.di.getLotteriesKoinModule
import gr.garrorel.lotteries.presentation.lotteries.LotteriesFragmentDirections
import gr.garrorel.shellsmart.framework.base.BaseKoinActivity
import gr.garrorel.shellsmart.logEventToFirebase
import org.koin.androidx.viewmodel.ext.android.getViewModel

class LotteriesActivity : BaseKoinActivity<ActivityLotteriesBinding>(
    getLotteriesKoinModule()
) {

    /**
     * Resolved through Koin on first access, which happens in observeViewModel during onCreate.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getViewModel<LotteriesViewModel>() }

    /**
     * Lazy so the nav host lookup waits until first use, after the layout has been set up in
     * onCreate.
     */
    private val navController by lazy { findNavController(R.id.lotteriesFragmentContainer) }

    /**
     * Holds the most recently shown dialog so onDestroy can dismiss it.
     */
    private var ticketsDialog: MaterialDialog? = null

    /**
     * Created once in setupViews; each tickets dialog submits its own list to this same instance.
     */
    private var ticketsListAdapter: TicketsListAdapter? = null

    override fun inflateViewBinding() = ActivityLotteriesBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupViews()
        observeViewModel()

        // -1 means no lottery id was passed.
        val lotteryId = getLotteryIdArgument()
        // A real id makes the view model pick the matching detail screen and emit one of the
        // navigate events observed below.
        if (lotteryId != -1) {
            viewModel.navigateToLotteryDetails(lotteryId)
        }
    }

    override fun onDestroy() {
        // Dismissed before super so the dialog window does not outlive the activity.
        ticketsDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * A missing extra and a null intent both fall back to -1.
     */
    private fun getLotteryIdArgument(): Int = intent?.getIntExtra(EXTRA_LOTTERY_ID, -1) ?: -1

    private fun setupViews() {
        ticketsListAdapter = TicketsListAdapter()

        with(binding) {
            lotteriesToolbarBackButton.setOnClickListener {
                // Only back presses from one of the three detail screens are logged; other
                // destinations skip the event.
                when (navController.currentDestination?.id) {
                    R.id.activeLotteryDetailsFragment,
                    R.id.finishedLotteryNotWinnerDetailsFragment,
                    R.id.finishedLotteryWinnerDetailsFragment -> {
                        logEventToFirebase(
                            R.string.lotteries_lottery_action_category,
                            R.string.lotteries_lottery_back_to_list_action_name
                        )
                    }
                    else -> Unit
                }

                // Back is performed for every destination, logged or not.
                onBackPressed()
            }
        }
    }

    private fun observeViewModel() {
        with(viewModel) {
            // Each LiveData is bound to one render function, scoped to the activity's lifecycle.
            title.observe(this@LotteriesActivity, ::setActivityTitle)
            titleContainerColor.observe(this@LotteriesActivity, ::setActivityTitleContainerColor)
            ticketsDialogModel.observe(this@LotteriesActivity, ::showTicketsDialog)
            lotteryEventLoading.observe(this@LotteriesActivity, ::toggleEventLoader)
            navigateActiveDetails.observe(this@LotteriesActivity, ::navigateToActiveLotteryDetails)
            navigateFinishedWinnerDetails.observe(this@LotteriesActivity, ::navigateToFinishedWinnerDetails)
            navigateFinishedNotWinnerDetails.observe(this@LotteriesActivity, ::navigateToFinishedNotWinnerDetails)
        }
    }

    private fun toggleEventLoader(isLoading: Boolean) {
        with(binding) {
            lotteriesEventProgressLayout.isVisible = isLoading
        }
    }

    private fun setActivityTitle(title: Int) {
        binding.lotteriesToolbarTitle.text = getString(title)
    }

    private fun setActivityTitleContainerColor(colorRes: Int) {
        binding.lotteriesToolbarLayout.animateBackgroundColorChange(ContextCompat.getColor(this, colorRes))
    }

    private fun showTicketsDialog(ticketsDialogModel: TicketsDialogModel) {
        // An empty ticket list shows no dialog at all.
        val tickets = ticketsDialogModel.tickets.takeIf { it.isNotEmpty() } ?: return
        // Column count assumes every ticket string is as long as the first one; an 8-character
        // first ticket gives 2 columns.
        val spanCount = getSpanCountBasedOnTicketSize(tickets.first().length)
        val dialog = MaterialDialog(this)
            .customView(R.layout.dialog_tickets)
            .cornerRadius(16F)

        with(dialog.getCustomView()) {
            val ticketsRecyclerView = findViewById<RecyclerView>(R.id.dialogTicketsRecyclerView)
            val closeImageView = findViewById<ImageView>(R.id.dialogTicketsCloseImageView)
            val informationDateTextView = findViewById<AppCompatTextView>(R.id.dialogTicketsInformationDateTextView)

            closeImageView.setOnClickListener { dialog.dismiss() }
            informationDateTextView.text = ticketsDialogModel.drawDate
            with(ticketsRecyclerView) {
                layoutManager = StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
                adapter = ticketsListAdapter
            }
        }

        with(dialog) {
            // Replaces whatever list a previous dialog left in the shared adapter.
            ticketsListAdapter?.submitList(tickets)
            show()
        }

        ticketsDialog = dialog
    }

    private fun navigateToActiveLotteryDetails(id: Int) {
        navController.navigate(
            LotteriesFragmentDirections.toActiveLotteryDetailsNoAnimation(id)
        )
    }

    private fun navigateToFinishedWinnerDetails(id: Int) {
        navController.navigate(
            LotteriesFragmentDirections.toFinishedLotteryWinnerDetailsNoAnimation(id)
        )
    }

    private fun navigateToFinishedNotWinnerDetails(id: Int) {
        navController.navigate(
            LotteriesFragmentDirections.toFinishedLotteryNotWinnerDetailsNoAnimation(id)
        )
    }

    /**
     * Longer tickets get fewer columns: lengths 1–6 give 3, 7–10 give 2, 11 or more give 1, and 0
     * falls back to 3.
     */
    private fun getSpanCountBasedOnTicketSize(ticketSize: Int): Int {
        return when {
            ticketSize in 1..6 -> 3
            ticketSize in 7..10 -> 2
            ticketSize >= 11 -> 1
            else -> 3
        }
    }

    companion object {
        /**
         * Intent extra key read by getLotteryIdArgument; the value is expected to be an Int.
         */
        const val EXTRA_LOTTERY_ID = "lotteryId"
    }
}
