/*
 * Renders the details screen of an active lottery, using a lottery id from the navigation
 * arguments and data from a view model shared at activity scope. On view creation it wires the
 * terms link and the prize list, subscribes to the view model's error and active-details streams,
 * then asks the view model to present that lottery and sets the shared title. Each emitted
 * presentation flows through updateActiveLotteryDetails. That method fills the plain texts first,
 * then the prizes and participation counters, and finally the participation-state section, which
 * may hide or overwrite texts set earlier. Remote-keyed strings fall back to local string
 * resources through the string resolver helpers.
 */
package gr.garrorel.lotteries.presentation.details.active

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import coil.api.load

import gr.garrorel.common.extensions.formatToDotSeparated
import gr.garrorel.common.extensions.removeUnderline
import gr.garrorel.common.extensions.underline
import gr.garrorel.lotteries.R
import gr.garrorel.lotteries.databinding.FragmentActiveLotteryDetailsBinding
import gr.garrorel.lotteries.domain.entities.ActiveLotteryParticipationState
import gr.garrorel.lotteries.domain.entities.LotteryParticipation
import gr.garrorel.lotteries.domain.entities.LotteryPrize
import gr.garrorel.lotteries.presentation.LotteriesViewModel
import gr.garrorel.lotteries.presentation.details.LotteryDetailsPresentation
import gr.garrorel.shellsmart.framework.base.BaseFragment
import gr.garrorel.shellsmart.logEventToFirebase
import gr.garrorel.shellsmart.logScreenToFirebase
import gr.garrorel.string_resolver.getStringOrDefault
import gr.garrorel.string_resolver.getStringsWithVariableOrDefault

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ActiveLotteryDetailsFragment : BaseFragment<FragmentActiveLotteryDetailsBinding>() {

    /**
     * Obtained with Koin's sharedViewModel, so the instance is scoped to the host activity. The
     * title and title color set below therefore reach anything else observing the same instance.
     */
    private val viewModel: LotteriesViewModel by sharedViewModel()
    /**
     * Resolved only on first use, which happens from the terms click handler once the view exists.
     */
    private val navController by lazy { findNavController() }
    private val args: ActiveLotteryDetailsFragmentArgs by navArgs()

    /**
     * Created in setupViews and null until then, so updatePrizes submits through a safe call.
     */
    private var prizeListAdapter: PrizeListAdapter? = null

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentActiveLotteryDetailsBinding =
        FragmentActiveLotteryDetailsBinding.inflate(inflater, container, false)

    /**
     * setupViews runs before the view model is asked for details, so the adapter already exists
     * when prizes are submitted. Observers use viewLifecycleOwner, so they stop delivering when
     * the view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logScreenToFirebase(R.string.lotteries_lottery_screen_name)
        setupViews()
        observeViewModel()
        viewModel.presentLotteryDetails(args.lotteryId)
        // The title and its container color are pushed to the shared view model rather than set on
        // views owned by this fragment.
        viewModel.setTitleContainerColor(gr.garrorel.shellsmart.R.color.black_haze)
        viewModel.setTitle(R.string.lotteries_lottery_title)
    }

    /**
     * Configures the views that don't depend on lottery data. The lottery content itself arrives
     * later through the observers.
     */
    private fun setupViews() {
        with(binding.activeLotteryDetailsTermsTextView) {
            setOnClickListener { navigateToTerms() }
            underline()
        }
        prizeListAdapter = PrizeListAdapter()
        binding.activeLotteryDetailsPrizeRecyclerView.adapter = prizeListAdapter
        with(binding.activeLotteryDetailsParticipationSeeTicketsTextView) {
            // Underlines through the paint flag. updateParticipations later toggles the same view
            // with underline and removeUnderline depending on the participation type.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            text = getString(R.string.lottery_participation_see_tickets)
        }
    }

    private fun observeViewModel() {
        with(viewModel) {
            // Each error message emitted by the shared view model is shown as a snackbar.
            errorMessage.observe(viewLifecycleOwner) { showSnackbarMessage(it) }
            activeLotteryDetailsPresentation.observe(
                viewLifecycleOwner
            ) { updateActiveLotteryDetails(it) }
        }
    }

    private fun updateActiveLotteryDetails(lotteryDetails: LotteryDetailsPresentation.Active) {
        binding.activeLotteryDetailsBannerImageView.load(lotteryDetails.activeLotteryPresentation.bannerUrl) {
            crossfade(true)
        }
        // The label is the draw-label text, a single space, then the draw date exactly as the
        // presentation holds it.
        val drawDateInFormattedString: String =
            getStringOrDefault(
                remoteKey = "Mobile_contests_drawing_label",
                stringRes = R.string.lottery_draw_date_label_start
            ) + " " + lotteryDetails.activeLotteryPresentation.draw.drawDate
        getStringOrDefault(
            remoteKey = "Mobile_contests_drawing_label",
            stringRes = R.string.lottery_draw_date_label_end
        )
        binding.activeLotteryDetailsDrawDateTextView.text = drawDateInFormattedString
        binding.activeLotteryDetailsTitleTextView.text =
            lotteryDetails.activeLotteryPresentation.title
        binding.activeLotteryDetailsEncouragingTextView.text =
            lotteryDetails.activeLotteryPresentation.encouragingText
        binding.activeLotteryDetailsInformationTextView.text =
            lotteryDetails.activeLotteryPresentation.information
        // The participation state is applied last because it may hide the encouraging text and
        // replace the information text that the lines above just set.
        updatePrizes(prizeList = lotteryDetails.activeLotteryPresentation.lotteryPrizeList)
        updateParticipations(lotteryDetails = lotteryDetails)
        updatePerParticipationState(lotteryDetails)
    }

    /**
     * Chooses how the draw section looks from the participation state. The when covers the Closed
     * and Ongoing cases.
     */
    private fun updatePerParticipationState(lotteryDetails: LotteryDetailsPresentation.Active) {
        when (lotteryDetails.activeLotteryPresentation.activeLotteryParticipationState) {
            is ActiveLotteryParticipationState.Closed -> {
                // Passing zero makes the remaining-days badge take its red background. Its text is
                // overwritten at the end of this branch with the closed label, so that label sits
                // on the red background.
                updateRemainingDaysForDraw(daysUntilDraw = 0)
                binding.activeLotteryDetailsEncouragingTextView.isVisible = false
                with(binding.activeLotteryDetailsInformationTextView) {
                    isVisible = true
                    text = binding.root.context.getStringOrDefault(
                        remoteKey = "Mobile_contests_notify_text",
                        stringRes = R.string.lottery_closed_notify_user
                    )
                }
                // The pending-draw layout is shown only in the Closed case, with its message
                // counted from the real days until the draw.
                setPendingDaysToDraw(
                    shouldShow = true,
                    daysUntilDraw = lotteryDetails.activeLotteryPresentation.draw.daysUntilDraw
                )
                with(binding.activeLotteryDetailsDrawRemainingDaysTextView){
                    text = binding.root.context.getStringOrDefault(
                        remoteKey = "Mobile_contests_appllications_closed_label",
                        stringRes = R.string.lottery_participation_finished
                    )
                }
            }

            is ActiveLotteryParticipationState.Ongoing -> {
                // Ongoing sets visibility and the original texts again, since an earlier Closed
                // emission on the same views may have hidden or replaced them.
                with(binding.activeLotteryDetailsEncouragingTextView) {
                    isVisible = true
                    text = lotteryDetails.activeLotteryPresentation.encouragingText
                }
                with(binding.activeLotteryDetailsInformationTextView) {
                    isVisible = true
                    text = lotteryDetails.activeLotteryPresentation.information
                }
                val daysUntilDrawOfLottery = lotteryDetails.activeLotteryPresentation.draw.daysUntilDraw
                setPendingDaysToDraw(
                    shouldShow = false,
                    daysUntilDraw = lotteryDetails.activeLotteryPresentation.draw.daysUntilDraw
                )
                // Unlike Closed, the badge here reflects the real remaining days, so it can be
                // green.
                updateRemainingDaysForDraw(daysUntilDraw = daysUntilDrawOfLottery)
            }
        }
    }

    /**
     * Toggles the pending-draw layout and writes its text only when shown, so a hidden layout
     * keeps whatever text it had. A value of 1 uses the singular day key, 0 uses the today
     * message, and any other value, such as 3, uses the plural keys. In those cases the count is
     * passed both as the remote variable "3" and as the resource format argument.
     */
    private fun setPendingDaysToDraw(shouldShow: Boolean, daysUntilDraw: Int) {
        binding.activeLotteryDrawPendingLayout.isVisible = shouldShow
        if (shouldShow) {
            when (daysUntilDraw) {
                1 -> {
                    binding.activeLotteryDrawPendingTextView.text = binding.root.context.getStringsWithVariableOrDefault(
                        remoteFirstKey = "Mobile_contests_drawing_accomplish",
                        remoteSecondKey = "Mobile_contests_day",
                        daysUntilDraw.toString(),
                        stringRes = R.string.lottery_day_until_draw,
                        daysUntilDraw
                    )
                }

                0 -> {
                    binding.activeLotteryDrawPendingTextView.text = binding.root.context.getStringOrDefault(
                        remoteKey = "Mobile_contests_drawing_accomplish_today",
                        stringRes = R.string.lottery_today_until_draw
                    )
                }

                else -> {
                    binding.activeLotteryDrawPendingTextView.text = binding.root.context.getStringsWithVariableOrDefault(
                        remoteFirstKey = "Mobile_contests_drawing_accomplish",
                        remoteSecondKey = "Mobile_contests_days",
                        daysUntilDraw.toString(),
                        stringRes = R.string.lottery_days_until_draw,
                        daysUntilDraw
                    )
                }
            }
        }
    }

    /**
     * The prize heading is hidden for an empty list. The adapter still receives that list, so an
     * empty prize list also clears its rows.
     */
    private fun updatePrizes(prizeList: List<LotteryPrize>) {
        binding.activeLotteryDetailsPrizesTitleTextView.apply {
            isVisible = prizeList.isNotEmpty()
        }
        prizeListAdapter?.submitList(prizeList)
    }

    /**
     * Sets the badge text and background. A value of 0 gives the expiring label on red. A value of
     * 1 gives "1 " plus the singular label on green, and any other value, such as 5, gives "5 "
     * plus the plural label on green.
     */
    private fun updateRemainingDaysForDraw(daysUntilDraw: Int) {
        when (daysUntilDraw) {
            0 -> {
                with(binding) {
                    activeLotteryDetailsDrawRemainingDaysTextView.text = root.context.getStringOrDefault(
                            remoteKey = "Mobile_contests_applications_expiring_label",
                            stringRes = R.string.lottery_participation_finishing
                        )
                    activeLotteryDetailsDrawRemainingDaysTextView.setBackgroundResource(R.drawable.background_red_rounded)
                }
            }
            1 -> {
                with(binding) {
                    activeLotteryDetailsDrawRemainingDaysTextView.text = daysUntilDraw.toString() + " " + root.context.getStringOrDefault(
                            remoteKey = "Mobile_contests_day_until_label",
                            stringRes = R.string.lottery_draw_remaining_day
                        )
                    activeLotteryDetailsDrawRemainingDaysTextView.setBackgroundResource(R.drawable.background_green_rounded)
                }
            }
            else -> {
                with(binding) {
                    binding.activeLotteryDetailsDrawRemainingDaysTextView.text = daysUntilDraw.toString() + " " + root.context.getStringOrDefault(
                        remoteKey = "Mobile_contests_days_until_label",
                        stringRes = R.string.lottery_draw_remaining_days
                    )
                    activeLotteryDetailsDrawRemainingDaysTextView.setBackgroundResource(R.drawable.background_green_rounded)
                }
            }
        }
    }

    /**
     * Fills the participation counter according to the participation type. The count is shown
     * through formatToDotSeparated. The subtitle is singular only when the count is exactly 1, so
     * both 0 and 2 take the plural label.
     */
    private fun updateParticipations(lotteryDetails: LotteryDetailsPresentation.Active) {
        when (lotteryDetails.activeLotteryPresentation.participation) {
            is LotteryParticipation.Application -> {
                binding.activeLotteryDetailsParticipationsRemainingTextView.text = lotteryDetails.activeLotteryPresentation.participation.participations.formatToDotSeparated()
                val participationSubtitle = if (lotteryDetails.activeLotteryPresentation.participation.participations != 1)
                    binding.root.context.getStringOrDefault(
                        remoteKey = "Mobile_contests_circle_bottom_applications_label",
                        stringRes = R.string.lottery_participations_label
                    )
                else
                    binding.root.context.getStringOrDefault(
                        remoteKey = "Mobile_contests_circle_bottom_application_label",
                        stringRes = R.string.lottery_participation_label
                    )
                with(binding) {
                    activeLotteryDetailsParticipationSubtitleTextView.text = participationSubtitle
                    activeLotteryDetailsParticipationsLayout.isVisible = true
                    // The Application type shows no ticket link, so the see-tickets view is
                    // de-underlined and hidden.
                    activeLotteryDetailsParticipationSeeTicketsTextView.removeUnderline()
                    activeLotteryDetailsParticipationSeeTicketsTextView.isVisible = false
                }
            }
            is LotteryParticipation.Tickets -> {
                binding.activeLotteryDetailsParticipationsRemainingTextView.text = lotteryDetails.activeLotteryPresentation.participation.participations.formatToDotSeparated()
                val participationSubtitle = if (lotteryDetails.activeLotteryPresentation.participation.participations != 1)
                    binding.root.context.getStringOrDefault(
                        remoteKey = "Mobile_contests_circle_bottom_tickets_label",
                        stringRes = R.string.lottery_tickets_label
                    )
                else
                    binding.root.context.getStringOrDefault(
                        remoteKey = "Mobile_contests_circle_bottom_ticket_label",
                        stringRes = R.string.lottery_ticket_label
                    )
                // The receiver here is the see-tickets view. The subtitle and layout lines reach
                // their own views through binding explicitly.
                with(binding.activeLotteryDetailsParticipationSeeTicketsTextView){
                    binding.activeLotteryDetailsParticipationSubtitleTextView.text = participationSubtitle
                    binding.activeLotteryDetailsParticipationsLayout.isVisible = true
                    underline()
                    isVisible = true
                    // Draw date and tickets are captured when this emission is bound. Each new
                    // Tickets emission replaces the listener with the current values.
                    val drawDate = lotteryDetails.activeLotteryPresentation.draw.drawDate
                    val tickets = lotteryDetails.activeLotteryPresentation.tickets
                    setOnClickListener { viewModel.showTickets(drawDate, tickets) }
                }
            }
            // With no participation, the whole counter block and the see-tickets link are hidden.
            LotteryParticipation.NoParticipation -> {
                with(binding) {
                    activeLotteryDetailsParticipationsLayout.isVisible = false
                    activeLotteryDetailsParticipationSeeTicketsTextView.removeUnderline()
                    activeLotteryDetailsParticipationSeeTicketsTextView.isVisible = false
                }
            }
        }
    }

    /**
     * Logs the analytics event before navigating to the terms destination.
     */
    private fun navigateToTerms() {
        logEventToFirebase(
            categoryResource = R.string.lotteries_lottery_action_category,
            actionResource = R.string.lotteries_lottery_view_terms_action_name
        )
        val directions = ActiveLotteryDetailsFragmentDirections.toTerms()
        navController.navigate(directions)
    }
}
