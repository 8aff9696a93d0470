/*
 * Retrofit GET endpoints that load map filter groups, countries and cities for filtering stations.
 */
package gr.garrorel.home.data.remote

import gr.garrorel.home.data.model.response.RemoteAbnormalRegion
import gr.garrorel.home.data.model.response.RemoteCountry
import gr.garrorel.home.data.model.response.RemoteFilterGroup
import gr.garrorel.home.data.model.response.RemoteRegion
import retrofit2.http.GET
import retrofit2.http.Query

interface FiltersApi {
    @GET("DataEntities/GetFilters")
    suspend fun fetchMapFilterGroup(): List<RemoteFilterGroup>

    @GET("DataEntities/GetCities")
    suspend fun fetchRegions(
        @Query("country") country: String,
        @Query("id") regionId: String
    ): List<RemoteRegion>

    /**
     * Sends the same request as fetchRegions, with identical query parameters, but parses the
     * reply as RemoteAbnormalRegion items instead of RemoteRegion.
     */
    @GET("DataEntities/GetCities")
    suspend fun fetchRegion(
        @Query("country") country: String,
        @Query("id") regionId: String
    ): List<RemoteAbnormalRegion>

    @GET("DataEntities/GetCountries")
    suspend fun fetchCountries(): List<RemoteCountry>
}
