/*
 * Receives Firebase Cloud Messaging pushes and token changes, registers each token through a use
 * case, and turns every incoming message into a NotificationEvent that either posts a system
 * notification or is emitted into a shared flow. Work runs on a coroutine scope built on the
 * injected IO dispatcher; onCreate starts it and registers a process lifecycle observer, and
 * onDestroy cancels the scope and removes the observer. Foreground state comes from two places:
 * isAppInForeground, set by that observer and read only for profile transactions, and
 * ApplicationLifecycleObserver.isOnBackground, read by the other handlers. Notifications without a
 * type go to the Marketing Cloud SDK when they are its pushes, sometimes after their image is
 * downloaded with Coil. Every other notification deep-links into a screen of the splash navigation
 * graph and is posted with NOTIFICATION_ID on NOTIFICATION_CHANNEL.
 */
package gr.garrorel.shellsmart.framework.notifications

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import androidx.annotation.DrawableRes
import androidx.annotation.VisibleForTesting
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.navigation.NavDeepLinkBuilder
import coil.ImageLoaderBuilder
import coil.request.LoadRequestBuilder
import coil.target.Target
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import gr.garrorel.common.dispatchers.IODispatcher
import gr.garrorel.common.extensions.getTokenAsync
import gr.garrorel.common.extensions.isEmptyOrBlank
import gr.garrorel.common.observers.ApplicationLifecycleObserver
import gr.garrorel.core.domain.UpgradeCardFlow
import gr.garrorel.core.domain.entities.UpgradeCardEvent
import gr.garrorel.core.domain.entities.coupon_win.CouponWinStateFlow
import gr.garrorel.core.domain.usecases.CheckTransactionInfoUseCase
import gr.garrorel.core.domain.usecases.UpdatePendingTransactionStateUseCase
import gr.garrorel.core.framework.connection.NoConnectionException
import gr.garrorel.shellsmart.R
import gr.garrorel.shellsmart.data.salesforce.NotificationImageRepository
import gr.garrorel.shellsmart.domain.LotteryWinNotificationEventStateFlow
import gr.garrorel.shellsmart.domain.usecases.RegisterForNotificationsUseCase
import gr.garrorel.shellsmart.presentation.SplashActivity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.TypeQualifier
import timber.log.Timber

