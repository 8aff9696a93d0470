/*
 * Renders a mixed list of saved payment cards and the add-card tile in a RecyclerView, diffing
 * submitted lists by card token. getItemViewType picks a view type from each item's subtype,
 * onCreateViewHolder builds the matching holder with its callbacks, and onBindViewHolder fills it
 * from currentList. getPositionFromToken maps a token back to a list position.
 */
package gr.garrorel.home.presentation.cards.payment

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class PaymentCardListAdapter(
    private val onAddCardClickListener: (token: String?) -> Unit,
    private val onClickListener: (token: String) -> Unit,
    private val onDeleteClickListener: (token: String) -> Unit
) : ListAdapter<PaymentCardPresentation, RecyclerView.ViewHolder>(DIFF_UTIL_PAYMENT_CARD_PRESENTATION) {

    /**
     * Any view type other than the two constants throws, so a new PaymentCardPresentation subtype
     * needs its own constant and branch here and in getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        VIEW_TYPE_CARD -> PaymentCardViewHolder.create(
            parent = parent,
            onDeleteClickListener = onDeleteClickListener,
            onClickListener = onClickListener
        )
        VIEW_TYPE_ADD_CARD -> AddPaymentCardViewHolder.create(
            parent = parent,
            onClickListener = onAddCardClickListener
        )
        else -> throw IllegalArgumentException("View type $viewType not found")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PaymentCardViewHolder) {
            // The cast holds because a PaymentCardViewHolder is only created for VIEW_TYPE_CARD,
            // which getItemViewType returns only for PaymentCard items.
            holder.bind(currentList[position] as PaymentCardPresentation.PaymentCard)
        } else if (holder is AddPaymentCardViewHolder) {
            holder.bind()
        }
    }

    override fun getItemViewType(position: Int): Int =
        when (currentList[position]) {
            is PaymentCardPresentation.PaymentCard -> VIEW_TYPE_CARD
            is PaymentCardPresentation.AddPaymentCard -> VIEW_TYPE_ADD_CARD
        }

    /**
     * A null token gives the last index, e.g. 3 for a four-item list, or -1 for an empty one. A
     * non-null token is searched among PaymentCard items only, so the index counts cards alone and
     * skips the add tile; an unknown token gives -1.
     */
    fun getPositionFromToken(cardToken: String?): Int =
        cardToken?.let { token ->
            currentList.filterIsInstance<PaymentCardPresentation.PaymentCard>()
                .indexOfFirst { card ->
                    card.token == token
                }
        } ?: (currentList.size - 1)

    companion object {
        private const val VIEW_TYPE_CARD = 1
        private const val VIEW_TYPE_ADD_CARD = 2

        private val DIFF_UTIL_PAYMENT_CARD_PRESENTATION = object : DiffUtil.ItemCallback<PaymentCardPresentation>() {

            override fun areItemsTheSame(
                oldItem: PaymentCardPresentation,
                newItem: PaymentCardPresentation
            ): Boolean {
                // Cards match by token, so a change such as selection updates the existing row
                // instead of replacing it; the AddPaymentCard object equals only itself.
                return if (oldItem is PaymentCardPresentation.PaymentCard && newItem is PaymentCardPresentation.PaymentCard) {
                    oldItem.token == newItem.token
                } else {
                    oldItem == newItem
                }
            }

            // Data class equality compares every field, so a flipped isSelected or a changed
            // number rebinds that row.
            override fun areContentsTheSame(
                oldItem: PaymentCardPresentation,
                newItem: PaymentCardPresentation
            ): Boolean =
                oldItem == newItem
        }
    }
}
