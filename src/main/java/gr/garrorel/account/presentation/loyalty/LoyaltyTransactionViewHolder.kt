/*
 * Binds one loyalty transaction row in a RecyclerView. bind fills the summary with the product
 * name, the points and a dd/MM/yyyy date, then the detail fields and two nested lists, and makes a
 * summary click report the transaction id. Expansion state is applied only through expand. bind
 * calls it first, and callers can call it directly to switch the icon and show or hide the child
 * layout. Instances come from create, which inflates the item binding.
 */
package gr.garrorel.account.presentation.loyalty

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import gr.garrorel.account.databinding.ItemLoyaltyTransactionBinding
import gr.garrorel.account.domain.entities.LoyaltyTransaction
import gr.garrorel.account.domain.entities.LoyaltyTransactionExtraDetails
import gr.garrorel.account.presentation.loyalty.details.TransactionExtraDetailsListAdapter
import gr.garrorel.common.extensions.animateVisibility
import gr.garrorel.common.extensions.fromHtml
import gr.garrorel.core.framework.DateFormatter

import java.text.NumberFormat
import java.util.Locale

/**
 * The holder does not handle row clicks itself; it only reports the transaction id through
 * onClickListener.
 */
class LoyaltyTransactionViewHolder(
    val binding: ItemLoyaltyTransactionBinding,
    private val onClickListener: (String) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: LoyaltyTransactionPresentation) {
        with(binding) {
            // Expansion is applied before the text so that the icon and child visibility match the
            // item's state on every bind of a recycled holder.
            expand(item.isExpanded, item.loyaltyTransactionProductTypeImageResource)
            loyaltyTransactionProductNameTextView.text = root.context.getString(item.productNameResource).fromHtml()
            // Locale.GERMAN uses a dot as the thousands separator, so 12345 points are shown as
            // "12.345".
            loyaltyTransactionItemPointsValueTextView.text =
                NumberFormat.getNumberInstance(Locale.GERMAN).format(item.loyaltyTransaction.transactionPoints)
            loyaltyTransactionItemDateTextView.text =
                DateFormatter.format(item.loyaltyTransaction.transactionDate, "dd/MM/yyyy")
        }
        bindDetails(item.loyaltyTransaction, item.productNameResource)
        bindTransactionDetailsRecyclerView(item)
        bindTransactionExtraDetailsRecyclerView(item.loyaltyTransaction.extraDetails)
        // Only the summary area reports clicks, and it passes the id rather than the item, so the
        // caller decides how expansion changes.
        binding.loyaltyTransactionSummaryLayout.setOnClickListener {
            onClickListener(item.loyaltyTransaction.id)
        }
    }

    private fun bindTransactionDetailsRecyclerView(item: LoyaltyTransactionPresentation) {
        // A new adapter and layout manager are created on every bind, so nothing from a previously
        // bound row carries over.
        val adapter = LoyaltyTransactionDetailsListAdapter()
        binding.loyaltyTransactionDetailsRecyclerView.layoutManager =
            object : LinearLayoutManager(binding.root.context) {
                // Turning off vertical scrolling stops the nested list from scrolling on its own
                // and leaves scrolling to the outer list.
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        binding.loyaltyTransactionDetailsRecyclerView.adapter = adapter
        adapter.submitList(item.loyaltyTransaction.transactionDetails)
    }

    /**
     * Each inner list becomes one entry in the extra-details adapter.
     */
    private fun bindTransactionExtraDetailsRecyclerView(extraDetails: List<List<LoyaltyTransactionExtraDetails>>) {
        val adapter = TransactionExtraDetailsListAdapter()
        binding.loyaltyTransactionExtraDetailsRecyclerView.layoutManager =
            object : LinearLayoutManager(binding.root.context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        binding.loyaltyTransactionExtraDetailsRecyclerView.adapter = adapter
        adapter.submitList(extraDetails)
    }

    private fun bindDetails(item: LoyaltyTransaction, productNameResource: Int) {
        with(binding) {
            loyaltyTransactionItemMerchangeNameTextView.text = item.merchant.name
            loyaltyTransactionItemTerminalIdValueTextView.text = item.terminalId
            loyaltyTransactionItemTransactionCodeValueTextView.text = item.id
            loyaltyTransactionItemTransactionDateValueTextView.text =
                DateFormatter.format(item.transactionDate, "dd/MM/yyyy")
            loyaltyTransactionItemCardValueTextView.text = item.cardNumber
            // The balance is shown in its plain string form, without the grouping used for the
            // points.
            loyaltyTransactionItemRemainingPointsValueTextView.text = "${item.balance}"
            loyaltyTransactionItemTransactionPointsValueTextView.text =
                NumberFormat.getNumberInstance(Locale.GERMAN).format(item.transactionPoints)
            loyaltyTransactionItemTransactionTypeValueTextView.text =
                root.context.getString(productNameResource).fromHtml()
        }
    }

    fun expand(
        isExpanded: Boolean,
        loyaltyTransactionProductTypeImageResource: LoyaltyTransactionProductTypeImageResource,
    ) {
        with(binding) {
            // For example, when isExpanded is true the expanded icon is shown, and true is passed
            // to animateVisibility for both the expand indicator and the child layout.
            if (isExpanded) {
                loyaltyTransactionItemTypeImageView.setImageResource(loyaltyTransactionProductTypeImageResource.expanded)
            } else {
                loyaltyTransactionItemTypeImageView.setImageResource(loyaltyTransactionProductTypeImageResource.notExpanded)
            }
            loyaltyTransactionItemExpandImageView.animateVisibility(isExpanded)
            loyaltyTransactionChildLayout.animateVisibility(isExpanded)
        }
    }

    companion object {

        fun create(
            parent: ViewGroup,
            onClickListener: (String) -> Unit,
        ): LoyaltyTransactionViewHolder {
            // attachToRoot is false because the RecyclerView attaches item views itself; the
            // parent is still passed so the layout params can be resolved.
            val binding = ItemLoyaltyTransactionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
            return LoyaltyTransactionViewHolder(binding, onClickListener)
        }
    }
}
