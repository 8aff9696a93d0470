package gr.garrorel.home.presentation.tabs.stations.destination.map

import android.graphics.Color
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import gr.garrorel.home.domain.entities.Location
import gr.garrorel.home.domain.entities.Route

fun Location.toLatLng(): LatLng = LatLng(latitude, longitude)

/**
 * A wide white line under a narrow blue one, and at the end of the route a blue circle of 150 m
 * with a pin (the map's default marker: no icon set, so the presentation needs no initialised maps SDK).
 */
fun Route.toRoutePresentation(): RoutePresentation {
    val points = locationList.map { it.toLatLng() }
    val endPoint = points.lastOrNull()?.takeIf { points.size > 1 }
    return RoutePresentation(
        points = points,
        lineIn = PolylineOptions().width(12f).zIndex(1f).color(Color.rgb(0, 191, 243)).geodesic(true),
        lineOut = PolylineOptions().width(30f).zIndex(1f).color(Color.WHITE).geodesic(true),
        stationList = stationList,
        circleOptions = endPoint?.let {
            CircleOptions().center(it).radius(150.0).strokeWidth(2f).zIndex(2f)
                .strokeColor(Color.WHITE).fillColor(Color.rgb(0, 191, 243))
        },
        endRouteMarkerOptions = endPoint?.let {
            MarkerOptions().position(it).anchor(0f, 1f)
        }
    )
}
