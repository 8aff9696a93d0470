/*
 * Sends a notification token, which returns a String, and registers with a registration id, token
 * and tag.
 */
package gr.garrorel.shellsmart.domain.repositories

interface NotificationsRepository {
    suspend fun sendTokenToService(notificationToken: String): String
    suspend fun registerToService(
        registrationId: String,
        notificationToken: String,
        tag: String
    )
}
