/*
 * Feeds shipping regions to a spinner. ArrayAdapter inflates or reuses each row, and the row's
 * label is then overwritten with the region's title.
 */
package gr.garrorel.payment_card_connection.presentation.shipping

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import gr.garrorel.payment_card_connection.databinding.ItemRegionSpinnerBinding
import gr.garrorel.payment_card_connection.domain.entities.ShippingRegion

class ShippingRegionArrayAdapter(
    context: Context,
    private val layoutResource: Int,
    private val shippingRegionList: List<ShippingRegion>,
) : ArrayAdapter<ShippingRegion>(context, layoutResource, shippingRegionList) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The parent inflates layoutResource or recycles convertView, so that layout must contain
        // the views ItemRegionSpinnerBinding expects for bind to succeed.
        val view = super.getView(position, convertView, parent)
        val binding = ItemRegionSpinnerBinding.bind(view)
        binding.regionSpinnerLabelTextView.text = shippingRegionList[position].title

        return binding.root
    }

}
