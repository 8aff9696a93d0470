/*
 * Shows one message row in a RecyclerView list. create inflates the row layout and stores two id
 * callbacks, and bind fills the row from a MessagePresentation each time the holder is used. The
 * editing flag passed to bind decides whether a tap reports the id for deletion or for opening,
 * and whether the delete icon shows. Read state picks the card elevation and background.
 */
package gr.garrorel.messages.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.LoadRequestBuilder
import coil.request.Request

import gr.garrorel.common.extensions.getDp
import gr.garrorel.messages.R
import gr.garrorel.messages.databinding.ItemMessageRebrandBinding
import gr.garrorel.shellsmart.R as ShellR

class MessageViewHolder(
    private val binding: ItemMessageRebrandBinding,
    private val onClickListener: (Long) -> Unit,
    private val onDeleteClickListener: (Long) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: MessagePresentation, isEditing: Boolean) {
        // The listener is replaced on every bind, so a recycled row never reports a previous
        // item's id or an old editing flag.
        binding.root.setOnClickListener {
            if (isEditing) onDeleteClickListener.invoke(item.id)
            else onClickListener.invoke(item.id)
        }

        // Load the icon, falling back to the launcher icon on error
        val imageLoader = Coil.imageLoader(binding.messageImage.context)
        val request = LoadRequestBuilder(binding.messageImage.context)
            .data(item.iconUrl)
            .target(binding.messageImage)
            .listener(object : Request.Listener {
                // If the load fails, the launcher icon replaces whatever the image view showed.
                override fun onError(request: Request, throwable: Throwable) {
                    binding.messageImage.setImageResource(ShellR.mipmap.ic_launcher)
                }
            })
            .build()
        imageLoader.execute(request)
        binding.title.text = item.title
        binding.date.text = item.date

        binding.deleteImage.visibility = if (isEditing) View.VISIBLE else View.GONE
        // Both branches set elevation and background, so a recycled row never keeps the other
        // state's look.
        if (item.isRead) {
            binding.messageContent.cardElevation = 2.getDp()
            binding.cardLayout.setBackgroundResource(R.drawable.bg_message_item_read)
        } else {
            binding.messageContent.cardElevation = 0f
            binding.cardLayout.setBackgroundResource(R.drawable.bg_message_item_unread)
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onClickListener: (Long) -> Unit,
            onDeleteClickListener: (Long) -> Unit
        ): MessageViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView attaches the item view itself.
            val binding = ItemMessageRebrandBinding.inflate(inflater, parent, false)
            return MessageViewHolder(binding, onClickListener, onDeleteClickListener)
        }
    }
}
