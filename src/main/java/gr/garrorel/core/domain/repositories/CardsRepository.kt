/*
 * Contract for removing every stored card in one suspending call.
 */
package gr.garrorel.core.domain.repositories

interface CardsRepository {
    suspend fun deleteAll()
}
