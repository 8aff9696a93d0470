/*
 * Shows a flat list of label/value rows. The ListAdapter base diffs each submitted list with the
 * callback below, and each row is inflated and filled by LoyaltyTransactionExtraDetailsViewHolder.
 */
package gr.garrorel.account.presentation.loyalty.details

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import gr.garrorel.account.domain.entities.LoyaltyTransactionExtraDetails

internal class LoyaltyTransactionExtraDetailsListAdapter(
    ) : ListAdapter<LoyaltyTransactionExtraDetails, LoyaltyTransactionExtraDetailsViewHolder>(
        DIFF_UTIL_LOYALTY_TRANSACTION_EXTRA_DETAILS
    ) {

    /**
     * Every row uses the same layout, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoyaltyTransactionExtraDetailsViewHolder {
        return LoyaltyTransactionExtraDetailsViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: LoyaltyTransactionExtraDetailsViewHolder, position: Int) {
        val item = currentList[position]

        holder.bind(item)
    }

    companion object {
        /**
         * Rows are matched by label and then compared with equals. For example, a row that keeps
         * its label but changes its value is rebound in place rather than removed and inserted.
         */
        private val DIFF_UTIL_LOYALTY_TRANSACTION_EXTRA_DETAILS =
            object : DiffUtil.ItemCallback<LoyaltyTransactionExtraDetails>() {
                override fun areItemsTheSame(oldItem: LoyaltyTransactionExtraDetails, newItem: LoyaltyTransactionExtraDetails): Boolean =
                    (oldItem.label == newItem.label)

                override fun areContentsTheSame(
                    oldItem: LoyaltyTransactionExtraDetails,
                    newItem: LoyaltyTransactionExtraDetails
                ): Boolean =
                    oldItem == newItem
            }
    }
}
