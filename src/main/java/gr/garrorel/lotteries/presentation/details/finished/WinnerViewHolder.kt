package gr.garrorel.lotteries.presentation.details.finished

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import gr.garrorel.lotteries.databinding.ItemWinnerWithPrizeBinding

/**
 * A ViewHolder describing the item [ItemWinnerWithPrizeBinding] view and metadata about its place within the RecyclerView.
 *
 * @property binding The ViewBinding for the associated Winner.
 */
class WinnerViewHolder(
    private val binding: ItemWinnerWithPrizeBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Populate the [WinnerViewHolder]'s contents.
     *
     * @param item The winner item to be populated into the ViewHolder.
     */
    fun bind(item: LotteryWinnerPresentation) = with(binding) {
        // Set on every bind because holders are recycled and may still show a previous winner.
        winnerNameTextView.text = item.name

        winnerPrizeTextView.run {
            item.prize
                ?.let { text = it; visibility = View.VISIBLE }
                ?: run { visibility = View.GONE }
        }
    }

    companion object {

        /**
         * Instantiate a [WinnerViewHolder] for the [parent] viewGroup specified.
         *
         * @param parent The parent [ViewGroup] into which this ViewHolder will be bound.
         *
         * @return The newly created ViewHolder, containing information about the item layout rendered after inflation.
         */
        fun create(parent: ViewGroup): WinnerViewHolder {
            // attachToRoot is false because RecyclerView attaches the item view itself; passing
            // parent still applies its layout params.
            val binding = ItemWinnerWithPrizeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return WinnerViewHolder(binding)
        }
    }
}
