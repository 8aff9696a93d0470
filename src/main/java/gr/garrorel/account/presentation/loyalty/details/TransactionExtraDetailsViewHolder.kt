/*
 * Renders one group of extra details as a nested RecyclerView inside an outer row and fills it
 * through a LoyaltyTransactionExtraDetailsListAdapter.
 */
package gr.garrorel.account.presentation.loyalty.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import gr.garrorel.account.databinding.ItemExtraDetailsBinding
import gr.garrorel.account.domain.entities.LoyaltyTransactionExtraDetails

internal class TransactionExtraDetailsViewHolder(
    private val binding: ItemExtraDetailsBinding,
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: List<LoyaltyTransactionExtraDetails>) {
        // A new adapter is made on every bind, so a recycled holder starts from an empty inner
        // list. submitList then inserts every row of the new group without diffing against the
        // previous group.
        val adapter = LoyaltyTransactionExtraDetailsListAdapter()

        binding.extraDetailsRecyclerView.apply {
            layoutManager =
                object : LinearLayoutManager(binding.root.context) {
                    // Returning false stops the inner list from scrolling vertically by itself,
                    // which leaves vertical scrolling to the outer list.
                    override fun canScrollVertically(): Boolean = false
                }
        }

        binding.extraDetailsRecyclerView.adapter = adapter

        adapter.submitList(item)
    }

    companion object {
        fun create(
            parent: ViewGroup,
        ): TransactionExtraDetailsViewHolder {

            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemExtraDetailsBinding.inflate(inflater, parent, false)

            return TransactionExtraDetailsViewHolder(
                binding
            )
        }
    }
}
