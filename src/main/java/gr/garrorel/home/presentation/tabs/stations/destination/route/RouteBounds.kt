/*
 * Pairs a route's start and end coordinates as one value.
 */
package gr.garrorel.home.presentation.tabs.stations.destination.route

import com.google.android.gms.maps.model.LatLng

data class RouteBounds(
    val start: LatLng,
    val end: LatLng
)
