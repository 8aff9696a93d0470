/*
 * Fetches application constants and saves them in one suspending call.
 */
package gr.garrorel.shellsmart.domain.repositories

interface ApplicationResourceRepository {
    suspend fun getAndSaveApplicationConstants()
}