class CoralFirebaseMessagingService :
        FirebaseMessagingService(), LifecycleObserver {

    /**
     * The TypeQualifier makes Koin resolve the dispatcher bound under IODispatcher rather than any
     * other CoroutineDispatcher binding.
     */
    private val ioDispatcher: CoroutineDispatcher by inject(TypeQualifier(IODispatcher::class))
    private val notificationManagerWrapper: NotificationManagerWrapper by inject()
    private val updatePendingTransactionStateUseCase: UpdatePendingTransactionStateUseCase by inject()
    private val checkTransactionInfoUseCase: CheckTransactionInfoUseCase by inject()
    private val registerForNotificationsUseCase: RegisterForNotificationsUseCase by inject()
    private val imageRepository: NotificationImageRepository by inject()
    private val upgradeCardFlow: UpgradeCardFlow by inject()
    private val lotteryWinNotificationEventStateFlow: LotteryWinNotificationEventStateFlow by inject()
    private val couponWinStateFlow: CouponWinStateFlow by inject()

    /**
     * Reading the lazily injected ioDispatcher in this initializer resolves it as soon as the
     * service instance is created. The scope lasts until onDestroy cancels it.
     */
    private val scope = CoroutineScope(ioDispatcher)

    /**
     * Starts false, so until ON_START arrives a profile transaction is handled as if the app were
     * in the background.
     */
    internal var isAppInForeground = false

    /**
     * ProcessLifecycleOwner sends ON_START when the app's first activity starts and ON_STOP after
     * the last one stops.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForegroundStart() {
        isAppInForeground = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onForegroundStop() {
        isAppInForeground = false
    }

    override fun onCreate() {
        super.onCreate()
        // A newly added observer is brought up to the current lifecycle state, so if the app is
        // already visible, ON_START fires at once and isAppInForeground becomes true. It must be
        // removed in onDestroy.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // The current token is fetched and registered each time the service is created, not only
        // when onNewToken fires. NoConnectionException and all other throwables are only logged,
        // so a failed registration is not retried here.
        scope.launch(ioDispatcher) {
            try {
                val token = FirebaseMessaging.getInstance().getTokenAsync()
                registerForNotificationsUseCase(token)
            } catch (e: NoConnectionException) {
                Timber.e("CoralFirebaseMessagingService NoConnectionException: $e")
            } catch (e: Throwable) {
                Timber.e("CoralFirebaseMessagingService Throwable: $e")
            }
        }
    }

    /**
     * Registers the refreshed token off the main thread, with the same error handling as onCreate.
     */
    override fun onNewToken(refreshedToken: String) {
        scope.launch(ioDispatcher) {
            try {
                Timber.e("NEW FIREBASE TOKEN received")
                registerForNotificationsUseCase(refreshedToken)
            } catch (e: NoConnectionException) {
                Timber.e("CoralFirebaseMessagingService NoConnectionException: $e")
            } catch (e: Throwable) {
                Timber.e("CoralFirebaseMessagingService Throwable: $e")
            }
        }
    }

    /**
     * Returns at once; parsing and handling run in the service scope on the IO dispatcher.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        scope.launch(ioDispatcher) {
            Timber.e("MESSAGE RECEIVED: $remoteMessage")
            super.onMessageReceived(remoteMessage)

            // Each payload type maps to one handler.
            when (val notificationEvent = remoteMessage.toNotificationEvent()) {
                is NotificationEvent.Message -> sendMessageNotification(notificationEvent.id, notificationEvent.message)
                is NotificationEvent.News -> sendNewsNotification(notificationEvent.id, notificationEvent.message)
                is NotificationEvent.Lottery -> handleLotteriesNotification(notificationEvent)
                is NotificationEvent.PendingTransaction -> handlePendingTransaction(notificationEvent)
                is NotificationEvent.ProfileTransaction -> {
                    // Background with a non-blank message posts a feedback notification.
                    // Foreground checks the transaction and emits an upgrade-card event instead.
                    // For example, background with a blank message does nothing.
                    if (!notificationEvent.message.isEmptyOrBlank() && !isAppInForeground) {
                        sendTransactionFeedbackNotification(notificationEvent.notificationMessage, notificationEvent.id)
                    }
                    if (isAppInForeground) {
                        // GlobalScope means this check and emit are not cancelled when onDestroy
                        // cancels the service scope.
                        GlobalScope.launch {
                            val transactionId = notificationEvent.id
                            val isTransactionValidForFeedback = checkTransactionInfoUseCase.isTransactionValidForFeedback(transactionId)
                            upgradeCardFlow.emit(gr.garrorel.core.domain.NotificationEvent(transactionId, isTransactionValidForFeedback, UpgradeCardEvent.ProfileTransaction))
                        }
                        // Makes this branch evaluate to Unit rather than to the launched Job.
                        Unit
                    }

                }
                is NotificationEvent.NoPayloadMessage -> sendNotificationWithoutTypeInPayload(remoteMessage = notificationEvent.remoteMessage)
                is NotificationEvent.UpgradeCard -> upgradeCardFlow.emit(gr.garrorel.core.domain.NotificationEvent(upgradeCardEvent = UpgradeCardEvent.Upgrade))
                is NotificationEvent.CouponWin -> handleCouponWinningNotification(notificationEvent)
            }
        }
    }

    /**
     * In the background it posts a notification. Otherwise it emits the converted CouponWin into
     * couponWinStateFlow, suspending until the emit completes.
     */
    @VisibleForTesting
    internal suspend fun handleCouponWinningNotification(notificationEvent: NotificationEvent.CouponWin) {
        if (ApplicationLifecycleObserver.isOnBackground) sendCouponWinNotification(notificationEvent)
        else couponWinStateFlow.emit(notificationEvent.toCouponWin())
    }

    /**
     * Same split as coupon wins, except that the foreground case emits the Lottery event itself.
     */
    @VisibleForTesting
    internal suspend fun handleLotteriesNotification(notificationEvent: NotificationEvent.Lottery) {
        if (ApplicationLifecycleObserver.isOnBackground)
            sendLotteryNotification(notificationEvent.id, notificationEvent.message)
        else
            lotteryWinNotificationEventStateFlow.emit(notificationEvent)
    }

    /**
     * Cancelling the scope first stops coroutines still handling messages before the observer is
     * removed and the service is torn down.
     */
    override fun onDestroy() {
        scope.cancel("CoralFirebaseMessagingService has been destroyed")
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        super.onDestroy()
    }

    /**
     * The pending transaction's state is updated whatever the foreground state. Only the
     * notification depends on the app being in the background.
     */
    private suspend fun handlePendingTransaction(notificationEvent: NotificationEvent.PendingTransaction) {
        val transactionId = notificationEvent.transactionId
        updatePendingTransactionStateUseCase(transactionId)
        if (ApplicationLifecycleObserver.isOnBackground)
            sendPendingTransactionNotification(notificationEvent.message)
    }

    /**
     * Opens feedbackActivity with no arguments, unlike the transaction feedback notification.
     */
    private fun sendCouponWinNotification(notificationEvent: NotificationEvent.CouponWin) {
        val pendingIntent = NavDeepLinkBuilder(application)
                .setGraph(R.navigation.graph_splash)
                .setDestination(R.id.feedbackActivity)
                .createPendingIntent()

        showNotificationCoupon(notificationEvent, pendingIntent)
    }

    /**
     * InboxStyle with two lines: the whole title in bold (span from 0 to its length, so an empty
     * title gives an empty span), then the message. No content text is set.
     */
    private fun showNotificationCoupon(notificationEvent: NotificationEvent.CouponWin, pendingIntent: PendingIntent) {
        val bigTitle: Spannable = SpannableString(notificationEvent.title)
        bigTitle.setSpan(StyleSpan(Typeface.BOLD), 0, notificationEvent.title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val notification = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL)
                .setSmallIcon(smallIcon)
                .setAutoCancel(true)
                .setStyle(NotificationCompat.InboxStyle().addLine(bigTitle).addLine(notificationEvent.message))
                .setContentIntent(pendingIntent)

        notificationManagerWrapper.notify(NOTIFICATION_ID, NOTIFICATION_CHANNEL, notification)
    }

    /**
     * For example, id "42" is put as Int 42, while "abc" or "" makes toIntOrNull return null and
     * the function return before any intent is built.
     */
    private fun sendLotteryNotification(id: String, message: String) {
        val bundle = Bundle()
        // A lottery id that is not a decimal Int has no lottery to open, so nothing is shown.
        bundle.putInt(EXTRA_LOTTERY_ID, id.toIntOrNull() ?: return)
        val pendingIntent = NavDeepLinkBuilder(application)
                .setGraph(R.navigation.graph_splash)
                .setDestination(R.id.lotteriesActivity)
                .setArguments(bundle)
                .createPendingIntent()

        showNotification(message, pendingIntent)
    }

    /**
     * For example, "7" opens message 7 through the EXTRA_MESSAGE_ID Long argument.
     */
    @VisibleForTesting
    internal fun sendMessageNotification(id: String, message: String) {
        val bundle = Bundle()
        // A message id that is not a decimal Long has no message to open, so nothing is shown.
        bundle.putLong(EXTRA_MESSAGE_ID, id.toLongOrNull() ?: return)
        val pendingIntent = NavDeepLinkBuilder(application)
                .setGraph(R.navigation.graph_splash)
                .setDestination(R.id.messageDetailsActivity)
                .setArguments(bundle)
                .createPendingIntent()

        showNotification(message, pendingIntent)
    }

    @VisibleForTesting
    internal fun sendNewsNotification(id: String, message: String) {
        val bundle = Bundle()
        // A news id that is not a decimal Long has no news item to open, so nothing is shown.
        bundle.putLong(EXTRA_NEWS_ID, id.toLongOrNull() ?: return)
        val pendingIntent = NavDeepLinkBuilder(applicationContext)
                .setGraph(R.navigation.graph_splash)
                .setDestination(R.id.newsDetailsActivity)
                .setArguments(bundle)
                .createPendingIntent()

        showNotification(message, pendingIntent)
    }

    /**
     * Opens paymentConfirmationActivity without a transaction id. The transaction state was
     * already updated by handlePendingTransaction.
     */
    private fun sendPendingTransactionNotification(message: String) {
        val pendingIntent = NavDeepLinkBuilder(applicationContext)
                .setGraph(R.navigation.graph_splash)
                .setDestination(R.id.paymentConfirmationActivity)
                .createPendingIntent()
        showNotification(message, pendingIntent)
    }

    @VisibleForTesting
    internal fun sendTransactionFeedbackNotification(message: String, id: String) {
        // The id is passed as a String under TRANSACTION_ID, with TRANSACTION_IS_FOR_FEEDBACK set
        // to true for the destination to read.
        val pendingIntent = NavDeepLinkBuilder(applicationContext)
                .setGraph(R.navigation.graph_splash)
                .setDestination(R.id.feedbackActivity)
                .setArguments(bundleOf(TRANSACTION_ID to id, TRANSACTION_IS_FOR_FEEDBACK to true))
                .createPendingIntent()
        showNotification(message, pendingIntent)
    }

    /**
     * The Marketing Cloud SDK classifies the message. Every other untyped push falls back to a
     * plain notification that opens SplashActivity.
     */
    private fun sendNotificationWithoutTypeInPayload(remoteMessage: RemoteMessage, transactionId: String = "") {
        val isMarketingCloudPush = PushMessageManager.isMarketingCloudPush(remoteMessage)
        if (isMarketingCloudPush) {
            prepareSalesForceNotification(remoteMessage = remoteMessage)
        } else {
            // The request code is the current time truncated to Int, so successive pushes get
            // different codes and their PendingIntents are kept separate instead of matching one
            // another.
            val notificationIntent = Intent(this, SplashActivity::class.java)
            val contentIntent =
                    PendingIntent.getActivity(this, System.currentTimeMillis().toInt(), notificationIntent, flags)
            NoPayloadMessageHandler(
                    notificationManagerWrapper
            ).showSimpleNotification(this, remoteMessage, contentIntent)
        }
    }

    /**
     * The same text is set as content text for the collapsed view and as BigTextStyle for the
     * expanded view. No title is set.
     */
    private fun showNotification(msg: String, contentIntent: PendingIntent) {
        val notification = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL)
                .setSmallIcon(smallIcon)
                .setAutoCancel(true)
                .setStyle(NotificationCompat.BigTextStyle().bigText(msg))
                .setContentText(msg)
                .setContentIntent(contentIntent)
        notificationManagerWrapper.notify(NOTIFICATION_ID, NOTIFICATION_CHANNEL, notification)
    }

    @SuppressLint("CheckResult")
    private fun prepareSalesForceNotification(remoteMessage: RemoteMessage) {
        // For example, data holding "_m" but no "alert" is dropped with no notification. Data with
        // neither key continues to the SDK.
        if (remoteMessage.data["alert"] == null && remoteMessage.data["_m"] != null) {
            return  // Marketing Cloud message without an alert
        }

        // With a media URL, the image is downloaded first and the SDK is only called from the
        // Target callbacks. Without one, the message goes straight to the SDK.
        val mediaUrl = remoteMessage.data["_mediaUrl"]
        if (mediaUrl != null) {
            // The image is stored under the "_m" value, or under "-" when that key is absent.
            val messageId = remoteMessage.data["_m"] ?: "-"
            val request = LoadRequestBuilder(this)
                    .data(mediaUrl)
                    .target(object : Target {
                        override fun onStart(placeholder: Drawable?) {

                        }

                        override fun onSuccess(result: Drawable) {
                            val bitmapResultImage: Bitmap? = (result as? BitmapDrawable)?.bitmap
                            if (bitmapResultImage != null) {
                                // The bitmap is saved before the message is handed to the SDK.
                                imageRepository.saveImage(messageId, bitmapResultImage)
                                tellSalesForceToHandleMessage(remoteMessage)
                            }
                        }

                        // If the image fails to load, the message is still handed to Marketing Cloud
                        // and shown without an image.
                        override fun onError(error: Drawable?) {
                            tellSalesForceToHandleMessage(remoteMessage)
                        }
                    })
                    .build()
            // A new ImageLoader is built for each message. execute starts the load, and the Target
            // callbacks run later.
            ImageLoaderBuilder(this)
                    .build()
                    .execute(request)
        } else {
            tellSalesForceToHandleMessage(remoteMessage)
        }
    }

    private fun tellSalesForceToHandleMessage(remoteMessage: RemoteMessage) {
        // requestSdk delivers the SDK instance once it is ready, and its push manager handles the
        // message.
        MarketingCloudSdk.requestSdk { sdk -> sdk.pushMessageManager.handleMessage(remoteMessage) }
    }

    /**
     * FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later. Only the
     * SplashActivity fallback intent uses it.
     */
    private val flags: Int
        get() = PendingIntent.FLAG_IMMUTABLE

    /**
     * Argument keys and notification constants. The public ones can also be read outside this
     * class.
     */
    companion object {
        const val EXTRA_MESSAGE_ID = "messageId"
        private const val EXTRA_NEWS_ID = "newsId"
        private const val EXTRA_LOTTERY_ID = "lotteryId"
        const val NOTIFICATION_CHANNEL = "Coral"
        const val TRANSACTION_IS_FOR_FEEDBACK = "TRANSACTION_IS_FOR_FEEDBACK"
        const val TRANSACTION_ID = "TRANSACTION_ID"
        /**
         * Every notification posted here uses this single id.
         */
        const val NOTIFICATION_ID = 1
    }

    /**
     * Small icon drawable used by both the showNotification and showNotificationCoupon builders.
     */
    @get:DrawableRes
    private val smallIcon: Int = R.drawable.ic_notif_1
}
