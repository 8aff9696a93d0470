/*
 * Contract for the current session: a flow that can emit null, a setter, and clear.
 */
package gr.garrorel.core.domain.repositories

import gr.garrorel.core.domain.entities.Session
import kotlinx.coroutines.flow.Flow

interface SessionRepository {
    val preferencesFileName: String
    val sessionFlow: Flow<Session?>

    suspend fun setSession(session: Session)

    suspend fun clear()
}
