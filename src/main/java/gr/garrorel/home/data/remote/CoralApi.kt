/*
 * Declares Retrofit suspend endpoints for the profile, inbox count, offers, stations, the home
 * banner and GDPR consent updates. Every call is a GET whose arguments go out as query parameters.
 * Callers must therefore pass every value, coordinates and flags included, already formatted as
 * strings.
 */
package gr.garrorel.home.data.remote

import gr.garrorel.core.data.model.response.RegistrationResponse
import gr.garrorel.core.data.model.response.RemoteOffer
import gr.garrorel.core.data.model.response.RemoteProfile
import gr.garrorel.home.data.model.response.RemoteBanner
import gr.garrorel.home.data.model.response.RemoteInboxCount
import gr.garrorel.home.data.model.response.RemoteStation
import gr.garrorel.home.data.model.response.RemoteStationDetails
import retrofit2.http.GET
import retrofit2.http.Query

interface CoralApi {

    /**
     * The consent choices are sent as strings rather than booleans, so the caller decides their
     * wire format. The server's reply is parsed as a RegistrationResponse.
     */
    @GET("AuthenticationGDPR/UpdateTerms")
    suspend fun fetchUpdateGdprTerms(
        @Query("msisdn") msisdn: String,
        @Query("acceptLoyalty") acceptLoyalty: String,
        @Query("acceptLoyaltyCommunications") acceptLoyaltyCommunications: String,
        @Query("acceptInformationProcessing") acceptInformationProcessing: String,
    ): RegistrationResponse

    @GET("Customer/CustomerDetais")
    suspend fun fetchRemoteProfile(): RemoteProfile

    @GET("Customer/GetReadItemsCount")
    suspend fun fetchItemsCount(): RemoteInboxCount

    @GET("DataEntities/GetOffers")
    suspend fun fetchOffers(): List<RemoteOffer>

    @GET("DataEntities/GetOfferByID")
    suspend fun fetchOfferById(@Query("id") id: String): RemoteOffer

    //stations
    @GET("DataEntities/GetStations")
    suspend fun fetchStationsFilters(
        @Query("lat") lat: String,
        @Query("lng") lng: String,
        @Query("radius") radius: String,
        @Query("type") type: String,
        @Query("city") city: String,
        @Query("region") region: String,
        @Query("fuels") fuels: String,
        @Query("services") services: String,
        @Query("loyalty") loyalty: String,
        @Query("cards") cards: String,
        @Query("bank") bank: String,
        @Query("country") country: String,
    ): List<RemoteStation>

    /**
     * Calls the same endpoint as fetchStationsFilters but sends only location, radius, type and
     * country, so the city, region, fuel, service, loyalty, card and bank filters are left out of
     * the query.
     */
    @GET("DataEntities/GetStations")
    suspend fun fetchStations(
        @Query("lat") lat: String,
        @Query("lng") lng: String,
        @Query("radius") radius: String,
        @Query("type") type: String,
        @Query("country") country: String,
    ): List<RemoteStation>

    /**
     * Looks up a single station by id and returns the detailed model rather than the list item
     * type.
     */
    @GET("DataEntities/GetStationByID")
    suspend fun fetchStationsDetails(
        @Query("id") id: String
    ): RemoteStationDetails

    @GET("DataEntities/GetActiveBanner")
    suspend fun fetchHomeBanner(): RemoteBanner

    /**
     * The reply is typed as Any, so callers get no structured fields from it.
     */
    @GET("Customer/UpgradeNotificationView")
    suspend fun getUpdateCustomer(
        @Query("userID") userID: String
    ): Any

}
