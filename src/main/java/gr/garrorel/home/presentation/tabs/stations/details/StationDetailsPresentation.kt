/*
 * Models the rows of the station details list as one sealed type, so the adapter's when
 * expressions must handle each of the three row kinds.
 */
package gr.garrorel.home.presentation.tabs.stations.details

import gr.garrorel.home.domain.entities.FuelStation

sealed class StationDetailsPresentation {

    data class Header(
        val address: String,
        val postalCode: String,
        val region: String,
        val city: String,
        val phoneNumber: String,
    ) : StationDetailsPresentation()

    data class Services(val fuel: FuelStation) : StationDetailsPresentation()

    data class ServicesHeader(val titleResource: String) : StationDetailsPresentation()
}
