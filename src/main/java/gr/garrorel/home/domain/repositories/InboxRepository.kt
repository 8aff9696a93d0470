/*
 * Declares suspend reads of the inbox count and the deleted-message count.
 */
package gr.garrorel.home.domain.repositories

import gr.garrorel.home.domain.entities.InboxCount

interface InboxRepository {
    suspend fun getInboxCount(): InboxCount
    suspend fun getDeletedMessagesCount(): Int
}
