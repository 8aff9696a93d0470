package gr.garrorel.home.presentation.tabs.stations.destination.map

import android.os.Bundle
import androidx.navigation.NavDirections
import gr.garrorel.home.R

/**
 * Cannot be created. It only exposes the station details action of the route map.
 */
class RouteMapFragmentDirections private constructor() {
  /**
   * The keys match the extras StationDetailsActivity reads.
   */
  private data class ToStationDetails(
    val stationId: Long,
    val stationLatitude: Float,
    val stationLongitude: Float
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toStationDetails

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putLong("stationId", this.stationId)
      result.putFloat("stationLatitude", this.stationLatitude)
      result.putFloat("stationLongitude", this.stationLongitude)
      return result
    }
  }

  companion object {
    fun toStationDetails(
      stationId: Long,
      stationLatitude: Float,
      stationLongitude: Float
    ): NavDirections = ToStationDetails(stationId, stationLatitude, stationLongitude)
  }
}
