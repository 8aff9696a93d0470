/*
 * Binds a RecyclerView row for an active lottery that has no participations listed, filling a
 * banner, title, draw date, a remaining-days badge and texts that depend on the participation
 * state. bind loads the banner with Coil, writes the badge icon, text and background from
 * daysUntilDraw, and then calls bindPerParticipationState. That later call can replace the badge
 * text, but it leaves the icon and background that bind set. Each string is looked up with
 * getStringOrDefault or getStringsWithVariableOrDefault, using a remote key together with a string
 * resource. The go-to view reports the item's id to the callback passed to create.
 */
package gr.garrorel.lotteries.presentation.lotteries.active

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import coil.Coil
import coil.ImageLoader
import coil.request.LoadRequest
import coil.request.LoadRequestBuilder
import gr.garrorel.lotteries.R
import gr.garrorel.lotteries.databinding.ItemActiveLotteryNoParticipationsBinding
import gr.garrorel.lotteries.domain.entities.ActiveLotteryParticipationState
import gr.garrorel.lotteries.presentation.lotteries.LotteryPresentation
import gr.garrorel.string_resolver.getStringOrDefault
import gr.garrorel.string_resolver.getStringsWithVariableOrDefault
import androidx.recyclerview.widget.RecyclerView

/**
 * The binding and the click callback stay fixed for the holder's lifetime, while bind runs again
 * each time the holder is reused for another item.
 */
