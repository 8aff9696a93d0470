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
        // Set on every bind so a recycled holder reports the current item's id, not one it showed
        // before.
        binding.root.setOnClickListener { onClickListener.invoke(item.id) }
        binding.apply {
            categoryNameTextView.text = item.name
            categorySeparatorView.isVisible = item.withTopSeparator
            extraSpaceAbove.isVisible = item.hasExtraSpaceAbove
            categoryLogoImageView.setImageResource(item.imageResource)
            // The badge view is updated only for numerical badges; when hidden, its old text is
            // kept.
            if (item.badge.isNumerical) {
                categoryBadgeTextView.isVisible = item.badge.isVisible
                if (item.badge.isVisible) {
                    categoryBadgeTextView.text = item.badge.text
                }
            }
            highlight.isVisible = item.isHighlighted
        }
    }

    companion object {

        fun create(
            parent: ViewGroup,
            onClickListener: (Int) -> Unit
        ): CategoryPresentationViewHolder {
            // attachToParent is false because RecyclerView adds the item view to the parent
            // itself.
            val itemBinding = ItemCategoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return CategoryPresentationViewHolder(itemBinding, onClickListener)
        }
    }
}
