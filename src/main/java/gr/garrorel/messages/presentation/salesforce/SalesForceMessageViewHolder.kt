/*
 * Binds one Salesforce inbox message into a recycler row, showing its thumbnail from a custom key,
 * its subject, its send date and a read or unread background, and wiring two click callbacks. The
 * companion factory inflates the row binding, and bind then fills it in each time the holder is
 * given a message. Both callbacks receive the message id, and the row click also receives the
 * position passed to bind.
 */
package gr.garrorel.messages.presentation.salesforce

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.api.clear
import coil.api.load
import com.salesforce.marketingcloud.messages.inbox.InboxMessage
import gr.garrorel.core.framework.DateFormatter
import gr.garrorel.messages.R
import gr.garrorel.messages.databinding.ItemMessageRebrandBinding

class SalesForceMessageViewHolder(
    private val binding: ItemMessageRebrandBinding,
    private val onClickListener: (String, Int) -> Unit,
    private val onDeleteClickListener: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: InboxMessage, position: Int) {
        binding.apply {
            val imageUrl = item.customKeys()?.get("inboxThumbnail")
            // With no "inboxThumbnail" key, any pending load is cancelled and the image view is
            // cleared.
            if (imageUrl != null) {
                messageImage.load(imageUrl) {
                    // Both load outcomes go to empty lambdas, so a success or a failure triggers
                    // nothing beyond Coil's own handling.
                    listener(onError = { _, _ -> }, onSuccess = { _, _ -> })
                }
            } else {
                messageImage.clear()
                // Clearing the drawable keeps a recycled row from showing the previous message's
                // thumbnail.
                messageImage.setImageDrawable(null)
            }

            title.text = item.subject()
            // With no send date, the date view is left unchanged.
            item.sendDateUtc()?.let { date ->
                date.time.let {
                    // The qualifier `this.` is needed because the lambda parameter `date` hides
                    // the binding's date view.
                    this.date.text = DateFormatter.formatFromMilliseconds(
                        it,
                        "dd/MM/yyyy"
                    )
                }
            }

            // Both branches set a background, so a reused row never keeps the previous message's
            // read state.
            if (item.read()) {
                root.setBackgroundResource(R.drawable.drawable_background_messages_read)
            } else {
                root.setBackgroundResource(R.drawable.drawable_background_messages_unread)
            }

            root.setOnClickListener {
                // The position is the value captured when bind ran, not one looked up at click
                // time.
                onClickListener.invoke(item.id(), position)
            }
            deleteImage.setOnClickListener {
                onDeleteClickListener.invoke(item.id())
            }
        }
    }

    companion object {
        /**
         * The row is inflated with the parent's context but is not attached to it, because
         * RecyclerView attaches rows itself.
         */
        fun create(
            parent: ViewGroup,
            onClickListener: (String, Int) -> Unit,
            onDeleteClickListener: (String) -> Unit
        ) = SalesForceMessageViewHolder(
            ItemMessageRebrandBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onClickListener,
            onDeleteClickListener
        )
    }
}
