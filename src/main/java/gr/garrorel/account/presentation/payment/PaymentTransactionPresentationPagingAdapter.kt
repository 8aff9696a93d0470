/*
 * Feeds a paged list that mixes transaction rows and date headers into a RecyclerView. For each
 * position, getItemViewType maps the item's subtype to a view-type constant. onCreateViewHolder
 * builds the matching holder, and onBindViewHolder casts the item to the subtype that the holder
 * class expects. The diff callback lets paging updates animate only changed entries: rows are
 * matched by id, headers by date, and contents by equality.
 */
package gr.garrorel.account.presentation.payment

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class PaymentTransactionPresentationPagingAdapter(
    private val onClickListener: (transactionId: String) -> Unit
) :
    PagingDataAdapter<PaymentTransactionPresentation, RecyclerView.ViewHolder>(DIFF_UTIL_TRANSACTION_PRESENTATION) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the two constants returned by getItemViewType reach this branch; any other value
        // throws.
        return when (viewType) {
            VIEW_TYPE_ITEM -> PaymentTransactionPresentationItemViewHolder.create(parent, onClickListener)
            VIEW_TYPE_DATE -> PaymentTransactionPresentationDateViewHolder.create(parent)
            else -> throw IllegalArgumentException("No view type found: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because the holder class was chosen from this same item's subtype in
        // getItemViewType.
        when (holder) {
            is PaymentTransactionPresentationItemViewHolder -> holder.bind(getItem(position) as PaymentTransactionPresentation.PaymentTransactionItem)
            is PaymentTransactionPresentationDateViewHolder -> holder.bind(getItem(position) as PaymentTransactionPresentation.PaymentTransactionDate)
            else -> throw IllegalArgumentException("No view holder found: $holder")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null item, which PagingDataAdapter returns for an unloaded placeholder, matches
        // neither subtype and falls to the else branch, which throws.
        return when (getItem(position)) {
            is PaymentTransactionPresentation.PaymentTransactionItem -> VIEW_TYPE_ITEM
            is PaymentTransactionPresentation.PaymentTransactionDate -> VIEW_TYPE_DATE
            else -> throw IllegalArgumentException("No type found for position: $position")
        }
    }

    companion object {
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_DATE = 1

        private val DIFF_UTIL_TRANSACTION_PRESENTATION =
            object : DiffUtil.ItemCallback<PaymentTransactionPresentation>() {
                override fun areItemsTheSame(
                    oldItem: PaymentTransactionPresentation,
                    newItem: PaymentTransactionPresentation
                ): Boolean {
                    // Entries of different subtypes are never the same item. For example, if a
                    // header with date D is replaced by a row with id 5 at the same position,
                    // DiffUtil treats it as a removal plus an insertion, not a change.
                    return when {
                        oldItem is PaymentTransactionPresentation.PaymentTransactionItem
                            && newItem is PaymentTransactionPresentation.PaymentTransactionItem
                        -> oldItem.id == newItem.id
                        oldItem is PaymentTransactionPresentation.PaymentTransactionDate
                            && newItem is PaymentTransactionPresentation.PaymentTransactionDate
                        -> oldItem.date == newItem.date
                        else -> false
                    }
                }

                override fun areContentsTheSame(
                    oldItem: PaymentTransactionPresentation,
                    newItem: PaymentTransactionPresentation
                ): Boolean {
                    // Once identity matches, a redraw happens only when equals reports a
                    // difference in any compared field, such as the amount text.
                    return oldItem == newItem
                }
            }
    }
}
