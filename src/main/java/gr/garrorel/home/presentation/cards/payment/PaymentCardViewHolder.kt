/*
 * Binds one saved card row. It shows the card logo and masked number, shows the selection stroke
 * only for the selected card, and routes taps on the card body and on the delete icon to separate
 * callbacks, each given the card's token. The create factory inflates the layout unattached to the
 * parent.
 */
package gr.garrorel.home.presentation.cards.payment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import gr.garrorel.home.databinding.ItemPaymentCardBinding

class PaymentCardViewHolder(
    private val binding: ItemPaymentCardBinding,
    private val onDeleteClickListener: (token: String) -> Unit,
    private val onClickListener: (token: String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: PaymentCardPresentation.PaymentCard) {
        // Listeners are reset on every bind because holders are recycled; each lambda captures
        // this item, so a tap reports the token of the card currently shown.
        binding.paymentCardBackgroundCardView.setOnClickListener {
            onClickListener(item.token)
        }
        // Both branches are set because a recycled holder may keep the previous item's visibility;
        // GONE also removes the stroke from the layout rather than only hiding it.
        binding.paymentCardStrokeView.visibility = if (item.isSelected) View.VISIBLE else View.GONE
        binding.paymentCardDeleteImageView.setOnClickListener {
            onDeleteClickListener(item.token)
        }
        binding.paymentCardTypeLogoImageView.setImageResource(item.cardDrawableResource)
        binding.paymentCardNumberTextView.text = item.number
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onDeleteClickListener: (token: String) -> Unit,
            onClickListener: (token: String) -> Unit
        ) = PaymentCardViewHolder(
            binding = ItemPaymentCardBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onDeleteClickListener = onDeleteClickListener,
            onClickListener = onClickListener
        )
    }
}
