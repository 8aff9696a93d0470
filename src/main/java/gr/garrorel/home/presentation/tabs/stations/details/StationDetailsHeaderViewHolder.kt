/*
 * Fills a station details header row with the address, postal code, region, city and phone number,
 * and turns the phone number into a tappable link that passes the number to a callback supplied by
 * the caller. The adapter builds the holder through create, which inflates the layout against the
 * parent without attaching it, and then calls bind for each Header item.
 */
package gr.garrorel.home.presentation.tabs.stations.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import gr.garrorel.common.extensions.underline
import gr.garrorel.home.databinding.ItemStationDetailsHeaderBinding

internal class StationDetailsHeaderViewHolder(
    private val binding: ItemStationDetailsHeaderBinding,
    private val onCallListener: (phone: String) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: StationDetailsPresentation.Header) {
        with(binding) {
            stationDetailsAddressExtView.text = item.address
            stationDetailsPostalTextView.text = item.postalCode
            stationDetailsAreaTextView.text = item.region
            stationDetailsCityTextView.text = item.city
            stationDetailsPhoneTextView.run {
                underline()
                text = item.phoneNumber
                // The listener reads the text view when it is tapped rather than capturing item,
                // so it reports the number that the recycled view shows at that moment. Each bind
                // replaces the previous listener.
                setOnClickListener {
                    onCallListener.invoke(stationDetailsPhoneTextView.text.toString())
                }
            }
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onCallListener: (phone: String) -> Unit,
        ): StationDetailsHeaderViewHolder {
            return StationDetailsHeaderViewHolder(
                binding = ItemStationDetailsHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
                onCallListener = onCallListener,
            )
        }
    }
}
