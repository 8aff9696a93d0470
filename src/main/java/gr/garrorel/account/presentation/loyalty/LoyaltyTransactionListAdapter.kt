/*
 * Shows loyalty transactions in a RecyclerView whose rows expand to reveal a nested details list.
 * Every nested list shares one RecycledViewPool. A row click reaches onClickListener, which
 * submits a new list with that transaction's isExpanded flag flipped. The diff callback reports
 * that flag change as a Bundle payload, and the payload overload of onBindViewHolder then calls
 * holder.expand on the existing row instead of performing a full bind.
 */
package gr.garrorel.account.presentation.loyalty

import android.os.Bundle
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

internal class LoyaltyTransactionListAdapter :
    ListAdapter<LoyaltyTransactionPresentation, LoyaltyTransactionViewHolder>(
        DIFF_UTIL_LOYALTY_TRANSACTION
    ) {

    /**
     * Shared by every row's nested details list, so item views scrolled out of one transaction can
     * be reused by another rather than each nested list inflating its own.
     */
    private val innerRecyclerViewPool = RecyclerView.RecycledViewPool()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoyaltyTransactionViewHolder {
        // Each holder gets onClickListener as its callback and reports clicks with a transaction
        // id.
        return LoyaltyTransactionViewHolder.create(parent, ::onClickListener)
            .apply {
                binding.loyaltyTransactionDetailsRecyclerView
                    .setRecycledViewPool(innerRecyclerViewPool)
            }
    }

    override fun onBindViewHolder(holder: LoyaltyTransactionViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

    override fun onBindViewHolder(
        holder: LoyaltyTransactionViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads, the base implementation delegates to the two-argument onBindViewHolder
        // for a complete bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            for (payload in payloads) {
                // Only a bundle carrying the expanded key acts. expand reads the item now at this
                // position, so the view follows the latest isExpanded value and product image.
                if (!(payload as Bundle).getString(PAYLOAD_EXPANDED).isNullOrEmpty()) {
                    holder.expand(
                        isExpanded = currentList[position].isExpanded,
                        loyaltyTransactionProductTypeImageResource = currentList[position].loyaltyTransactionProductTypeImageResource
                    )
                }
            }
        }
    }

    // Transactions of type 4 and 5 cannot be expanded.
    private fun onClickListener(transactionId: String) {
        // Flips isExpanded only on the item with the clicked id whose type allows it. Every other
        // item keeps its same instance, so DiffUtil finds no change for those rows. For example,
        // clicking an expanded type 1 row produces a copy with isExpanded false, and that copy
        // then reaches getChangePayload.
        submitList(
            currentList.map { loyaltyTransactionPresentation ->
                val canClickExpandedButton =
                    loyaltyTransactionPresentation.loyaltyTransaction.transactionType != 4L &&
                            loyaltyTransactionPresentation.loyaltyTransaction.transactionType != 5L

                return@map if (loyaltyTransactionPresentation.loyaltyTransaction.id == transactionId &&
                    canClickExpandedButton
                ) {
                    loyaltyTransactionPresentation.copy(
                        isExpanded = !loyaltyTransactionPresentation.isExpanded
                    )
                } else {
                    loyaltyTransactionPresentation
                }
            }
        )
    }

    companion object {
        private const val PAYLOAD_EXPANDED = "PAYLOAD_EXPANDED"

        private val DIFF_UTIL_LOYALTY_TRANSACTION:
                DiffUtil.ItemCallback<LoyaltyTransactionPresentation> =
            object : DiffUtil.ItemCallback<LoyaltyTransactionPresentation>() {
                // Matching by transaction id makes a toggled copy count as the same row with
                // changed contents rather than a new row.
                override fun areItemsTheSame(
                    oldItem: LoyaltyTransactionPresentation,
                    newItem: LoyaltyTransactionPresentation
                ): Boolean = oldItem.loyaltyTransaction.id == newItem.loyaltyTransaction.id

                override fun areContentsTheSame(
                    oldItem: LoyaltyTransactionPresentation,
                    newItem: LoyaltyTransactionPresentation
                ): Boolean = oldItem == newItem

                // When isExpanded differs, the bundle routes the update to the payload bind even
                // if other fields also changed. Otherwise the default null payload makes
                // RecyclerView rebind the whole row.
                override fun getChangePayload(
                    oldItem: LoyaltyTransactionPresentation,
                    newItem: LoyaltyTransactionPresentation
                ): Any? {
                    val bundle = Bundle()

                    when {
                        oldItem.isExpanded != newItem.isExpanded -> {
                            bundle.putString(PAYLOAD_EXPANDED, PAYLOAD_EXPANDED)
                            return bundle
                        }
                    }

                    return super.getChangePayload(oldItem, newItem)
                }
            }
    }
}
