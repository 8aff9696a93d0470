/*
 * Shows a list of route locations in an adapter view, with one row per location displaying its
 * name. Rows are inflated from a single layout. Each row's text view is cached in a holder kept in
 * the view's tag, so recycled rows are filled without looking the view up again.
 */
package gr.garrorel.home.presentation.tabs.stations.destination.route

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatTextView
import gr.garrorel.home.R
import gr.garrorel.home.domain.entities.RouteAddress

class RouteAddressArrayAdapter(
    context: Context,
    private val routeAddressList: List<RouteAddress.Location> = emptyList()
) : ArrayAdapter<RouteAddress>(context, R.layout.item_route_address, routeAddressList) {

    /**
     * The count comes from the location list passed in, so the adapter shows exactly what the
     * constructor received.
     */
    override fun getCount(): Int = routeAddressList.size

    /**
     * Positions at or past the end give null instead of throwing; with three locations, getItem(3)
     * returns null.
     */
    override fun getItem(position: Int): RouteAddress? {
        return if (position >= routeAddressList.size) null else routeAddressList[position]
    }

    override fun getView(position: Int, row: View?, parent: ViewGroup): View {
        val holder: RouteAddressViewHolder
        val view =
            if (row == null) {
                // A new row is inflated without attaching it to the parent, and its text view is
                // found once and kept in the tag for later reuse.
                LayoutInflater.from(context).inflate(R.layout.item_route_address, parent, false)
                    .apply {
                        holder = RouteAddressViewHolder().apply {
                            addressTextView = findViewById<View>(R.id.routeAddressΤextView) as AppCompatTextView
                        }
                        tag = holder
                    }
            } else {
                // A recycled row must carry a holder in its tag, which only rows inflated above
                // do.
                holder = row.tag as RouteAddressViewHolder
                row
            }
        holder.addressTextView?.text = routeAddressList[position].name
        return view
    }
}
