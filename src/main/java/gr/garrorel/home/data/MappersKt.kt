/*
 * Converts nullable remote response models and Android or Maps location types into non-null domain
 * entities. Each missing scalar falls back to a fixed default (an empty string, 0, -1, or "-" for
 * product descriptions), and each missing list falls back to an empty list, so the entities built
 * here hold no null fields. Nested lists are converted by calling the element mappers: station
 * details call toFuelStation on their five lists, regions call toCity on their cities, and loyalty
 * transactions call the detail and extra-detail mappers.
 */
package gr.garrorel.home.data

import android.location.Address

import com.google.android.gms.maps.model.LatLng

import gr.garrorel.core.domain.entities.entities.LoyaltyTransaction
import gr.garrorel.core.domain.entities.entities.LoyaltyTransactionDetails
import gr.garrorel.core.domain.entities.entities.LoyaltyTransactionExtraDetails
import gr.garrorel.core.domain.entities.entities.Merchant
import gr.garrorel.home.data.model.response.RemoteBanner
import gr.garrorel.home.data.model.response.RemoteCity
import gr.garrorel.home.data.model.response.RemoteCountry
import gr.garrorel.home.data.model.response.RemoteFilter
import gr.garrorel.home.data.model.response.RemoteFilterGroup
import gr.garrorel.home.data.model.response.RemoteFuelStation
import gr.garrorel.home.data.model.response.RemoteInboxCount
import gr.garrorel.home.data.model.response.RemoteLoyaltyTransaction
import gr.garrorel.home.data.model.response.RemoteRegion
import gr.garrorel.home.data.model.response.RemoteStation
import gr.garrorel.home.data.model.response.RemoteStationDetails
import gr.garrorel.home.data.model.response.RemoteTransactionDetails
import gr.garrorel.home.data.model.response.RemoteTransactionExtraDetails
import gr.garrorel.home.domain.entities.Banner
import gr.garrorel.home.domain.entities.City
import gr.garrorel.home.domain.entities.Country
import gr.garrorel.home.domain.entities.Filter
import gr.garrorel.home.domain.entities.FilterGroup
import gr.garrorel.home.domain.entities.FuelStation
import gr.garrorel.home.domain.entities.InboxCount
import gr.garrorel.home.domain.entities.Location
import gr.garrorel.home.domain.entities.Region
import gr.garrorel.home.domain.entities.RouteAddress
import gr.garrorel.home.domain.entities.Station
import gr.garrorel.home.domain.entities.StationDetails

/**
 * Joins all address lines with single spaces, except that a comma follows the second-to-last line.
 * For example, the lines "12 Main St", "Athens" and "Greece" (max index 2) build "12 Main St
 * Athens, Greece ", and trim removes the final space. A one-line address gets only a trailing
 * space, which trim also removes.
 */
fun Address.toRouteAddress(): RouteAddress.Location {
    val streetNameBuilder = StringBuilder()
    // maxAddressLineIndex is -1 when the address has no lines, so the street name stays empty
    // while the coordinates are still kept.
    if (this.maxAddressLineIndex >= 0) {
        (0..maxAddressLineIndex).forEach {
            streetNameBuilder.append(getAddressLine(it))
            if(it == (maxAddressLineIndex - 1)) {
                streetNameBuilder.append(", ")
            } else {
                streetNameBuilder.append(" ")
            }
        }
    }
    return RouteAddress.Location(streetNameBuilder.toString().trim(), Location(latitude, longitude))
}

/**
 * Mappers extension functions
 */

fun RemoteStationDetails.toStationDetails(): StationDetails {
    return StationDetails(
        title = title ?: "",
        address = address ?: "",
        postalCode = postalCode  ?: "",
        phoneNumber = phoneNumber  ?: "",
        city = city  ?: "",
        region = region  ?: "",
        fuels = fuels?.map { it.toFuelStation() } ?: emptyList(),
        services = services?.map { it.toFuelStation() } ?: emptyList(),
        bankSchemes = bankSchemes?.map { it.toFuelStation() } ?: emptyList(),
        creditCards = creditCards?.map { it.toFuelStation() } ?: emptyList(),
        loyaltyCards = loyaltyCards?.map { it.toFuelStation() } ?: emptyList()
    )
}

/**
 * Used for every list in station details (fuels, services, bank schemes, credit cards and loyalty
 * cards), not only for fuels; a missing id becomes -1.
 */
fun RemoteFuelStation.toFuelStation(): FuelStation {
    return FuelStation(
        id = id ?: -1L,
        imagePath = path ?: "",
        title = title ?: ""
    )
}


