/*
 * Shows a single button for a finished-lottery entry from an earlier year and forwards taps to a
 * no-argument callback. The companion's create inflates the row, and bind sets the label and the
 * listener each time the holder is reused.
 */
package gr.garrorel.lotteries.presentation.lotteries.finished

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import gr.garrorel.lotteries.R
import gr.garrorel.lotteries.databinding.ItemFinishedLotteryLastYearBinding
import gr.garrorel.lotteries.presentation.lotteries.LotteryPresentation
import gr.garrorel.string_resolver.getStringWithVariableOrDefault

class FinishedLotteryLastYearViewHolder(
    private val binding: ItemFinishedLotteryLastYearBinding,
    private val onPreviousYearClickListener: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: LotteryPresentation.Finished.LastYear) {
        // The label is looked up by the remote key. It passes the year as text, plus a local
        // string resource with the year as its argument, e.g. 2023.
        binding.lotteryFinishedNextYearButton.text =
            binding.root.context.getStringWithVariableOrDefault(
                "Mobile_contests_previous_contest_button_title",
                item.year.toString(),
                R.string.lottery_finished_next_year,
                item.year
            )
        binding.lotteryFinishedNextYearButton.setOnClickListener {
            onPreviousYearClickListener()
        }
    }

    companion object {
        fun create(parent: ViewGroup,
            onNextYearClickListener: () -> Unit
        ): FinishedLotteryLastYearViewHolder {
            // attachToRoot is false because RecyclerView attaches item views itself.
            val binding = ItemFinishedLotteryLastYearBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return FinishedLotteryLastYearViewHolder(binding, onNextYearClickListener)
        }
    }
}
