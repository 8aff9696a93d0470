package gr.garrorel.shellsmart.data.salesforce

import android.app.Notification
import android.content.Context
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.MarketingCloudSdk
import gr.garrorel.core.domain.repositories.ProfileRepository
import gr.garrorel.shellsmart.R
import gr.garrorel.shellsmart.data.salesforce.api.SalesForceRetrofitHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Starts the marketing-cloud SDK once the stored profile says it is active for the user, and
 * reports whether it is.
 */
class SalesForceRepositoryImpl(
    private val context: Context,
    private val profileRepository: ProfileRepository,
    private val inAppMessageRepository: SalesForceInAppMessageRepository,
    private val inboxRepository: SalesForceInboxRepository,
    private val notificationImageRepository: NotificationImageRepository,
    private val salesForceRetrofitHandler: SalesForceRetrofitHandler
) : SalesForceRepository {

    private val sdkStatus = MutableStateFlow<SalesForceSdkStatus>(SalesForceSdkStatus.INACTIVE)

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun getSdkStatus(): StateFlow<SalesForceSdkStatus> = sdkStatus

    override fun getSdkIsActive(): Boolean = sdkStatus.value == SalesForceSdkStatus.ACTIVE

    /**
     * Follows the profile, so a user whose profile turns the SDK on later (after login) gets it
     * then; once started the SDK stays initialised.
     */
    override fun initialize() {
        scope.launch {
            profileRepository.profileFlow.collect { profile ->
                if (profile.configuration.isSalesForceSdkActive) {
                    MarketingCloudSdk.init(context, sdkConfig())
                    MarketingCloudSdk.requestSdk { sdk ->
                        // In-app messages go through the repository, which holds them until allowed.
                        sdk.inAppMessageManager.setInAppMessageListener(inAppMessageRepository)
                        sdkStatus.value = SalesForceSdkStatus.ACTIVE
                    }
                } else {
                    sdkStatus.value = SalesForceSdkStatus.INACTIVE
                }
            }
        }
    }

    /**
     * The push notification shows the image the messaging service stored for the message id
     * ("_m", or "-" without one) before handing the push to the SDK.
     */
    private fun sdkConfig(): MarketingCloudConfig =
        MarketingCloudConfig.builder()
            .setNotificationSmallIcon(R.drawable.ic_notif_1)
            .setNotificationCustomizer { _, builder, payload ->
                val messageId = payload["_m"] ?: "-"
                notificationImageRepository.getMessageImage(messageId)?.let { image ->
                    builder.setLargeIcon(image)
                        .setStyle(Notification.BigPictureStyle().bigPicture(image))
                }
                notificationImageRepository.deleteImage(messageId)
            }
            .build()

    override fun allowInAppMessages() {
        inAppMessageRepository.canShowMessages = true
    }

    override fun preventInAppMessages() {
        inAppMessageRepository.canShowMessages = false
    }
}
