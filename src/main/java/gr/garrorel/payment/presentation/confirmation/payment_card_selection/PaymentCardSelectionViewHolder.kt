/*
 * Holds one card row. create inflates the row layout without attaching it. bind fills in the logo,
 * digits and selection, and sends the card token to the callback on tap. bindSelection updates
 * only the selected look, so the adapter can call it alone for selection-only changes.
 */
package gr.garrorel.payment.presentation.confirmation.payment_card_selection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import gr.garrorel.payment.databinding.ItemChoosePaymentCardBinding

class PaymentCardSelectionViewHolder(
    private val binding: ItemChoosePaymentCardBinding,
    private val onClickListener: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(
            parent: ViewGroup,
            onClickListener: (String) -> Unit
        ): PaymentCardSelectionViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = ItemChoosePaymentCardBinding.inflate(layoutInflater, parent, false)
            return PaymentCardSelectionViewHolder(binding, onClickListener)
        }
    }

    fun bind(item: PaymentCardSelection) {
        with(binding) {
            // The listener captures this item's token; a selection-only rebind keeps it, which
            // holds because such rows keep the same token.
            root.setOnClickListener {
                onClickListener(item.token)
            }
            paymentChooseCardLogoImageView.setImageResource(item.cardLogoResource)
            paymentChooseCardDigitsTextView.text = item.digits
            bindSelection(item.selected)
        }
    }

    fun bindSelection(selection: Boolean) {
        with(binding) {
            root.isSelected = selection
            // INVISIBLE keeps the check mark's space, so the row layout does not shift when the
            // selection moves.
            paymentChooseCardSelectedImageView.visibility = if (selection) View.VISIBLE else View.INVISIBLE
        }
    }
}
