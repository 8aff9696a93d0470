/*
 * Turns a list of inbox messages into rows, building each view holder with the click and delete
 * callbacks passed in. Rows are diffed by message id, and a row is redrawn when the old and new
 * messages are not equal.
 */
package gr.garrorel.messages.presentation.salesforce

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.salesforce.marketingcloud.messages.inbox.InboxMessage

class SalesForceMessagesListAdapter(
    private val onClickListener: (String, Int) -> Unit,
    private val onDeleteClickListener: (String) -> Unit
) : ListAdapter<InboxMessage, SalesForceMessageViewHolder>(DIFF_UTIL_MESSAGE) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SalesForceMessageViewHolder = SalesForceMessageViewHolder.create(parent, onClickListener, onDeleteClickListener)

    override fun onBindViewHolder(holder: SalesForceMessageViewHolder, position: Int) {
        // The position is passed along with the message so the click callback can report it.
        holder.bind(currentList[position], position)
    }

    companion object {
        private val DIFF_UTIL_MESSAGE = object : DiffUtil.ItemCallback<InboxMessage>() {
            // Messages with the same id count as the same row, so changes to a message update its
            // row in place.
            override fun areItemsTheSame(oldItem: InboxMessage, newItem: InboxMessage) =
                oldItem.id() == newItem.id()

            override fun areContentsTheSame(oldItem: InboxMessage, newItem: InboxMessage) =
                oldItem == newItem
        }
    }

}
