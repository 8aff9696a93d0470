/*
 * Caches a row's address text view so recycled rows skip the lookup.
 */
package gr.garrorel.home.presentation.tabs.stations.destination.route

import androidx.appcompat.widget.AppCompatTextView

class RouteAddressViewHolder {
    var addressTextView: AppCompatTextView? = null
}
