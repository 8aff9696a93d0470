/*
 * Binds one FAQ row: sets the question and answer text, reports taps on the question area by FAQ
 * id, and shows or hides the answer from the item's expanded flag.
 */
package gr.garrorel.help.presentation.faqs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import gr.garrorel.common.extensions.animateVisibility
import gr.garrorel.help.databinding.ItemFaqBinding

class FaqViewHolder(
    private val binding: ItemFaqBinding,
    private val onClickListener: (id: Long) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: FaqPresentation) {
        // The listener is reset on every bind, so a recycled holder reports the id of the item it
        // now shows.
        binding.questionLayout.setOnClickListener {
            onClickListener(item.faq.id)
        }
        binding.questionTextView.setText(item.faq.question)
        binding.answerTextView.setText(item.faq.answer)

        expand(item.isExpanded)
    }

    private fun expand(isExpanded: Boolean) {
        binding.answerLayout.animateVisibility(isExpanded)
        binding.questionExpandedImageView.rotation = if (isExpanded) 180f else 0f
        // Expanded rows turn the arrow 180 degrees and hide questionView, while collapsed rows
        // show it with the arrow at 0 degrees.
        binding.questionView.visibility = if (isExpanded) View.GONE else View.VISIBLE
    }

    companion object {
        fun create(parent: ViewGroup, onClickListener: (id: Long) -> Unit): FaqViewHolder {
            val inflater: LayoutInflater = LayoutInflater.from(parent.context)
            val binding = ItemFaqBinding.inflate(inflater, parent, false)
            return FaqViewHolder(binding, onClickListener)
        }
    }
}
