/*
 * Binds one gift row in a RecyclerView. The companion's create inflates the item layout and wraps
 * it. Then bind fills the icon, expiry text, title and description from a GiftPresentation.
 * Tapping the row passes the item's code back to the listener given at construction.
 */
package gr.garrorel.wheel_of_fortune.presentation.gifts

import android.text.Spanned
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import gr.garrorel.common.extensions.isEmptyOrBlank
import gr.garrorel.wheel_of_fortune.R
import gr.garrorel.wheel_of_fortune.databinding.ItemGiftBinding
import androidx.recyclerview.widget.RecyclerView

class GiftViewHolder(
    private val binding: ItemGiftBinding,
    private val onClickListener: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Runs each time the holder is reused, so every shown view and the click listener are set
     * again from the new item.
     */
    fun bind(item: GiftPresentation) {
        Log.d("Gift_Debugging",item.toString())
        updateGiftTypeViews(item.code)
        updateExpirationDate(item.expirationDate)
        binding.giftTitleTextView.text = item.title
        binding.giftDescriptionTextView.text = item.description
        binding.run {
            // Captures this item's code, and setOnClickListener replaces the listener from any
            // earlier binding.
            root.setOnClickListener {
                onClickListener.invoke(item.code)
            }
        }
    }

    private fun updateTitleAndDescription(title: String, subtitle: Spanned) {
        binding.run {
            giftTitleTextView.apply {
                if (title.isEmptyOrBlank()) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    text = title
                }
            }
            giftDescriptionTextView.text = subtitle
        }
    }

    private fun updateGiftTypeViews(giftPresentationType: String) {
        @DrawableRes
        val drawableRes = when {
            giftPresentationType.lowercase().contains("gift") -> R.drawable.ic_gift_filled
            giftPresentationType.lowercase().contains("extraspin") -> R.drawable.ic_gift_filled
            giftPresentationType.lowercase().contains("amount") -> R.drawable.ic_ticket_filled
            giftPresentationType.lowercase().contains("point") -> R.drawable.ic_contribution
            else -> R.drawable.ic_gift_filled
        }
        binding.giftTypeImageView.setImageResource(drawableRes)
    }

    private fun updateExpirationDate(expirationDate: String) {
        binding.apply {
            giftDateTextView.setText(expirationDate)
        }
    }

    companion object {
        /**
         * Passes attachToRoot false because the RecyclerView attaches the row itself.
         */
        fun create(parent: ViewGroup, onClickListener: (String) -> Unit): GiftViewHolder {
            val binding = ItemGiftBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return GiftViewHolder(binding, onClickListener)
        }
    }
}
