/*
 * Shows a category title row: create inflates the row layout into a new holder, and bind copies
 * the item's title into the row's text view.
 */
package gr.garrorel.home.presentation.categories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import gr.garrorel.home.databinding.ItemCategoryTitleBinding

class CategoryPresentationTitleViewHolder(
    private val binding: ItemCategoryTitleBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: CategoryPresentation.Title) {
        binding.categoryTitleTextView.text = item.title
    }

    companion object {
        /**
         * attachToParent is false because RecyclerView adds item views itself.
         */
        fun create(parent: ViewGroup): CategoryPresentationTitleViewHolder =
            CategoryPresentationTitleViewHolder(
                ItemCategoryTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
    }
}
