/*
 * Renders MenuHelp rows in a RecyclerView, diffing each submitted list and giving the click
 * callback to every view holder it creates.
 */
package gr.garrorel.help.presentation

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import gr.garrorel.help.domain.entities.HelpItem

class MenuHelpListAdapter(
    private val onClickListener: (HelpItem) -> Unit
) : ListAdapter<MenuHelp, MenuHelpViewHolder>(DIFF_UTIL_MENU_HELP) {

    companion object {
        private val DIFF_UTIL_MENU_HELP = object : DiffUtil.ItemCallback<MenuHelp>() {
            override fun areItemsTheSame(oldItem: MenuHelp, newItem: MenuHelp): Boolean {
                // Rows count as the same row when their HelpItem ids match, so a changed title or
                // icon is treated as an update rather than a remove and insert.
                return oldItem.helpItem.id == newItem.helpItem.id
            }

            override fun areContentsTheSame(oldItem: MenuHelp, newItem: MenuHelp): Boolean {
                // Data class equality compares the item, the title and the icon.
                return oldItem == newItem
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuHelpViewHolder {
        // The listener is passed once when a holder is created, so bind only needs the row.
        return MenuHelpViewHolder.create(
            parent,
            onClickListener
        )
    }

    override fun onBindViewHolder(holder: MenuHelpViewHolder, position: Int) {
        holder.bind(currentList[position])
    }
}
