/*
 * Fills one list row for an active lottery whose participation is closed: banner, title, draw
 * date, a countdown phrase and a participation count with its label. The companion create inflates
 * the row binding and builds the holder around it. The adapter calls bind for each item, and bind
 * finishes by calling bindParticipation. Every piece of text is looked up through
 * getStringOrDefault or getStringsWithVariableOrDefault, each given both a local string resource
 * and a remote key.
 */
package gr.garrorel.lotteries.presentation.lotteries.active

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.api.load
import gr.garrorel.common.extensions.formatToDotSeparated
import gr.garrorel.lotteries.R
import gr.garrorel.lotteries.databinding.ItemActiveLotteryClosedParticipationWithParticipationsBinding
import gr.garrorel.lotteries.domain.entities.LotteryParticipation
import gr.garrorel.lotteries.presentation.lotteries.LotteryPresentation
import gr.garrorel.string_resolver.getStringOrDefault
import gr.garrorel.string_resolver.getStringsWithVariableOrDefault

/**
 * The holder keeps the inflated binding and the callbacks passed to create; onClickListener is
 * called with the id of the lottery shown in the row.
 */
internal class ActiveLotteryClosedParticipationWithParticipationsViewHolder(
    private val binding: ItemActiveLotteryClosedParticipationWithParticipationsBinding,
    private val onClickListener: (id: Int) -> Unit,
    private val onTicketsClickListener: (metadata: String, tickets: List<String>) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            parent: ViewGroup,
            onClickListener: (id: Int) -> Unit,
            onTicketsClickListener: (metadata: String, tickets: List<String>) -> Unit
        ): ActiveLotteryClosedParticipationWithParticipationsViewHolder {
            // The binding is inflated with attachToParent set to false because RecyclerView adds
            // the row view to the parent itself.
            return ActiveLotteryClosedParticipationWithParticipationsViewHolder(
                binding = ItemActiveLotteryClosedParticipationWithParticipationsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onClickListener = onClickListener,
                onTicketsClickListener = onTicketsClickListener
            )
        }
    }

    /**
     * The adapter may call bind again on a recycled holder, so every text, image and listener is
     * set on each call, replacing what the previous item left.
     */
    fun bind(item: LotteryPresentation.Active) {
        binding.activeLotteryBannerImageView.load(item.bannerUrl) {
            crossfade(true)
        }

        // Replacing the listener on each bind means a click reports the id of the item currently
        // shown, not the one the holder first showed.
        binding.activeLotteryGoToLotteryTextView.setOnClickListener {
            onClickListener(item.id)
        }

        val drawDateLabelStart = binding.root.context
            .getStringOrDefault(
                stringRes = R.string.lottery_draw_date_label_start,
                remoteKey = "Mobile_contests_drawing_label"
            )
        val drawDate = item.draw.drawDate
        // The end label is resolved but not part of the displayed text
        binding.root.context
            .getStringOrDefault(
                stringRes = R.string.lottery_draw_date_label_end,
                remoteKey = "Mobile_contests_drawing_label"
            )
        // The shown text is the start label, one space, then drawDate exactly as the item holds
        // it.
        binding.activeLotteryDrawDateTextView.text = "$drawDateLabelStart $drawDate"

        binding.activeLotteryTitleTextView.text = item.title

        // This picks one of three phrases from daysUntilDraw. A value of 0 gives the fixed "today"
        // text, and 1 uses the singular day key. Any other value, negative ones included, uses the
        // plural days key. For 5, the number is passed as "5" for the remote variable and as the
        // integer 5 to the local format.
        if (item.draw.daysUntilDraw != 1 && item.draw.daysUntilDraw != 0) {
            binding.activeLotteryDrawPendingTextView.text =
                binding.root.context.getStringsWithVariableOrDefault(
                    "Mobile_contests_drawing_accomplish",
                    "Mobile_contests_days",
                    item.draw.daysUntilDraw.toString(),
                    stringRes = R.string.lottery_days_until_draw,
                    formatArgs = *arrayOf(item.draw.daysUntilDraw)
                )
        } else if (item.draw.daysUntilDraw == 0) {
            binding.activeLotteryDrawPendingTextView.text = binding.root.context
                .getStringOrDefault(
                    stringRes = R.string.lottery_today_until_draw,
                    remoteKey = "Mobile_contests_drawing_accomplish_today"
                )
        } else {
            binding.activeLotteryDrawPendingTextView.text =
                binding.root.context.getStringsWithVariableOrDefault(
                    "Mobile_contests_drawing_accomplish",
                    "Mobile_contests_day",
                    item.draw.daysUntilDraw.toString(),
                    stringRes = R.string.lottery_day_until_draw,
                    formatArgs = *arrayOf(item.draw.daysUntilDraw)
                )
        }

        bindParticipation(item = item)
    }

    private fun bindParticipation(item: LotteryPresentation.Active) {
        // Application and Tickets both choose a singular label only when participations is exactly
        // 1, so 0 gets the plural label. Both also show the participations layout. NoParticipation
        // sets the layout to GONE and leaves the subtitle untouched.
        when (item.participation) {
            is LotteryParticipation.Application -> {
                binding.activeLotteryParticipationSubtitleTextView.text =
                    if (item.participation.participations != 1) {
                        binding.root.context
                            .getStringOrDefault(
                                stringRes = R.string.lottery_participations_label,
                                remoteKey = "Mobile_contests_circle_bottom_applications_label"
                            )
                    } else {
                        binding.root.context
                            .getStringOrDefault(
                                stringRes = R.string.lottery_participation_label,
                                remoteKey = "Mobile_contests_circle_bottom_application_label"
                            )
                    }
                binding.activeLotteryParticipationsLayout.visibility =
                    View.VISIBLE
            }

            is LotteryParticipation.Tickets -> {
                binding.activeLotteryParticipationSubtitleTextView.text =
                    if (item.participation.participations != 1) {
                        binding.root.context
                            .getStringOrDefault(
                                stringRes = R.string.lottery_tickets_label,
                                remoteKey = "Mobile_contests_circle_bottom_tickets_label"
                            )

                    } else {
                        binding.root.context
                            .getStringOrDefault(
                                stringRes = R.string.lottery_ticket_label,
                                remoteKey = "Mobile_contests_circle_bottom_ticket_label"
                            )

                    }
                binding.activeLotteryParticipationsLayout.visibility =
                    View.VISIBLE
            }

            LotteryParticipation
                .NoParticipation -> {
                binding.activeLotteryParticipationsLayout.visibility =
                    View.GONE
            }
        }
        // This runs after every branch, NoParticipation included, so a row that is hidden now
        // still holds the current item's count and no value left from a recycled row.
        binding.activeLotteryParticipationsRemainingTextView.text =
            item.participation.participations.formatToDotSeparated()
    }
}
