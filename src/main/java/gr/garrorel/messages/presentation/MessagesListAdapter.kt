/*
 * Renders MessagePresentation rows with DiffUtil-based list updates and forwards row taps and
 * delete taps to the two callbacks as message ids. The isEditing flag is shared by all rows and is
 * passed to each holder at bind time.
 */
package gr.garrorel.messages.presentation

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class MessagesListAdapter(
    private val onClickListener: (Long) -> Unit,
    private val onDeleteClickListener: (Long) -> Unit
) : ListAdapter<MessagePresentation, MessageViewHolder>(DIFF_UTIL_MESSAGE) {

    var isEditing: Boolean = false
        set(value) {
            field = value
            // DiffUtil compares only items, so a change of edit mode alone would never rebind
            // anything; a full rebind makes every visible holder receive the new flag.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MessageViewHolder {
        return MessageViewHolder.create(parent, onClickListener, onDeleteClickListener)
    }

    override fun onBindViewHolder(
        holder: MessageViewHolder,
        position: Int
    ) {
        holder.bind(currentList[position], isEditing)
    }

    companion object {
        private val DIFF_UTIL_MESSAGE = object : DiffUtil.ItemCallback<MessagePresentation>() {
            override fun areItemsTheSame(
                oldItem: MessagePresentation,
                newItem: MessagePresentation
            ) = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: MessagePresentation,
                newItem: MessagePresentation
            ) = oldItem == newItem
        }
    }
}
