/*
 * Binds one loyalty transaction detail item to its item layout, showing the product description,
 * its points and a quantity label. The companion create factory inflates the binding for a parent
 * RecyclerView. The adapter then calls bind for each position it displays, reusing the same holder
 * across items.
 */
package gr.garrorel.account.presentation.loyalty

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import gr.garrorel.account.databinding.ItemLoyaltyTransactionDetailsBinding
import gr.garrorel.account.domain.entities.LoyaltyTransactionDetails
import gr.garrorel.account.domain.entities.LoyaltyTransactionExtraDetails
import gr.garrorel.common.extensions.isEmptyOrBlank

internal class LoyaltyTransactionDetailsViewHolder(
    private val binding: ItemLoyaltyTransactionDetailsBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: LoyaltyTransactionDetails) {
        // With quantity 3 and uom "kg" this yields "x3 , kg". An empty or blank uom yields just
        // "x3".
        val quantityText = if (item.uom.isEmptyOrBlank()) {
            "x${item.quantity}"
        } else {
            "x${item.quantity} , ${item.uom}"
        }

        with(binding) {
            loyaltyTransactionItemDescriptionValueTextView
                .setText(item.productDescription)

            loyaltyTransactionItemPointsDetailsValueTextView
                .setText(item.productPoints.toString())

            loyaltyTransactionItemPointsQuantityValueTextView
                .setText(quantityText)
        }
    }

    private fun bindRecyclerViewExtraDetails(extraDetails: List<LoyaltyTransactionExtraDetails>) {
    }

    companion object {
        fun create(parent: ViewGroup): LoyaltyTransactionDetailsViewHolder {
            // Passing parent supplies the correct layout params, while false leaves attaching to
            // RecyclerView, which would fail on a view that already has a parent.
            val binding = ItemLoyaltyTransactionDetailsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return LoyaltyTransactionDetailsViewHolder(binding)
        }
    }
}
