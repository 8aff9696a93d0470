/*
 * Fills one prize row from a LotteryPrize by setting the name text and starting an image load into
 * the row's image view. Rows are made only through create, which inflates the item layout against
 * the parent.
 */
package gr.garrorel.lotteries.presentation.details.active

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.LoadRequestBuilder

import gr.garrorel.lotteries.databinding.ItemPrizeBinding
import gr.garrorel.lotteries.domain.entities.LotteryPrize

class PrizeViewHolder(
    private val binding: ItemPrizeBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: LotteryPrize) {
        // Load the prize image into the image view through the shared Coil loader
        val imageView: ImageView = binding.lotteryPrizeImageView
        val imageLoader = Coil.imageLoader(imageView.context)
        imageLoader.execute(
            LoadRequestBuilder(imageView.context).data(item.imageUrl).target(imageView).build()
        )
        binding.lotteryPrizeNameTextView.text = item.name
    }

    companion object {
        fun create(parent: ViewGroup): PrizeViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToParent is false because RecyclerView adds the row itself, while passing the
            // parent still lets the layout's params resolve.
            val binding = ItemPrizeBinding.inflate(layoutInflater, parent, false)
            return PrizeViewHolder(binding)
        }
    }
}
