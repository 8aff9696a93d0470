/*
 * Holds stations as cluster items, their combined map bounds (null if there are none) and a focus
 * flag.
 */
package gr.garrorel.home.presentation.tabs.stations

import com.google.android.gms.maps.model.LatLngBounds

data class MapCluster(
    val focus: Boolean,
    val collectionBounds: LatLngBounds?,
    val stationClusterItemList: List<StationClusterItem>
)
