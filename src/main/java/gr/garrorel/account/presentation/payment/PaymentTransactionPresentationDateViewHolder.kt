/*
 * Date header row in the payment transaction list: create inflates the header layout into a new
 * holder, and bind writes the item's date text each time the row is recycled for another date.
 */
package gr.garrorel.account.presentation.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import gr.garrorel.account.databinding.ItemPastTransactionDateBinding

/**
 * The day header above the payments of that day.
 */
class PaymentTransactionPresentationDateViewHolder(
    private val binding: ItemPastTransactionDateBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: PaymentTransactionPresentation.PaymentTransactionDate) {
        binding.pastTransactionDateTextView.text = item.date
    }

    companion object {

        fun create(parent: ViewGroup): PaymentTransactionPresentationDateViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // The parent lets the root take its layout params, while attachToRoot is false because
            // RecyclerView attaches the row itself.
            val binding = ItemPastTransactionDateBinding.inflate(inflater, parent, false)
            return PaymentTransactionPresentationDateViewHolder(binding)
        }
    }
}
