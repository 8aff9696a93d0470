/*
 * Optional country, region and city selection, each defaulting to null.
 */
package gr.garrorel.home.domain.entities

data class LocationFilter(
    val country: Country? = null,
    val region: Region? = null,
    val city: City? = null
) {
    /**
     * True when at least one of the three is set.
     */
    fun hasFilter() = city != null || region != null || country != null
}
