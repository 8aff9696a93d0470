/*
 * Shows one past-transaction row, putting its time, product and amount into the row's text views
 * and passing the row's id to the click callback when the row is tapped. The companion's create
 * inflates the layout, and the adapter calls bind each time the holder is given a position.
 */
package gr.garrorel.account.presentation.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import gr.garrorel.account.databinding.ItemPastTransactionBinding

class PaymentTransactionPresentationItemViewHolder(
    private val binding: ItemPastTransactionBinding,
    private val onClickListener: (transactionId: String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: PaymentTransactionPresentation.PaymentTransactionItem) {
        binding.pastTransactionTimeTextView.text = item.time
        binding.pastTransactionProductTextView.text = item.product
        binding.pastTransactionAmountTextView.text = item.amount
        // The listener is set again on every bind, so a recycled holder reports the id of the item
        // it now shows, not one bound earlier.
        binding.root.setOnClickListener { onClickListener(item.id) }
    }

    companion object {

        fun create(parent: ViewGroup, onClickListener: (transactionId: String) -> Unit): PaymentTransactionPresentationItemViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // The last argument is false because RecyclerView attaches the row view itself; the
            // parent is passed only so layout params are resolved.
            val binding = ItemPastTransactionBinding.inflate(inflater, parent, false)
            return PaymentTransactionPresentationItemViewHolder(binding, onClickListener)
        }
    }
}
