/*
 * Shows one fuel service row by loading the fuel's image with Coil into the row's image view, and
 * falls back to showing the fuel title as text if the load fails. bind builds a request, attaches
 * a listener that switches between image and text, and runs the request through the image loader
 * obtained from the view's context. create inflates the layout without attaching it to the parent.
 */
package gr.garrorel.home.presentation.tabs.stations.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.decode.DataSource
import coil.request.LoadRequestBuilder
import coil.request.Request
import gr.garrorel.home.databinding.ItemStationDetailsBinding

internal class StationDetailsServicesViewHolder(
    private val binding: ItemStationDetailsBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: StationDetailsPresentation.Services) {
        with(binding) {
            val requestBuilder = LoadRequestBuilder(detailsImageView.context)
                .data(item.fuel.imagePath)
                .target(detailsImageView).apply {
                    // Shows the fuel title instead of the image when loading fails
                    listener(object : Request.Listener {
                        override fun onStart(request: Request) {}

                        override fun onCancel(request: Request) {}

                        override fun onError(request: Request, throwable: Throwable) {
                            detailsTextView.text = item.fuel.title
                            detailsImageView.visibility = View.GONE
                        }

                        override fun onSuccess(
                            request: Request,
                            source: DataSource,
                        ) {
                            // Success resets both views because the holder is recycled. Without
                            // this, a row that failed earlier would keep its title text and hidden
                            // image.
                            detailsImageView.visibility = View.VISIBLE
                            detailsTextView.text = ""
                        }
                    })
                }
            val imageLoader = Coil.imageLoader(detailsImageView.context)
            // The listener callbacks, not this call, update the views once the load finishes.
            imageLoader.execute(requestBuilder.build())
        }
    }

    companion object {

        fun create(parent: ViewGroup): StationDetailsServicesViewHolder {
            return StationDetailsServicesViewHolder(
                binding = ItemStationDetailsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
            )
        }
    }
}
