/*
 * Holds one inflated row and copies an item's label and value into its two text views. The adapter
 * builds holders through create and calls bind for each position.
 */
package gr.garrorel.account.presentation.loyalty.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import gr.garrorel.account.databinding.ItemLoyaltyTransactionExtraDetailsBinding
import gr.garrorel.account.domain.entities.LoyaltyTransactionExtraDetails

internal class LoyaltyTransactionExtraDetailsViewHolder(
    private val binding: ItemLoyaltyTransactionExtraDetailsBinding,
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Both text views are overwritten on every bind, so a recycled row keeps nothing from its
     * previous item.
     */
    fun bind(item: LoyaltyTransactionExtraDetails) {
        binding.loyaltyTransactionExtraDetailsDescriptionLabelTextView.text = item.label
        binding.loyaltyTransactionExtraDetailsDescriptionValueTextView.text = item.value
    }

    companion object {
        fun create(
            parent: ViewGroup,
        ): LoyaltyTransactionExtraDetailsViewHolder {

            val inflater = LayoutInflater.from(parent.context)
            // Passing false leaves attaching the view to the RecyclerView, and parent only
            // supplies layout parameters.
            val binding = ItemLoyaltyTransactionExtraDetailsBinding.inflate(inflater, parent, false)

            return LoyaltyTransactionExtraDetailsViewHolder(
                binding
            )
        }
    }
}
