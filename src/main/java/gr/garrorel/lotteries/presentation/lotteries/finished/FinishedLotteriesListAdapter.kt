/*
 * Renders finished lotteries in a RecyclerView as three row kinds: winner, not winner and a
 * previous-year row. getItemViewType picks the kind from the item's sealed subtype and its winner
 * flag. onCreateViewHolder builds the matching holder with its click callback, and
 * onBindViewHolder re-reads the item and casts the holder to that kind. The DiffUtil callback lets
 * submitList work out which rows were added, moved or changed, so only those are redrawn.
 */
package gr.garrorel.lotteries.presentation.lotteries.finished

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import gr.garrorel.lotteries.presentation.lotteries.LotteryPresentation

/**
 * The two lottery callbacks take the lottery id. Each is handed to a holder when the holder is
 * created, so every holder of one kind shares the same listener.
 */
class FinishedLotteriesListAdapter(
    private val winnerOnClickListener: (Int) -> Unit,
    private val notWinnerOnClickListener: (Int) -> Unit,
    private val onPreviousYearClickListener: () -> Unit
) :
    ListAdapter<LotteryPresentation.Finished, RecyclerView.ViewHolder>(DIFF_UTIL_LOTTERYPRESENTATION_FINISHED) {

    /**
     * These values must agree between getItemViewType and onCreateViewHolder; RecyclerView
     * recycles a holder only for rows of the same view type.
     */
    companion object {
        private const val VIEW_TYPE_WINNER = 0
        private const val VIEW_TYPE_NOT_WINNER = 1
        private const val VIEW_TYPE_LAST_YEAR = 2

        private val DIFF_UTIL_LOTTERYPRESENTATION_FINISHED =
            object : DiffUtil.ItemCallback<LotteryPresentation.Finished>() {
                // Identity is the id for lotteries and the year for last-year rows. A pair of
                // different subtypes falls back to equals.
                override fun areItemsTheSame(
                    oldItem: LotteryPresentation.Finished,
                    newItem: LotteryPresentation.Finished
                ): Boolean {
                    return when (oldItem) {
                        is LotteryPresentation.Finished.FinishedLottery -> {
                            when (newItem) {
                                is LotteryPresentation.Finished.FinishedLottery -> oldItem.id == newItem.id
                                is LotteryPresentation.Finished.LastYear -> oldItem == newItem
                            }
                        }
                        is LotteryPresentation.Finished.LastYear -> {
                            when (newItem) {
                                is LotteryPresentation.Finished.FinishedLottery -> oldItem == newItem
                                is LotteryPresentation.Finished.LastYear -> oldItem.year == newItem.year
                            }
                        }
                    }
                }

                // When this returns false for two items that share an identity, DiffUtil rebinds
                // that row in place instead of removing it and inserting a new one.
                override fun areContentsTheSame(
                    oldItem: LotteryPresentation.Finished,
                    newItem: LotteryPresentation.Finished
                ): Boolean = oldItem == newItem
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder = when (viewType) {
            VIEW_TYPE_WINNER -> {
                FinishedLotteryWinnerViewHolder.create(
                    parent,
                    winnerOnClickListener
                )
            }
            VIEW_TYPE_NOT_WINNER -> {
                FinishedLotteryNotWinnerViewHolder.create(
                    parent,
                    notWinnerOnClickListener
                )
            }
            VIEW_TYPE_LAST_YEAR -> {
                FinishedLotteryLastYearViewHolder.create(
                    parent,
                    onPreviousYearClickListener
                )
            }
            else -> {
                // Reached only if a view type outside 0 to 2 arrives, and getItemViewType below
                // never returns one.
                throw IllegalArgumentException("No viewType found with value: $viewType")
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val finishedLotteryPresentation = getItem(position)

        // Each is-check guards the cast that follows; if the item does not match the view type,
        // binding is skipped instead of throwing.
        when (getItemViewType(position)) {
            VIEW_TYPE_WINNER -> {
                if (finishedLotteryPresentation is LotteryPresentation.Finished.FinishedLottery) {
                    (holder as FinishedLotteryWinnerViewHolder).bind(
                        finishedLotteryPresentation
                    )
                }
            }
            VIEW_TYPE_NOT_WINNER -> {
                if (finishedLotteryPresentation is LotteryPresentation.Finished.FinishedLottery) {
                    (holder as FinishedLotteryNotWinnerViewHolder).bind(
                        finishedLotteryPresentation
                    )
                }
            }
            VIEW_TYPE_LAST_YEAR -> {
                if (finishedLotteryPresentation is LotteryPresentation.Finished.LastYear) {
                    (holder as FinishedLotteryLastYearViewHolder).bind(finishedLotteryPresentation)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Example: a FinishedLottery with winner true gives 0, one with winner false gives 1, and
        // a LastYear gives 2. The when needs no else because it covers both subtypes of the sealed
        // Finished.
        return when (val finishedItem = getItem(position)) {
            is LotteryPresentation.Finished.FinishedLottery -> {
                if (finishedItem.winner) {
                    VIEW_TYPE_WINNER
                } else {
                    VIEW_TYPE_NOT_WINNER
                }
            }
            is LotteryPresentation.Finished.LastYear -> {
                VIEW_TYPE_LAST_YEAR
            }
        }
    }
}
