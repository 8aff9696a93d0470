/*
 * Renders active lotteries with one of three row layouts, chosen per item from whether the user
 * participates and whether participation is closed. getItemViewType classifies each item,
 * onCreateViewHolder builds the matching holder wired to the item and ticket callbacks, and
 * onBindViewHolder re-derives the same type to cast the holder and bind it. All three methods must
 * agree on the same constants. List diffs treat the id as identity and full equality as unchanged
 * content.
 */
package gr.garrorel.lotteries.presentation.lotteries.active

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import gr.garrorel.lotteries.domain.entities.ActiveLotteryParticipationState
import gr.garrorel.lotteries.domain.entities.LotteryParticipation
import gr.garrorel.lotteries.presentation.lotteries.LotteryPresentation

class ActiveLotteriesListAdapter(
    private val onClickListener: (Int) -> Unit,
    private val onTicketsClickListener: (String, List<String>) -> Unit
) : ListAdapter<LotteryPresentation.Active, RecyclerView.ViewHolder>(DIFF_UTIL_DRAW) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            VIEW_TYPE_ONGOING_NO_PARTICIPATION ->
                ActiveLotteryNoParticipationViewHolder.create(parent, onClickListener)
            VIEW_TYPE_ONGOING_WITH_PARTICIPATION ->
                ActiveLotteryWithParticipationsViewHolder.create(parent, onClickListener, onTicketsClickListener)
            VIEW_TYPE_CLOSED_PARTICIPATION_WITH_PARTICIPATIONS ->
                ActiveLotteryClosedParticipationWithParticipationsViewHolder.create(parent, onClickListener, onTicketsClickListener)
            else -> throw IllegalArgumentException("No viewType found with value: $viewType")
        }
    }

    /**
     * The casts rely on RecyclerView handing back a holder that was created for the same view type
     * as the position being bound.
     */
    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        val active = getItem(position)

        when (viewType) {
            VIEW_TYPE_ONGOING_NO_PARTICIPATION ->
                (holder as ActiveLotteryNoParticipationViewHolder).bind(active)
            VIEW_TYPE_ONGOING_WITH_PARTICIPATION ->
                (holder as ActiveLotteryWithParticipationsViewHolder).bind(active)
            VIEW_TYPE_CLOSED_PARTICIPATION_WITH_PARTICIPATIONS ->
                (holder as ActiveLotteryClosedParticipationWithParticipationsViewHolder).bind(active)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val activeLottery = getItem(position)
        // The when has no else branch, so a new participation state will not compile until it is
        // handled here.
        val isClosed =
            when(activeLottery.activeLotteryParticipationState) {
                is ActiveLotteryParticipationState.Closed -> true
                is ActiveLotteryParticipationState.Ongoing -> false
            }

        // Application or Tickets yields 1 while ongoing and 2 once closed, e.g. Tickets with
        // Closed gives 2. NoParticipation gives 0 whatever the state, so a closed lottery without
        // participation uses the ongoing no-participation row.
        return when (activeLottery.participation) {
            is LotteryParticipation.Application, is LotteryParticipation.Tickets -> {
                if(isClosed.not())
                    VIEW_TYPE_ONGOING_WITH_PARTICIPATION
                else VIEW_TYPE_CLOSED_PARTICIPATION_WITH_PARTICIPATIONS
            }
            LotteryParticipation.NoParticipation -> VIEW_TYPE_ONGOING_NO_PARTICIPATION
        }
    }

    companion object {
        private const val VIEW_TYPE_ONGOING_NO_PARTICIPATION = 0
        private const val VIEW_TYPE_ONGOING_WITH_PARTICIPATION = 1
        private const val VIEW_TYPE_CLOSED_PARTICIPATION_WITH_PARTICIPATIONS = 2

        private val DIFF_UTIL_DRAW = object : DiffUtil.ItemCallback<LotteryPresentation.Active>() {
            override fun areItemsTheSame(
                oldItem: LotteryPresentation.Active,
                newItem: LotteryPresentation.Active
            ): Boolean {
                // Matching ids mark the same row, so a changed lottery is rebound in place instead
                // of removed and reinserted.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: LotteryPresentation.Active,
                newItem: LotteryPresentation.Active
            ): Boolean {
                // Uses the equality defined by LotteryPresentation.Active; any difference it
                // detects triggers a rebind of that row.
                return oldItem == newItem
            }
        }
    }
}
