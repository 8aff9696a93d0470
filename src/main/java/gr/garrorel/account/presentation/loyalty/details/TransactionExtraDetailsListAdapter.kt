/*
 * Shows one row per group of extra details, where each item is itself a whole list. Each group is
 * handed to TransactionExtraDetailsViewHolder, which renders it as a nested list.
 */
package gr.garrorel.account.presentation.loyalty.details

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import gr.garrorel.account.domain.entities.LoyaltyTransactionExtraDetails

internal class TransactionExtraDetailsListAdapter(
    ) : ListAdapter<List<LoyaltyTransactionExtraDetails>, TransactionExtraDetailsViewHolder>(
        DIFF_UTIL_TRANSACTION_EXTRA_DETAILS
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionExtraDetailsViewHolder {
        return TransactionExtraDetailsViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: TransactionExtraDetailsViewHolder, position: Int) {
        val item = currentList[position]

        holder.bind(item)
    }

    companion object {
        private val DIFF_UTIL_TRANSACTION_EXTRA_DETAILS =
            object : DiffUtil.ItemCallback<List<LoyaltyTransactionExtraDetails>>() {

                // Whole lists are compared with equals, so a group counts as the same item only
                // when every entry matches. Changing any label or value in a group becomes a
                // removal plus an insertion, not an in-place update.
                override fun areItemsTheSame(oldItem: List<LoyaltyTransactionExtraDetails>, newItem: List<LoyaltyTransactionExtraDetails>): Boolean =
                    (oldItem == newItem)

                override fun areContentsTheSame(
                    oldItem: List<LoyaltyTransactionExtraDetails>,
                    newItem: List<LoyaltyTransactionExtraDetails>
                ): Boolean =
                    oldItem == newItem
            }
    }
}
