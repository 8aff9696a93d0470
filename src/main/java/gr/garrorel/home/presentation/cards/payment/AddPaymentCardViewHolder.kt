/*
 * Binds the add-card tile of the payment card list: a tap anywhere on its background calls the
 * shared listener with a null token, which lets the caller tell it apart from a tap on a saved
 * card. The create factory inflates the item layout without attaching it to the parent.
 */
package gr.garrorel.home.presentation.cards.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import gr.garrorel.home.databinding.ItemAddPaymentCardBinding

class AddPaymentCardViewHolder(
    private val binding: ItemAddPaymentCardBinding,
    private val onClickListener: (token: String?) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        binding.addPaymentCardBackgroundLayout.setOnClickListener {
            onClickListener(null)
        }
    }

    companion object {

        fun create(
            parent: ViewGroup,
            onClickListener: (token: String?) -> Unit
        ) = AddPaymentCardViewHolder(
            binding = ItemAddPaymentCardBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onClickListener = onClickListener
        )
    }
}
