/*
 * Builds and fills one offer row for a RecyclerView. create inflates the row layout and pairs it
 * with a click callback. bind then sets the two texts, loads the offer image with rounded corners
 * and reports the offer id when the row is tapped.
 */
package gr.garrorel.home.presentation.tabs.offers

import android.view.LayoutInflater
import android.view.ViewGroup
import coil.api.load
import coil.transform.RoundedCornersTransformation
import gr.garrorel.home.databinding.ItemOfferBinding
import gr.garrorel.shellsmart.R
import androidx.recyclerview.widget.RecyclerView

class OffersViewHolder(
    private val binding: ItemOfferBinding,
    private val onClickListener: (id: Long) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    // 6dp corner radius converted to pixels
    private val radiusInPx = 6 * binding.root.context.resources.displayMetrics.density

    fun bind(offerPresentation: OfferPresentation) {
        with(binding) {
            // The listener is set again on each bind, so a recycled row reports the id of the
            // offer it now shows.
            root.setOnClickListener { onClickListener(offerPresentation.id) }

            offerDetailsTextView.text = offerPresentation.headLine
            offerTitleTextView.text = offerPresentation.title

            val imageUrl = offerPresentation.imageUrl
            offerIconImageView.load(imageUrl) {
                // If the image load fails, the launcher icon is shown instead.
                listener(
                    onError = { _, _ ->
                        offerIconImageView.setImageResource(R.mipmap.ic_launcher)
                    }
                )
                // At density 2.0 the 6dp radius is 12 pixels.
                transformations(RoundedCornersTransformation(radiusInPx))
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup, onClickListener: (id: Long) -> Unit): OffersViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // Inflating with attachToParent false is required because RecyclerView adds the row
            // view to the parent itself.
            return OffersViewHolder(
                binding = ItemOfferBinding.inflate(layoutInflater, parent, false),
                onClickListener = onClickListener
            )
        }
    }
}
