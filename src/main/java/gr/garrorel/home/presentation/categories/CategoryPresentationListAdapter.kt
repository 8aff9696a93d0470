/*
 * Shows a mixed list of category rows and section titles in a RecyclerView. getItemViewType maps
 * each entry's subtype to a view type, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder casts the holder back by the entry's subtype, so these three must stay in step.
 * Only row holders get the click callback, which receives the tapped categoryId. Updates go
 * through submitList and are diffed with the callback below.
 */
package gr.garrorel.home.presentation.categories

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import gr.garrorel.home.presentation.categories.CategoryPresentation.CategoryItemPresentation
import gr.garrorel.home.presentation.categories.CategoryPresentation.Title

class CategoryPresentationListAdapter(
    private val onClickListener: (Int) -> Unit,
) : ListAdapter<CategoryPresentation, RecyclerView.ViewHolder>(
    DIFF_UTIL_CATEGORY_PRESENTATION
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            VIEW_TYPE_ITEM -> {
                CategoryPresentationViewHolder.create(parent, onClickListener)
            }

            VIEW_TYPE_TITLE -> {
                CategoryPresentationTitleViewHolder.create(parent)
            }

            else -> {
                // getItemViewType returns only VIEW_TYPE_ITEM or VIEW_TYPE_TITLE, so this branch
                // is reached only if those values and this when fall out of step.
                throw IllegalArgumentException("No ViewHolder found for type: $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem reads the list last given to submitList; the casts below hold only because the
        // holder for this position was created from the same entry's subtype.
        val categoryPresentation = getItem(position)
        when(categoryPresentation) {
            is CategoryItemPresentation -> {
                (holder as CategoryPresentationViewHolder).bind(categoryPresentation)
            }
            is Title -> {
                (holder as CategoryPresentationTitleViewHolder).bind(categoryPresentation)
            }
        }
    }

    /**
     * Exhaustive over the sealed class, so a new subtype fails to compile here until it gets a
     * view type.
     */
    override fun getItemViewType(position: Int): Int = when(getItem(position)) {
        is CategoryItemPresentation -> VIEW_TYPE_ITEM
        is Title -> VIEW_TYPE_TITLE
    }

    companion object {
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_TITLE = 1

        private val DIFF_UTIL_CATEGORY_PRESENTATION =
            object : DiffUtil.ItemCallback<CategoryPresentation>() {

                // Rows match by categoryId and titles by their text. For example, old row id 3
                // with badge "2" and new row id 3 with badge "5" count as the same item,
                // areContentsTheSame is false, and the row is rebound in place rather than removed
                // and reinserted.
                override fun areItemsTheSame(
                    oldItem: CategoryPresentation,
                    newItem: CategoryPresentation
                ) =
                    if (oldItem is CategoryItemPresentation &&
                        newItem is CategoryItemPresentation
                    ) {
                        oldItem.categoryId == newItem.categoryId
                    } else if (oldItem is Title && newItem is Title) {
                        oldItem.title == newItem.title
                    } else {
                        // A row and a title are different data classes, so equals is false and
                        // they never count as the same item.
                        oldItem == newItem
                    }


                // Data class equality compares every property, including the nested badge, so any
                // change to a flag, icon or badge text triggers a rebind.
                override fun areContentsTheSame(
                    oldItem: CategoryPresentation,
                    newItem: CategoryPresentation
                ) =
                    oldItem == newItem
            }
    }
}
