/*
 * Holds what is needed to draw one route on a map: its points, two polyline styles, the stations
 * along it, and an optional circle and end marker, both null unless given.
 */
package gr.garrorel.home.presentation.tabs.stations.destination.map

import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import gr.garrorel.home.domain.entities.Station

data class RoutePresentation(
    val points: List<LatLng>,
    val lineIn: PolylineOptions,
    val lineOut: PolylineOptions,
    val stationList: List<Station>,
    val circleOptions: CircleOptions? = null,
    val endRouteMarkerOptions: MarkerOptions? = null
)
