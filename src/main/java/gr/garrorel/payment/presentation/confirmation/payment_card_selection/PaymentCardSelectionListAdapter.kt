/*
 * Feeds PaymentCardSelection items to a RecyclerView, diffs lists by card token and rebinds only
 * the selection marker when the selected flag changes. getChangePayload tags a Bundle when that
 * flag flips, and the three-argument onBindViewHolder reads the tag to call bindSelection instead
 * of a full bind. The click callback is handed to every view holder at creation.
 */
package gr.garrorel.payment.presentation.confirmation.payment_card_selection

import android.os.Bundle
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class PaymentCardSelectionListAdapter(
    private val onClickListener: (String) -> Unit
) : ListAdapter<PaymentCardSelection, PaymentCardSelectionViewHolder>(
    DIFF_UTIL_PAYMENT_CARD_SELECTION
) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = PaymentCardSelectionViewHolder.create(parent, onClickListener)

    override fun onBindViewHolder(
        holder: PaymentCardSelectionViewHolder,
        position: Int
    ) {
        // Full bind, reached directly or through the super call in the payload overload when no
        // usable payload is present.
        holder.bind(currentList[position])
    }

    override fun onBindViewHolder(
        holder: PaymentCardSelectionViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // RecyclerView may merge several payloads into one list, so each bundle is checked; a null
        // bundle, or one without the tag, falls back to a full bind.
        if (payloads.isNotEmpty()) {
            // Only the selection changed: rebind just the selection state
            (payloads as MutableList<Bundle?>).forEach { bundle ->
                bundle?.getString(PAYLOAD_SELECTION)?.let {
                    if (it.isNotEmpty()) {
                        holder.bindSelection(currentList[position].selected)
                    } else super.onBindViewHolder(holder, position, payloads)
                } ?: super.onBindViewHolder(holder, position, payloads)
            }
        } else super.onBindViewHolder(holder, position, payloads)
    }

    companion object {

        private const val PAYLOAD_SELECTION = "PAYLOAD_SELECTION"

        private val DIFF_UTIL_PAYMENT_CARD_SELECTION = object : DiffUtil.ItemCallback<PaymentCardSelection>() {

            override fun areItemsTheSame(
                oldPaymentCardSelection: PaymentCardSelection,
                newPaymentCardSelection: PaymentCardSelection
            ): Boolean {
                // The token identifies a card, so a row with the same token is updated in place
                // rather than removed and reinserted.
                return oldPaymentCardSelection.token == newPaymentCardSelection.token
            }

            override fun areContentsTheSame(
                oldPaymentCardSelection: PaymentCardSelection,
                newPaymentCardSelection: PaymentCardSelection
            ): Boolean {
                return oldPaymentCardSelection == newPaymentCardSelection
            }

            // DiffUtil calls this only for items with the same token but unequal contents.
            // Example: old selected=false and new selected=true give a tagged Bundle, so only the
            // check mark changes; equal selected flags return null, which makes RecyclerView do a
            // full bind.
            override fun getChangePayload(
                oldPaymentCardSelection: PaymentCardSelection,
                newPaymentCardSelection: PaymentCardSelection
            ): Bundle? {
                val diffBundle = Bundle()

                if (oldPaymentCardSelection.selected != newPaymentCardSelection.selected) {
                    diffBundle.putString(PAYLOAD_SELECTION, PAYLOAD_SELECTION)
                } else {
                    return null
                }
                return diffBundle
            }
        }
    }
}
