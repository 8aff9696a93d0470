/*
 * Displays one help menu row in a RecyclerView: create inflates the row and keeps the click
 * callback, and bind fills the row from a MenuHelp.
 */
package gr.garrorel.help.presentation

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import gr.garrorel.help.databinding.ItemHelpBinding
import gr.garrorel.help.domain.entities.HelpItem

class MenuHelpViewHolder(
    private val binding: ItemHelpBinding,
    private val onClickListener: (HelpItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: MenuHelp) {
        // The listener is set again on each bind, so a recycled row always reports the item it
        // currently shows.
        binding.root.setOnClickListener {
            onClickListener(item.helpItem)
        }
        binding.helpCategoryNameTextView.text = item.title
        binding.logoHelpImageView.setImageResource(item.itemIcon)
    }

    companion object {
        fun create(parent: ViewGroup, onClickListener: (HelpItem) -> Unit): MenuHelpViewHolder {
            return MenuHelpViewHolder(
                ItemHelpBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onClickListener
            )
        }
    }
}