fun RemoteCountry.toCountry(): Country {
    return Country(
        id = id ?: 0L,
        code = code ?: "",
        title = title ?: ""
    )
}

fun RemoteRegion.toRegion(): Region {
    return Region(
        id = id ?: 0L,
        title = title ?: "",
        cityList = remoteCity?.map { it.toCity() } ?: emptyList()
    )
}

/**
 * Builds a City from the region's own id and title and ignores its nested city list.
 */
fun RemoteRegion.toCity(): City {
    return City(
        id = id ?: 0L,
        title = title ?: ""
    )
}

fun RemoteCity.toCity(): City {
    return City(
        id = id ?: 0L,
        title = title ?: ""
    )
}

/**
 * The group name is passed in by the owning group rather than read from the filter itself.
 */
fun RemoteFilter.toFilter(groupName: String): Filter {
    return Filter(
        id = this.id ?: 0L,
        groupName = groupName,
        title = this.title ?: "",
        imageUrl = this.icon ?: ""
    )
}

/**
 * Each child filter gets this group's name, or an empty string when the group has none.
 */
fun RemoteFilterGroup.toFilterGroup(): FilterGroup {
    return FilterGroup(
        groupName = this.group ?: "",
        id = this.id ?: 0L,
        filterList = this.filterList?.map { it.toFilter(groupName = this.group ?: "") } ?: emptyList()
    )
}

fun android.location.Location.toLocation(): Location {
    return Location(this.latitude, this.longitude)
}

/**
 * With a nullable receiver, a null banner yields null rather than a default banner; a missing
 * offer or offer id gives an offerId of -1.
 */
fun RemoteBanner?.toBanner(): Banner? {
    return this?.let {
        Banner(
            id = it.id ?: -1L,
            url = it.url ?: "",
            imageUrl = it.image ?: "",
            offerId = this.offer?.id ?: -1L
        )
    }
}

fun RemoteInboxCount.toInboxCount(): InboxCount {
    return InboxCount(
        message = this.message ?: 0L,
        news = this.news ?: 0L
    )
}

/**
 * Missing coordinates become 0.0, so a station without them maps to latitude 0 and longitude 0
 * instead of being dropped.
 */
fun RemoteStation.toStation(): Station {
    return Station(
        id = this.id ?: 0L,
        location = Location(
            latitude = this.latitude ?: 0.0,
            longitude = this.longitude ?: 0.0
        )
    )
}

fun LatLng.toLocation(): Location {
    return Location(
        latitude = this.latitude,
        longitude = this.longitude
    )
}

/**
 * The merchant name and address are grouped into a single Merchant object.
 */
fun RemoteLoyaltyTransaction.toLoyaltyTransaction(): LoyaltyTransaction {
    return LoyaltyTransaction(
        id = this.transactionId ?: "",
        balance = this.currentBalance ?: 0L,
        terminalId = this.terminalId ?: "",
        cardNumber = this.cardNumber ?: "",
        transactionDate = this.transactionDate ?: 0L,
        transactionPoints = this.transactionPoints ?: 0L,
        transactionType = this.transactionType ?: 0L,
        merchant =  Merchant(
            name = this.merchantName ?: "",
            address = this.merchantAddress ?: ""
        ),
        receiptInfo = this.receiptInfo ?: "",
        transactionDetails =  this.transactionDetails?.map {
            it.toLoyaltyTransactionDetails()
        } ?: emptyList(),
        extraDetails = this.extraDetails?.map {
            it.map { remote -> remote.toLoyaltyTransactionExtraDetails() }
        } ?: emptyList()
    )
}

/**
 * A missing product description becomes "-" instead of an empty string.
 */
fun RemoteTransactionDetails.toLoyaltyTransactionDetails(): LoyaltyTransactionDetails {
    return LoyaltyTransactionDetails(
        transactionDetailId = this.transactionDetailId ?: 0L,
        id = this.transactionID ?: "",
        productDescription = this.productDescription ?: "-",
        productPoints = this.productPoints ?: 0L,
        promoMessage = this.promoMessage ?: "",
        quantity = this.quantity ?: 0L,
        uom = this.uom ?: ""
    )
}

fun RemoteTransactionExtraDetails.toLoyaltyTransactionExtraDetails(): LoyaltyTransactionExtraDetails {
    return LoyaltyTransactionExtraDetails(
        label = this.label ?: "",
        value = this.value ?: ""
    )
}
