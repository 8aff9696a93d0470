/*
 * Shows a list of loyalty transaction detail items in a RecyclerView, building each row through
 * LoyaltyTransactionDetailsViewHolder.create and binding it with the item at that position.
 * ListAdapter diffs each submitted list against the current one off the main thread and then
 * dispatches only the changed rows.
 */
package gr.garrorel.account.presentation.loyalty

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import gr.garrorel.account.domain.entities.LoyaltyTransactionDetails

internal class LoyaltyTransactionDetailsListAdapter :
    ListAdapter<LoyaltyTransactionDetails, LoyaltyTransactionDetailsViewHolder>(
        DIFF_UTIL_LOYALTY_TRANSACTION_DETAILS
    ) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LoyaltyTransactionDetailsViewHolder = LoyaltyTransactionDetailsViewHolder.create(parent)

    override fun onBindViewHolder(holder: LoyaltyTransactionDetailsViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

    companion object {
        private val DIFF_UTIL_LOYALTY_TRANSACTION_DETAILS: DiffUtil.ItemCallback<LoyaltyTransactionDetails> =
            object : DiffUtil.ItemCallback<LoyaltyTransactionDetails>() {
                // Rows are matched by id, so an item whose fields change keeps its row and is
                // redrawn as an update. A removal followed by an insert would happen only if the
                // id changed.
                override fun areItemsTheSame(
                    oldItem: LoyaltyTransactionDetails,
                    newItem: LoyaltyTransactionDetails
                ): Boolean = oldItem.id == newItem.id

                // Relies on LoyaltyTransactionDetails equality, so the row is rebound only when
                // that comparison reports a difference.
                override fun areContentsTheSame(
                    oldItem: LoyaltyTransactionDetails,
                    newItem: LoyaltyTransactionDetails
                ): Boolean = oldItem == newItem
            }
    }
}
