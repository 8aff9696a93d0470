/*
 * Shows the details of a finished lottery: a banner image with rounded top corners, the draw date,
 * title, encouraging and information texts, and a list of winners. onViewCreated shapes the
 * banner, wires the terms link and the winners adapter, attaches observers to the shared
 * LotteriesViewModel, and then asks it to present the lottery whose id came in the navigation
 * arguments. Each finished-lottery presentation the view model emits fills the views and passes
 * the winners to the adapter, while error messages appear in a snackbar. Tapping the terms link
 * logs a Firebase event and then navigates to the terms destination.
 */
package gr.garrorel.lotteries.presentation.details.finished

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import coil.api.load
import com.google.android.material.shape.CornerFamily
import gr.garrorel.common.extensions.underline
import gr.garrorel.lotteries.R
import gr.garrorel.lotteries.databinding.FragmentFinishedLotteryNotWinnerDetailsBinding
import gr.garrorel.lotteries.presentation.LotteriesViewModel
import gr.garrorel.lotteries.presentation.details.LotteryDetailsPresentation
import gr.garrorel.shellsmart.framework.base.BaseFragment
import gr.garrorel.shellsmart.logEventToFirebase
import gr.garrorel.string_resolver.getStringOrDefault
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FinishedLotteryNotWinnerDetailsFragment :
    BaseFragment<FragmentFinishedLotteryNotWinnerDetailsBinding>() {
    /**
     * Koin's sharedViewModel scopes this instance to the host activity, so the title and title
     * colour set here go to the same view model other screens use.
     */
    private val viewModel: LotteriesViewModel by sharedViewModel()
    private val navController by lazy { findNavController() }
    private val args: FinishedLotteryNotWinnerDetailsFragmentArgs by navArgs()
    /**
     * Assigned in setupViews, which runs before observeViewModel, so the safe call in
     * updateWinners finds it set.
     */
    private var winnerListAdapter: WinnerListAdapter? = null

    /**
     * Converts dp to pixels with the system display density rather than the fragment's context,
     * e.g. 8 dp at density 2.0 gives 16f.
     */
    fun getDp(dp: Int) =
        (dp * Resources.getSystem().displayMetrics.density)

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentFinishedLotteryNotWinnerDetailsBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the two top corners are rounded to 8 dp; the bottom corners keep whatever the
        // existing shape model already had.
        binding.finishedLotteryNotWinnerDetailsBannerImageView.shapeAppearanceModel =
            binding.finishedLotteryNotWinnerDetailsBannerImageView.shapeAppearanceModel.toBuilder()
                .setTopRightCorner(CornerFamily.ROUNDED, getDp(8))
                .setTopLeftCorner(CornerFamily.ROUNDED, getDp(8))
                .build()
        setupViews()
        observeViewModel()
        // Called after the observers are attached, so any LiveData this call updates is already
        // being watched.
        viewModel.presentLotteryDetails(args.lotteryId)

        viewModel.setTitleContainerColor(gr.garrorel.shellsmart.R.color.black_haze)
        viewModel.setTitle(R.string.lotteries_lottery_title)
    }

    private fun setupViews() {
        binding.apply {
            finishedLotteryNotWinnerDetailsTermsTextView.apply {
                setOnClickListener {
                    navigateToTerms()
                }
                underline()
            }

            with(WinnerListAdapter()) {
                winnerListAdapter = this
                finishedLotteryNotWinnerDetailsPrizeRecyclerView.adapter = winnerListAdapter
            }
        }
    }

    private fun observeViewModel() {
        viewModel.apply {
            // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
            // binding is never touched after that point.
            errorMessage.observe(viewLifecycleOwner, this@FinishedLotteryNotWinnerDetailsFragment::showSnackbarMessage)
            finishedLotteryDetailsPresentation.observe(
                viewLifecycleOwner,
                this@FinishedLotteryNotWinnerDetailsFragment::finishedLotteryDetails
            )
        }
    }

    private fun finishedLotteryDetails(lotteryDetails: LotteryDetailsPresentation.Finished) {
        binding.apply {
            finishedLotteryNotWinnerDetailsBannerImageView.load(lotteryDetails.finishedLottery.bannerUrl) {
                crossfade(true)
            }
            // The text is the start label, a space, then the draw date.
            finishedLotteryNotWinnerDetailsDrawDateTextView.text = getStringOrDefault("Mobile_contests_drawing_label", R.string.lottery_draw_date_label_start) +
                    " ${lotteryDetails.finishedLottery.draw.drawDate}"
            getStringOrDefault("Mobile_contests_drawing_label", R.string.lottery_draw_date_label_end)
            finishedLotteryNotWinnerDetailsTitleTextView.text =
                lotteryDetails.finishedLottery.title
            finishedLotteryNotWinnerDetailsEncouragingTextView.text =
                lotteryDetails.finishedLottery.encouragingText
            finishedLotteryNotWinnerDetailsInformationTextView.text =
                lotteryDetails.finishedLottery.information
            updateWinners(lotteryDetails.finishedLottery.winners)
        }
    }

    private fun updateWinners(lotteryWinners: List<LotteryWinnerPresentation>) {
        // INVISIBLE rather than GONE keeps the text's layout space, so the surrounding views do
        // not shift when there are no winners.
        if (lotteryWinners.isEmpty()) {
            binding.finishedLotteryNotWinnerDetailsGoToLotteryTextView.visibility = View.INVISIBLE
        } else {
            binding.finishedLotteryNotWinnerDetailsGoToLotteryTextView.visibility = View.VISIBLE
        }

        // Runs in both branches, after the visibility is updated.
        winnerListAdapter?.submitList(lotteryWinners)
    }

    private fun navigateToTerms() {
        // The event is logged before navigating, so it is recorded even if navigation then fails.
        logEventToFirebase(
            R.string.lotteries_lottery_action_category,
            R.string.lotteries_lottery_view_terms_action_name
        )
        val action = FinishedLotteryNotWinnerDetailsFragmentDirections.toTerms()
        navController.navigate(action)
    }
}
