/*
 * Gives suspending access to the configured language as an Int and the country as a String.
 */
package gr.garrorel.shellsmart.domain.repositories

interface ConfigurationRepository {
    suspend fun getLanguage(): Int
    suspend fun getCountry(): String
}
