/*
 * Binds a RecyclerView row for an active lottery together with the user's participation count.
 * bind loads the banner with Coil and wires the go-to click to the item's id. It then writes the
 * draw date and a remaining-days badge whose icon, text and background depend on daysUntilDraw,
 * and fills the title, encouraging and information texts. bindParticipation runs last and picks a
 * singular or plural subtitle from the participation type and count. It then writes the formatted
 * count.
 */
package gr.garrorel.lotteries.presentation.lotteries.active

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import coil.Coil
import coil.ImageLoader
import coil.request.LoadRequest
import coil.request.LoadRequestBuilder
import gr.garrorel.common.extensions.formatToDotSeparated
import gr.garrorel.lotteries.R
import gr.garrorel.lotteries.databinding.ItemActiveLotteryWithParticipationsBinding
import gr.garrorel.lotteries.domain.entities.LotteryParticipation
import gr.garrorel.lotteries.presentation.lotteries.LotteryPresentation
import gr.garrorel.string_resolver.getStringOrDefault
import androidx.recyclerview.widget.RecyclerView

class ActiveLotteryWithParticipationsViewHolder(
    private val binding: ItemActiveLotteryWithParticipationsBinding,
    private val onClickListener: (id: Int) -> Unit,
    private val onTicketsClickListener: (id: String, userParticipations: List<String>) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Inflates the row without attaching it to the parent, because RecyclerView adds the view
         * itself, and hands both callbacks to the holder.
         */
        fun create(
            parent: ViewGroup,
            onClickListener: (id: Int) -> Unit,
            onTicketsClickListener: (id: String, userParticipations: List<String>) -> Unit,
        ): ActiveLotteryWithParticipationsViewHolder {
            val binding =
                ItemActiveLotteryWithParticipationsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return ActiveLotteryWithParticipationsViewHolder(
                binding,
                onClickListener,
                onTicketsClickListener
            )
        }
    }

    fun bind(item: LotteryPresentation.Active) {
        // The banner request runs asynchronously with a crossfade, so the image can arrive after
        // bind has returned.
        val imageLoader: ImageLoader = Coil.imageLoader(binding.activeLotteryBannerImageView.context)
        val request: LoadRequest = LoadRequestBuilder(binding.activeLotteryBannerImageView.context)
            .data(item.bannerUrl)
            .target(binding.activeLotteryBannerImageView)
            .crossfade(true)
            .build()
        imageLoader.execute(request)
        // The click listener is replaced on each bind and captures the current item, so a reused
        // row reports the id of the lottery it now shows.
        binding.activeLotteryGoToLotteryTextView.setOnClickListener {
            onClickListener.invoke(item.id)
        }

        // Only a value of exactly 0 selects the closed lock; any other value, negative ones
        // included, shows the open lock.
        val remainingDaysIcon = if (item.draw.daysUntilDraw != 0) {
            R.drawable.ic_lock_open
        } else {
            R.drawable.ic_lock_closed
        }
        binding.activeLotteryDrawRemainingDaysTextView.setCompoundDrawablesWithIntrinsicBounds(
            remainingDaysIcon,
            0,
            0,
            0
        )

        // The start label is used as returned, without trimming, and joined to the draw date with
        // a single space.
        val drawDateStart = binding.root.context.getStringOrDefault(
            remoteKey = "Mobile_contests_drawing_label",
            stringRes = R.string.lottery_draw_date_label_start
        )
        val drawDateEnd = item.draw.drawDate
        binding.root.context.getStringOrDefault(
            remoteKey = "Mobile_contests_drawing_label",
            stringRes = R.string.lottery_draw_date_label_end
        )
        val drawDate = "$drawDateStart $drawDateEnd"
        binding.activeLotteryDrawDateTextView.text = drawDate

        // A value of 0 shows the expiring text on red. A value of 1 shows "1 " plus the singular
        // label on green. Any other value, for example 3, shows "3 " plus the plural label on
        // green.
        when (val daysUntilDraw = item.draw.daysUntilDraw) {
            0 -> {
                binding.activeLotteryDrawRemainingDaysTextView.text =
                    binding.root.context.getStringOrDefault(
                        remoteKey = "Mobile_contests_applications_expiring_label",
                        stringRes = R.string.lottery_participation_finishing
                    )
                binding.activeLotteryDrawRemainingDaysTextView.setBackgroundResource(R.drawable.background_red_rounded)
            }

            1 -> {
                val drawTime = "$daysUntilDraw ${
                    binding.root.context.getStringOrDefault(
                        remoteKey = "Mobile_contests_day_until_label",
                        stringRes = R.string.lottery_draw_remaining_day
                    )
                }"
                binding.activeLotteryDrawRemainingDaysTextView.text = drawTime
                binding.activeLotteryDrawRemainingDaysTextView.setBackgroundResource(R.drawable.background_green_rounded)
            }

            else -> {
                val drawTime = "$daysUntilDraw ${
                    binding.root.context.getStringOrDefault(
                        remoteKey = "Mobile_contests_days_until_label",
                        stringRes = R.string.lottery_draw_remaining_days
                    )
                }"
                binding.activeLotteryDrawRemainingDaysTextView.text = drawTime
                binding.activeLotteryDrawRemainingDaysTextView.setBackgroundResource(R.drawable.background_green_rounded)
            }
        }
        binding.activeLotteryTitleTextView.text = item.title
        binding.activeLotteryEncouragingTextView.text = item.encouragingText
        binding.activeLotteryInformationTextView.text = item.information
        binding.bindParticipation(item)
    }

    /**
     * Tickets and Application each pick a singular subtitle only when participations is exactly 1;
     * a count of 0 or 2 and up gets the plural label. Both of these branches then make the
     * participations layout visible.
     */
    private fun ItemActiveLotteryWithParticipationsBinding.bindParticipation(
        item: LotteryPresentation.Active
    ) {
        when (item.participation) {
            is LotteryParticipation.Tickets -> {
                activeLotteryParticipationSubtitleTextView.text = if (item.participation.participations == 1) {
                    root.context.getStringOrDefault(
                        remoteKey = "Mobile_contests_circle_bottom_ticket_label",
                        stringRes = R.string.lottery_ticket_label
                    )
                } else {
                    root.context.getStringOrDefault(
                        remoteKey = "Mobile_contests_circle_bottom_tickets_label",
                        stringRes = R.string.lottery_tickets_label
                    )
                }
                activeLotteryParticipationsLayout.isVisible = true
            }

            is LotteryParticipation.Application -> {
                activeLotteryParticipationSubtitleTextView.text = if (item.participation.participations == 1) {
                    root.context.getStringOrDefault(
                        remoteKey = "Mobile_contests_circle_bottom_application_label",
                        stringRes = R.string.lottery_participation_label
                    )
                } else {
                    root.context.getStringOrDefault(
                        remoteKey = "Mobile_contests_circle_bottom_applications_label",
                        stringRes = R.string.lottery_participations_label
                    )
                }

                activeLotteryParticipationsLayout.isVisible = true
            }

            // NoParticipation changes neither the subtitle nor the layout's visibility, so these
            // keep whatever an earlier bind of this holder set.
            LotteryParticipation.NoParticipation -> {
            }
        }
        // This runs after the when for every participation type, so the count text is rewritten
        // even for NoParticipation.
        activeLotteryParticipationsRemainingTextView.text =
            item.participation.participations.formatToDotSeparated()
    }
}
