/*
 * Returns the current Session in one suspending call; the result may be null.
 */
package gr.garrorel.shellsmart.domain.repositories

import gr.garrorel.core.domain.entities.Session

interface SessionRepository {
    suspend fun token(): Session?
}