class ActiveLotteryNoParticipationViewHolder(
    private val binding: ItemActiveLotteryNoParticipationsBinding,
    private val onClickListener: (id: Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Inflates the row with attachToRoot set to false, since RecyclerView attaches the item
         * view itself.
         */
        fun create(
            parent: ViewGroup,
            onClickListener: (id: Int) -> Unit
        ): ActiveLotteryNoParticipationViewHolder {
            val binding =
                ItemActiveLotteryNoParticipationsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return ActiveLotteryNoParticipationViewHolder(binding, onClickListener)
        }
    }

    fun bind(item: LotteryPresentation.Active) {
        // Coil loads the banner asynchronously into the image view with a crossfade, so bind
        // returns before the image appears.
        val imageLoader: ImageLoader = Coil.imageLoader(binding.activeLotteryBannerImageView.context)
        val request: LoadRequest = LoadRequestBuilder(binding.activeLotteryBannerImageView.context)
            .data(item.bannerUrl)
            .target(binding.activeLotteryBannerImageView)
            .crossfade(true)
            .build()
        imageLoader.execute(request)

        // Only a value of exactly 0 gets the closed lock; every other value, negative ones
        // included, gets the open lock.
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
        // The start label is trimmed on both ends and then joined to the draw date with one space,
        // so a label " Draw " and a drawDate of X give "Draw X".
        val drawDateStart: String = binding.root.context.getStringOrDefault(
            remoteKey = "Mobile_contests_drawing_label",
            stringRes = R.string.lottery_draw_date_label_start
        ).trimStart()
            .trimEnd()
        val drawDateEnd = item.draw.drawDate
        binding.root.context.getStringOrDefault(
            remoteKey = "Mobile_contests_drawing_label",
            stringRes = R.string.lottery_draw_date_label_end
        )
        val drawDate = "$drawDateStart $drawDateEnd"
        binding.activeLotteryDrawDateTextView.text = drawDate
        Log.d("Debugging_Lotteries", "drawDateStart ${drawDateStart}")
        Log.d("Debugging_Lotteries", "drawDateStart ${drawDateEnd}")
        Log.d("Debugging_Lotteries", "drawDateStart ${drawDateStart}")

        // A value of 0 shows the expiring text on a red background. A value of 1 shows "1 " plus
        // the singular day label. Any other value, for example 5, shows "5 " plus the plural days
        // label; both of these use a green background. Negative counts also take the plural
        // branch.
        when (item.draw.daysUntilDraw) {
            0 -> {
                binding.activeLotteryDrawRemainingDaysTextView.text =
                    binding.root.context.getStringOrDefault(
                        remoteKey = "Mobile_contests_applications_expiring_label",
                        stringRes = R.string.lottery_participation_finishing
                    )
                binding.activeLotteryDrawRemainingDaysTextView.setBackgroundResource(R.drawable.background_red_rounded)
            }

            1 -> {
                val drawTime = "${
                    item.draw.daysUntilDraw
                } ${
                    binding.root.context.getStringOrDefault(
                        remoteKey = "Mobile_contests_day_until_label",
                        stringRes = R.string.lottery_draw_remaining_day
                    )
                }"
                binding.activeLotteryDrawRemainingDaysTextView.text = drawTime
                binding.activeLotteryDrawRemainingDaysTextView.setBackgroundResource(R.drawable.background_green_rounded)
            }

            else -> {
                val drawTime = "${
                    item.draw.daysUntilDraw
                } ${
                    binding.root.context.getStringOrDefault(
                        remoteKey = "Mobile_contests_days_until_label",
                        stringRes = R.string.lottery_draw_remaining_days
                    )
                }"
                binding.activeLotteryDrawRemainingDaysTextView.text = drawTime
                binding.activeLotteryDrawRemainingDaysTextView.setBackgroundResource(R.drawable.background_green_rounded)
            }
        }
        // Runs after the remaining-days block above, so a closed lottery's label replaces the
        // day count.
        binding.bindPerParticipationState(item)
        binding.activeLotteryTitleTextView.text = item.title

        //Button
        binding.activeLotteryGoToLotteryTextView.setOnClickListener {
            onClickListener.invoke(item.id)
        }
    }

    /**
     * Fills the pending-draw text. A count of 0 gets a fixed "today" string. A count of 1 uses the
     * singular remote key and resource, and any other count uses the plural ones. In both of those
     * cases the count is passed as the variable text and also as the trailing argument. Only the
     * Closed state calls this.
     */
    private fun ItemActiveLotteryNoParticipationsBinding.setPendingDaysToDraw(
        daysUntilDraw: Int,
    ) {
        when (daysUntilDraw) {
            0 -> {
                activeLotteryDrawPendingTextView.text = root.context.getStringOrDefault(
                    remoteKey = "Mobile_contests_drawing_accomplish_today",
                    stringRes = R.string.lottery_today_until_draw,
                )
            }

            1 -> {
                activeLotteryDrawPendingTextView.text = root.context.getStringsWithVariableOrDefault(
                    remoteFirstKey = "Mobile_contests_drawing_accomplish",
                    remoteSecondKey = "Mobile_contests_day",
                    variable = daysUntilDraw.toString(),
                    stringRes = R.string.lottery_day_until_draw,
                    daysUntilDraw
                )
            }

            else -> {
                activeLotteryDrawPendingTextView.text = root.context.getStringsWithVariableOrDefault(
                    remoteFirstKey = "Mobile_contests_drawing_accomplish",
                    remoteSecondKey = "Mobile_contests_days",
                    variable = daysUntilDraw.toString(),
                    stringRes = R.string.lottery_days_until_draw,
                    daysUntilDraw
                )
            }
        }
    }

    /**
     * A Closed state hides the encouraging text, shows the notify text and the pending-draw
     * layout, and overwrites the badge with the applications-closed label. The badge keeps the
     * icon and background that bind chose from daysUntilDraw. An Ongoing state shows the
     * encouraging and information texts from the item, hides the pending-draw layout and rewrites
     * the badge text. Both branches set the visibility of the encouraging text and the pending
     * layout, so a reused row does not carry over the previous item's visibility.
     */
    private fun ItemActiveLotteryNoParticipationsBinding.bindPerParticipationState(
        item: LotteryPresentation.Active,
    ) = when (item.activeLotteryParticipationState) {
        is ActiveLotteryParticipationState.Closed -> {
            activeLotteryEncouragingTextView.isGone = true

            activeLotteryInformationTextView.text = root.context.getStringOrDefault(
                remoteKey = "Mobile_contests_notify_text",
                stringRes = R.string.lottery_closed_notify_user
            )

            activeLotteryDrawPendingLayout.isVisible = true
            // The pending text uses the same daysUntilDraw as the badge, so 0 gives the "today"
            // wording here.
            setPendingDaysToDraw(item.draw.daysUntilDraw)

            activeLotteryDrawRemainingDaysTextView.text = root.context.getStringOrDefault(
                remoteKey = "Mobile_contests_appllications_closed_label",
                stringRes = R.string.lottery_participation_finished
            )
        }

        is ActiveLotteryParticipationState.Ongoing -> {
            activeLotteryEncouragingTextView.apply {
                isVisible = true
                text = item.encouragingText
            }


            activeLotteryDrawPendingLayout.isGone = true

            activeLotteryInformationTextView.text = item.information

            // This uses the same 0 / 1 / other mapping as bind, so the badge text matches what
            // bind wrote there; the background set by bind is left untouched.
            when (item.draw.daysUntilDraw) {
                0 -> {
                    activeLotteryDrawRemainingDaysTextView.text =
                        root.context.getStringOrDefault(
                            remoteKey = "Mobile_contests_applications_expiring_label",
                            stringRes = R.string.lottery_participation_finishing
                        )
                }

                1 -> {
                    val drawTime = "${
                        item.draw.daysUntilDraw
                    } ${
                        root.context.getStringOrDefault(
                            remoteKey = "Mobile_contests_day_until_label",
                            stringRes = R.string.lottery_draw_remaining_day
                        )
                    }"
                    activeLotteryDrawRemainingDaysTextView.text = drawTime
                }

                else -> {
                    val drawTime = "${
                        item.draw.daysUntilDraw
                    } ${
                        root.context.getStringOrDefault(
                            remoteKey = "Mobile_contests_days_until_label",
                            stringRes = R.string.lottery_draw_remaining_days
                        )
                    }"
                    activeLotteryDrawRemainingDaysTextView.text = drawTime
                }
            }
        }
    }

}
