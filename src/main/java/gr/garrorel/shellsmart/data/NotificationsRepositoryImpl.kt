package gr.garrorel.shellsmart.data

import gr.garrorel.core.data.remote.CoralApi
import gr.garrorel.shellsmart.domain.repositories.NotificationsRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class NotificationsRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    val coralApi: CoralApi,
): NotificationsRepository {
    companion object {
        private const val GCM = "gcm"
    }

    override suspend fun sendTokenToService(notificationToken: String): String {
        return withContext(ioDispatcher) {
            // Retrofit encodes query values itself, so the token is passed as it is.
            val pmsResponse = coralApi.fetchNotificationRegistrationId(notificationToken)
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
            // The caller values go as they are (Retrofit encodes them); the platform is the fixed
            // "gcm" literal.
            coralApi.submitNotificationRegistration(
                platform = GCM,
                id = registrationId,
                handle = notificationToken,
                tags = tag
            )
        }
    }
}
