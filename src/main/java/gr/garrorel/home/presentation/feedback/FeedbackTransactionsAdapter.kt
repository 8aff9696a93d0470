/*
 * Shows feedback transactions in a RecyclerView, inflating one item binding per row. ListAdapter
 * diffs each submitted list on a background thread with the callback below: rows match by
 * transaction id and are rebound only when the transaction itself differs. Each holder keeps the
 * item it last bound, so the one click listener set at creation reports that row's transaction
 * through the item's own onClick.
 */
package gr.garrorel.home.presentation.feedback

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import gr.garrorel.core.framework.DateFormatter
import gr.garrorel.home.R
import gr.garrorel.home.databinding.ItemFeedbackTransactionBinding
import gr.garrorel.string_resolver.getStringOrDefault
import java.text.NumberFormat
import java.util.Locale

internal class FeedbackTransactionsAdapter :
    ListAdapter<FeedbackTransactionsListItem, FeedbackTransactionsAdapter.FeedbackTransactionViewHolder>(
        diffCallback
    ) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedbackTransactionViewHolder {
        val binding = ItemFeedbackTransactionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return FeedbackTransactionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FeedbackTransactionViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<FeedbackTransactionsListItem>() {
            override fun areItemsTheSame(
                oldItem: FeedbackTransactionsListItem,
                newItem: FeedbackTransactionsListItem
            ): Boolean = oldItem.transaction.id == newItem.transaction.id

            // Only the transaction is compared, so a new item with an equal transaction but a
            // different onClick is not rebound and keeps the old callback.
            override fun areContentsTheSame(
                oldItem: FeedbackTransactionsListItem,
                newItem: FeedbackTransactionsListItem
            ): Boolean = oldItem.transaction == newItem.transaction
        }
    }

    class FeedbackTransactionViewHolder(private val binding: ItemFeedbackTransactionBinding) : RecyclerView.ViewHolder(binding.root) {

        private lateinit var currentItem: FeedbackTransactionsListItem

        init {
            // currentItem is read when the click happens, so a recycled holder reports whichever
            // item bind set last.
            itemView.setOnClickListener { currentItem.onClick(currentItem.transaction) }
        }

        @SuppressLint("SetTextI18n")
        fun bind(transaction: FeedbackTransactionsListItem) = with(binding) {
            currentItem = transaction
            // A missing transactionDate is formatted from 0L, the epoch, rather than leaving the
            // date blank.
            date.text = DateFormatter.format(transaction.transaction.transactionDate ?: 0L, "dd/MM/yyyy")
            product.text = transaction.transaction.description
            // Locale.GERMAN groups thousands with dots, so 12345 points shows as 12.345 whatever
            // the device locale is.
            pointsValue.text =
                NumberFormat.getNumberInstance(Locale.GERMAN).format(transaction.transaction.transactionPoints)
            pointsLabel.text = root.context.getStringOrDefault("Mobile_feedback_points", R.string.Mobile_feedback_points)
            image.background =
                ContextCompat.getDrawable(root.context, R.drawable.ic_transaction_item)
        }
    }
}
