/*
 * Adapts a station id, position and icon resource to the clustering library's ClusterItem; its
 * title and snippet are always null.
 */
package gr.garrorel.home.presentation.tabs.stations

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

data class StationClusterItem(
    val id: Long,
    private val position: LatLng,
    val pictureResource: Int
) : ClusterItem {

    override fun getPosition() = position

    override fun getTitle(): String? = null

    override fun getSnippet(): String? = null
}
