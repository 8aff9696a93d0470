/*
 * Converts stations to a MapCluster in one pass: each station becomes a pin cluster item, and its
 * position also widens the bounds builder.
 */
package gr.garrorel.home.presentation.tabs.stations

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import gr.garrorel.home.domain.entities.Station
import gr.garrorel.shellsmart.R

fun List<Station>.toMapCluster(focus: Boolean): MapCluster {
    val bounds = LatLngBounds.Builder().run {
        val cluster = map {
            val latLng = LatLng(it.location.latitude, it.location.longitude)
            include(latLng)
            StationClusterItem(it.id, latLng, R.mipmap.ic_map_pin)
        }
        // LatLngBounds.Builder.build throws when nothing was included, so an empty list yields
        // null bounds.
        Pair(cluster, if (cluster.isNotEmpty()) build() else null)
    }
    return MapCluster(
        focus,
        bounds.second,
        bounds.first
    )
}
