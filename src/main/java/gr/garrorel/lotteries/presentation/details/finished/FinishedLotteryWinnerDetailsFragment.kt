/*
 * Shows the details of a finished lottery: a banner image, the draw date, the title, a contact
 * message with its middle part in bold, a list of winners and a list of winning tickets.
 * onViewCreated shapes the banner, creates the two adapters and the terms link, and subscribes to
 * LiveData on the view model. It then asks that view model to present the lottery whose id came in
 * the navigation arguments. Each emitted Finished presentation goes through
 * finishedLotteryDetails, which fills the views and passes the lists to the adapters. The view
 * model is shared at activity scope through Koin, so the title and title colour set here also go
 * to that shared instance.
 */
package gr.garrorel.lotteries.presentation.details.finished

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import coil.Coil
import coil.request.LoadRequestBuilder
import com.google.android.material.shape.CornerFamily
import gr.garrorel.common.extensions.toBoldSpannable
import gr.garrorel.common.extensions.underline
import gr.garrorel.lotteries.R
import gr.garrorel.lotteries.databinding.FragmentFinishedLotteryWinnerDetailsBinding
import gr.garrorel.lotteries.presentation.LotteriesViewModel
import gr.garrorel.lotteries.presentation.details.LotteryDetailsPresentation
import gr.garrorel.shellsmart.framework.base.BaseFragment
import gr.garrorel.shellsmart.logEventToFirebase
import gr.garrorel.string_resolver.getStringOrDefault
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FinishedLotteryWinnerDetailsFragment : BaseFragment<FragmentFinishedLotteryWinnerDetailsBinding>() {
    /**
     * Scoped to the activity rather than this fragment, so the same instance and its LiveData
     * outlive this screen's view.
     */
    private val viewModel: LotteriesViewModel by sharedViewModel()
    private val navController by lazy { findNavController() }

    /**
     * Both adapters stay null until setupViews runs. updateWinners and updateWinnings use safe
     * calls, so a list that arrives before then is silently dropped.
     */
    private var winnerListAdapter: WinnerListAdapter? = null
    private var winningTicketListAdapter: WinningTicketListAdapter? = null
    private val args: FinishedLotteryWinnerDetailsFragmentArgs by navArgs()

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentFinishedLotteryWinnerDetailsBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rounds only the two top corners, using 8 dp converted to pixels. For example, a density
        // of 2.0 gives 16 px. The bottom corners keep the layout's existing shape.
        binding.finishedLotteryWinnerDetailsBannerImageView.shapeAppearanceModel =
            binding.finishedLotteryWinnerDetailsBannerImageView.shapeAppearanceModel.toBuilder()
                .setTopRightCorner(CornerFamily.ROUNDED, getDp(8))
                .setTopLeftCorner(CornerFamily.ROUNDED, getDp(8))
                .build()

        // These two calls must come before presentLotteryDetails, so the adapters exist and the
        // observers are attached by the time data is emitted.
        setupViews()
        observeViewModel()

        viewModel.presentLotteryDetails(args.lotteryId)
        viewModel.setTitleContainerColor(gr.garrorel.shellsmart.R.color.black_haze)
        viewModel.setTitle(R.string.lotteries_lottery_title)
    }

    private fun setupViews() {
        binding.finishedLotteryWinnerDetailsTermsTextView.let { termsTextView ->
            termsTextView.setOnClickListener {
                navigateToTerms()
            }
            termsTextView.underline()
        }

        winnerListAdapter = WinnerListAdapter()
        binding.finishedLotteryWinnerDetailsPrizeRecyclerView.adapter = winnerListAdapter

        winningTicketListAdapter = WinningTicketListAdapter()
        binding.finishedLotteryWinnerDetailsTicketsRecyclerView.adapter = winningTicketListAdapter
    }


    private fun observeViewModel() {
        // Observing with viewLifecycleOwner stops delivery once the fragment's view is destroyed,
        // so a callback never touches a stale binding.
        viewModel.errorMessage.observe(viewLifecycleOwner) { errorMessage ->
            showSnackbarMessage(errorMessage)
        }

        viewModel.finishedLotteryDetailsPresentation.observe(viewLifecycleOwner) {
            finishedLotteryDetails(it)
        }
    }

    private fun finishedLotteryDetails(lotteryDetails: LotteryDetailsPresentation.Finished) {
        val bannerImageView = binding.finishedLotteryWinnerDetailsBannerImageView
        // Coil loads bannerUrl asynchronously into the banner view and crossfades it in when
        // ready.
        val bannerRequest = LoadRequestBuilder(bannerImageView.context)
            .data(lotteryDetails.finishedLottery.bannerUrl)
            .target(bannerImageView)
            .crossfade(true)
            .build()
        Coil.imageLoader(bannerImageView.context).execute(bannerRequest)

        // Builds the draw date text from the label, resolved by key or from the fallback resource,
        // then a space, then drawDate as given.
        val drawDate = getStringOrDefault("Mobile_contests_drawing_label", R.string.lottery_draw_date_label_start) + " " +
                lotteryDetails.finishedLottery.draw.drawDate
        getStringOrDefault("Mobile_contests_drawing_label", R.string.lottery_draw_date_label_end)

        binding.finishedLotteryWinnerDetailsDrawDateTextView.text = drawDate

        binding.finishedLotteryWinnerDetailsTitleTextView.text = lotteryDetails.finishedLottery.title

        binding.root.context.run {
            val part1 = getStringOrDefault("Mobile_contests_contact_with_us_first_part", R.string.lottery_finished_winner_commumnication_first_part)
            val part2 = getStringOrDefault("Mobile_contests_contact_with_us_middle_part", R.string.lottery_finished_winner_commumnication_second_part)
            val part3 = getStringOrDefault("Mobile_contests_contact_with_us_last_part", R.string.lottery_finished_winner_commumnication_third_part)

            // The three parts are joined by single spaces. The bold range runs from the first
            // index of part2 to the first index of part3. With "Call", "us" and "now", the text is
            // "Call us now" and the range is 5 to 8.
            val commumnication = "$part1 $part2 $part3"

            val spannable = commumnication.toBoldSpannable(
                commumnication.indexOf(part2),
                commumnication.indexOf(part3)
            )

            binding.finishedLotteryWinnerDetailsInformationTextView.text = spannable
        }

        updateWinners(lotteryDetails.finishedLottery.winners)

        updateWinnings(
            lotteryDetails.finishedLottery.winnerGifts,
            lotteryDetails.finishedLottery.winningTickets
        )
    }

    private fun updateWinnings(
        prizeList: List<String>,
        winningTickets: List<String>
    ) {
        // Shows the label, a space and the prize names joined by commas without spaces. For
        // example, ["A","B"] gives "label A,B". An empty list leaves only the label and a trailing
        // space.
        binding.finishedLotteryWinnerDetailsPrizesTextView.text = getStringOrDefault("Mobile_contests_user_win_label", R.string.lottery_prize_you_won) +" "+ prizeList.joinToString(",") { it }
        winningTicketListAdapter?.submitList(winningTickets)
    }

    private fun updateWinners(lotteryWinners: List<LotteryWinnerPresentation>) {
        // INVISIBLE keeps the view's space in the layout, so the screen does not shift between the
        // empty and non-empty states.
        if (lotteryWinners.isEmpty()) {
            binding.finishedLotteryWinnerDetailsGoToLotteryTextView.visibility = View.INVISIBLE
        } else {
            binding.finishedLotteryWinnerDetailsGoToLotteryTextView.visibility = View.VISIBLE
        }

        winnerListAdapter?.submitList(lotteryWinners)
    }

    private fun navigateToTerms() {
        // The analytics event is logged before navigating, so it is recorded on every tap of the
        // terms link.
        logEventToFirebase(
            R.string.lotteries_lottery_action_category,
            R.string.lotteries_lottery_view_terms_action_name
        )

        val action = FinishedLotteryWinnerDetailsFragmentDirections.toTerms()
        navController.navigate(action)
    }

    /**
     * Uses the system display density rather than the fragment's context and returns a Float. For
     * example, 8 at a density of 3.0 gives 24.0.
     */
    fun getDp(dp: Int) = dp * Resources.getSystem().displayMetrics.density
}
