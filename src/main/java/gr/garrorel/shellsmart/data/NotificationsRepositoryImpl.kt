package gr.garrorel.shellsmart.data

import gr.garrorel.core.data.remote.CoralApi
import gr.garrorel.shellsmart.domain.repositories.NotificationsRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.net.URLEncoder

class NotificationsRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    val coralApi: CoralApi,
): NotificationsRepository {
    companion object {
        private const val GCM = "gcm"
    }

    override suspend fun sendTokenToService(notificationToken: String): String {
        return withContext(ioDispatcher) {
            // The token is form-encoded as UTF-8 before sending, so a space becomes '+' and
            // reserved characters become %XX.
            val encodedToken = URLEncoder.encode(notificationToken, "utf-8")
            val pmsResponse = coralApi.fetchNotificationRegistrationId(encodedToken)
            // A missing id yields an empty string rather than null.
            pmsResponse.id ?: ""
        }
    }

    override suspend fun registerToService(
        registrationId: String,
        notificationToken: String,
        tag: String
    ) {
        withContext(ioDispatcher) {
            // All three caller values are encoded the same way; the type is the fixed "gcm"
            // literal and is sent as is.
            val encodedId = URLEncoder.encode(registrationId, "utf-8")
            val encodedToken = URLEncoder.encode(notificationToken, "utf-8")
            val encodedTag = URLEncoder.encode(tag, "utf-8")
            coralApi.submitNotificationRegistration(
                type = GCM,
                id = encodedId,
                notificationToken = encodedToken,
                tag = encodedTag
            )
        }
    }
}
