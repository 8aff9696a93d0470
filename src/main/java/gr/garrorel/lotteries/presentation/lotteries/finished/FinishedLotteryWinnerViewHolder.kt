/*
 * Renders a finished lottery the user won: banner, title, draw date, the list of prizes and a
 * three-part contact message with a bold middle part. As in the other finished-lottery rows,
 * create inflates the layout, and bind fills every view and the click listener from the item, so a
 * recycled holder shows only the latest item. Each label comes from getStringOrDefault with a
 * remote key and a local string resource.
 */
package gr.garrorel.lotteries.presentation.lotteries.finished

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.ImageLoader
import coil.request.LoadRequestBuilder
import gr.garrorel.common.extensions.toBoldSpannable
import gr.garrorel.lotteries.R
import gr.garrorel.lotteries.databinding.ItemFinishedLotteryWinnerBinding
import gr.garrorel.lotteries.presentation.lotteries.LotteryPresentation
import gr.garrorel.string_resolver.getStringOrDefault

class FinishedLotteryWinnerViewHolder(
    private val binding: ItemFinishedLotteryWinnerBinding,
    private val onClickListener: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: LotteryPresentation.Finished.FinishedLottery) {
        val bannerImageView = binding.finishedLotteryWinnerBannerImageView
        val imageLoader: ImageLoader = Coil.imageLoader(bannerImageView.context)
        val request = LoadRequestBuilder(bannerImageView.context)
            .data(item.bannerUrl)
            .target(bannerImageView)
            .crossfade(true)
            .build()
        // Starts an asynchronous Coil load of the banner URL into the image view, with a
        // crossfade.
        imageLoader.execute(request)
        binding.finishedLotteryWinnerGoToLotteryTextView.setOnClickListener {
            onClickListener(item.id)
        }
        val drawDateLabelStart = binding.root.context.getStringOrDefault(
            remoteKey = "Mobile_contests_drawing_label",
            stringRes = R.string.lottery_draw_date_label_start
        )
        val itemDrawDate = item.draw.drawDate
        binding.root.context.getStringOrDefault(
            remoteKey = "Mobile_contests_drawing_label",
            stringRes = R.string.lottery_draw_date_label_end
        )
        // Only the start label and the date are shown, separated by a space.
        val drawDate = "$drawDateLabelStart $itemDrawDate"
        binding.finishedLotteryWinnerDrawDateTextView.text = drawDate
        binding.finishedLotteryWinnerTitleTextView.text = item.title
        // Prizes are joined with a bare comma, so ["Mug", "Pen"] yields the label followed by "
        // Mug,Pen"; an empty list leaves the label with a trailing space.
        val yourPrizes = "${binding.root.context.getStringOrDefault(
                remoteKey = "Mobile_contests_user_win_label",
                stringRes = R.string.lottery_prize_you_won
            )} ${item.winnerGifts.joinToString(",") { it }}"
        binding.finishedLotteryWinnerPrizesTextView.text = yourPrizes
        val contactUsFirstPart = binding.root.context.getStringOrDefault(
            remoteKey = "Mobile_contests_contact_with_us_first_part",
            stringRes = R.string.lottery_finished_winner_commumnication_first_part
        )
        val contactUsMiddlePart = binding.root.context.getStringOrDefault(
            remoteKey = "Mobile_contests_contact_with_us_middle_part",
            stringRes = R.string.lottery_finished_winner_commumnication_second_part
        )
        val contactUsLastPart = binding.root.context.getStringOrDefault(
            remoteKey = "Mobile_contests_contact_with_us_last_part",
            stringRes = R.string.lottery_finished_winner_commumnication_third_part
        )
        val contactUs = "$contactUsFirstPart $contactUsMiddlePart $contactUsLastPart"
        // The middle part is rendered bold
        val boldStartIndex = contactUs.indexOf(contactUsMiddlePart)
        val boldEndIndex = contactUs.indexOf(contactUsLastPart)
        binding.finishedLotteryWinnerInformationTextView.text = contactUs.toBoldSpannable(
            boldStartIndex = boldStartIndex,
            boldEndIndex = boldEndIndex
        )
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onClickListener: (Int) -> Unit
        ): FinishedLotteryWinnerViewHolder {
            val binding = ItemFinishedLotteryWinnerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return FinishedLotteryWinnerViewHolder(binding, onClickListener)
        }
    }
}
