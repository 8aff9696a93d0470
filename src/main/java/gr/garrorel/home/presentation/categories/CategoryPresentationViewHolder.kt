/*
 * Binds one category row: it fills the name, icon and badge, toggles the separator, extra top
 * space and highlight from the item's flags, and reports the categoryId on tap. create inflates
 * the row layout and pairs it with the click callback passed in from the adapter.
 */
package gr.garrorel.home.presentation.categories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import gr.garrorel.home.databinding.ItemCategoryBinding
import gr.garrorel.home.presentation.categories.CategoryPresentation.CategoryItemPresentation

class CategoryPresentationViewHolder(
    private val binding: ItemCategoryBinding,
    private val onClickListener: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: CategoryItemPresentation) {
        // The listener is reset on every bind because holders are reused; otherwise a tap would
        // report the id of whatever row this view showed before.
        binding.root.setOnClickListener { onClickListener.invoke(item.categoryId) }
        binding.apply {
            categoryNameTextView.text = item.title
            categorySeparatorView.isVisible = item.isAddition
            extraSpaceAbove.isVisible = item.isVoiceQuestion
            categoryLogoImageView.setImageResource(item.icon)
            // A numerical badge shows its count while there is something new; when hidden, its
            // old text is kept. A label badge shows its label while showLabel holds.
            if (item.badge.isCount) {
                categoryBadgeTextView.isVisible = item.badge.hasNew
                if (item.badge.hasNew) {
                    categoryBadgeTextView.text = item.badge.count
                }
            } else {
                // Label badges also show only while hasNew is true, but their text is rewritten on
                // every bind, whether or not the badge is visible.
                categoryBadgeTextView.isVisible = item.badge.hasNew
                categoryBadgeTextView.text = item.badge.count
            }
            highlight.isVisible = item.isLoggedInCategory
        }
    }

    companion object {

        fun create(
            parent: ViewGroup,
            onClickListener: (Int) -> Unit
        ): CategoryPresentationViewHolder {
            // attachToParent is false because RecyclerView adds the view to the parent itself; the
            // parent is still passed so the root's layout params are resolved against it.
            val itemBinding = ItemCategoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return CategoryPresentationViewHolder(itemBinding, onClickListener)
        }
    }
}
