/*
 * Shows one filter Item row in a RecyclerView. create inflates the row layout and wraps it in a
 * holder. bind shows either a Coil-loaded logo or a text label, depending on whether logoUrl is
 * empty. bindSelected sets the checkbox state and the click handler, and it can run alone to
 * refresh the selection without reloading the image.
 */
package gr.garrorel.home.presentation.tabs.stations.filters

import android.view.LayoutInflater
import android.view.ViewGroup
import coil.Coil
import coil.request.LoadRequestBuilder
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import gr.garrorel.home.databinding.ItemFilterBinding
import gr.garrorel.shellsmart.R

class FilterViewHolder(
    private val binding: ItemFilterBinding,
    private val onClickListener: (FilterPresentation.Item) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            parent: ViewGroup,
            onClickListener: (FilterPresentation.Item) -> Unit
        ): FilterViewHolder {
            val binding = ItemFilterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return FilterViewHolder(
                binding = binding,
                onClickListener = onClickListener
            )
        }
    }

    fun bind(filter: FilterPresentation.Item) {
        bindSelected(filter)

        val logoUrl = filter.logoUrl

        // An empty string means text mode: the label shows and the icon hides. Any non-empty value
        // shows the icon, even if loading it later fails.
        val isLogoNull = logoUrl.isEmpty()
        binding.checkboxTextView.isVisible = isLogoNull
        binding.checkboxIconImageView.isGone = isLogoNull

        if (!isLogoNull) {
            val imageView = binding.checkboxIconImageView
            val imageLoader = Coil.imageLoader(imageView.context)
            // Falls back to the launcher icon when the logo cannot be loaded
            val request = LoadRequestBuilder(imageView.context)
                .data(logoUrl)
                .target(imageView)
                .listener(onError = { _, _ ->
                    imageView.setImageResource(R.mipmap.ic_launcher)
                })
                .build()
            imageLoader.execute(request)
        } else {
            // The title is written only in text mode; in icon mode the text view is hidden, so
            // stale text from a recycled row stays out of sight.
            binding.checkboxTextView.text = filter.title
        }
    }

    fun bindSelected(filter: FilterPresentation.Item) {
        // The listener is set again on every bind, so a recycled holder reports the item it now
        // shows rather than an earlier one.
        binding.checkboxLinearLayout.setOnClickListener {
            onClickListener.invoke(filter)
        }

        binding.checkboxImageView.isSelected = filter.isSelected
    }
}
