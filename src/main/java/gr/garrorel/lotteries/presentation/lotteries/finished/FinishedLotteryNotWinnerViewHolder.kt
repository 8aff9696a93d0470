/*
 * Renders a finished lottery the user did not win: a banner image, title, draw date, encouraging
 * text and information, plus a link that reports the lottery's id through a callback. create
 * inflates the row. bind must run for each position because it overwrites every text field,
 * restarts the banner load and replaces the click listener using the new item.
 */
package gr.garrorel.lotteries.presentation.lotteries.finished

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.ImageLoader
import coil.request.LoadRequestBuilder
import gr.garrorel.lotteries.R
import gr.garrorel.lotteries.databinding.ItemFinishedLotteryNotWinnerBinding
import gr.garrorel.lotteries.presentation.lotteries.LotteryPresentation
import gr.garrorel.string_resolver.getStringOrDefault

class FinishedLotteryNotWinnerViewHolder(
    private val binding: ItemFinishedLotteryNotWinnerBinding,
    private val onClickListener: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: LotteryPresentation.Finished.FinishedLottery) {
        binding.lotteryStateTextView.text = binding.root.context.getString(R.string.lottery_finished)
        val bannerImageView = binding.finishedLotteryNotWinnerBannerImageView
        // Loads the banner with Coil's shared loader for this context and crossfades it into the
        // view; the image arrives asynchronously, after bind has returned.
        val imageLoader: ImageLoader = Coil.imageLoader(bannerImageView.context)
        val request = LoadRequestBuilder(bannerImageView.context)
            .data(item.bannerUrl)
            .target(bannerImageView)
            .crossfade(true)
            .build()
        imageLoader.execute(request)
        // The listener captures this item's id, so rebinding a recycled holder swaps in the new
        // id.
        binding.finishedLotteryNotWinnerGoToLotteryTextView.setOnClickListener {
            onClickListener(item.id)
        }
        // Label and date are joined by one space, e.g. a label "Draw:" and a date "12/05" give
        // "Draw: 12/05".
        val drawDate = binding.root.context.getStringOrDefault(
            remoteKey = "Mobile_contests_drawing_label",
            stringRes = R.string.lottery_draw_date_label_start
        ) + " " + item.draw.drawDate
        binding.finishedLotteryNotWinnerDrawDateTextView.text = drawDate
        binding.finishedLotteryNotWinnerTitleTextView.text = item.title
        binding.finishedLotteryNotWinnerEncouragingTextView.text = item.encouragingText
        binding.finishedLotteryNotWinnerInformationTextView.text = item.information
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onClickListener: (Int) -> Unit
        ): FinishedLotteryNotWinnerViewHolder {
            val binding = ItemFinishedLotteryNotWinnerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return FinishedLotteryNotWinnerViewHolder(binding, onClickListener)
        }
    }
}
