/*
 * Flattens station details into one ordered display list. An address header comes first. Four
 * sections follow in a fixed order: fuels, loyalty cards, credit cards and bank schemes. Each
 * section starts with a titled services header and then has one Services entry per item. Titles
 * are looked up by key, with a bundled string resource as the fallback.
 */
package gr.garrorel.home.presentation.tabs.stations.details

import android.content.Context
import gr.garrorel.home.R
import gr.garrorel.home.domain.entities.FuelStation
import gr.garrorel.home.domain.entities.StationDetails
import gr.garrorel.string_resolver.getStringOrDefault

/**
 * Every section header is added even when its list is empty, so a station with no bank schemes
 * still ends with the offers title and nothing below it.
 */
fun StationDetails.toStationDetailsPresentationList(
    context: Context
) = listOf(
    toStationDetailsPresentationHeader()
) + listOf(
    StationDetailsPresentation.ServicesHeader(
        context.getStringOrDefault("map_details_fuel_type", R.string.station_details_fuels_title).orEmpty()
    )
) + fuels.map { it.toStationDetailsPresentationServices() } + listOf(
    StationDetailsPresentation.ServicesHeader(
        context.getStringOrDefault("map_details_services_type", R.string.station_details_cards_title).orEmpty()
    )
) + loyaltyCards.map { it.toStationDetailsPresentationServices() } + listOf(
    StationDetailsPresentation.ServicesHeader(
        context.getStringOrDefault("map_details_credit_cards_type", R.string.station_details_credit_cards_title).orEmpty()
    )
) + creditCards.map { it.toStationDetailsPresentationServices() } + listOf(
    StationDetailsPresentation.ServicesHeader(
        context.getStringOrDefault("map_details_offers_type", R.string.station_details_offers_title).orEmpty()
    )
) + bankSchemes.map { it.toStationDetailsPresentationServices() }

fun StationDetails.toStationDetailsPresentationHeader() =
    StationDetailsPresentation.Header(
        address = address,
        city = city,
        region = region,
        postalCode = postalCode,
        phoneNumber = phoneNumber
    )

/**
 * Wraps the whole item, unchanged, as the fuel of a Services entry.
 */
fun FuelStation.toStationDetailsPresentationServices() =
    StationDetailsPresentation.Services(fuel = this)
