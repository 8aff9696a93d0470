/*
 * Receives Firebase Cloud Messaging callbacks: a new token is stored in shared preferences, and an
 * incoming message becomes a system notification or an app event. onMessageReceived picks the
 * payload source, and handleNotification chooses a path by the "type" value. sendNotification
 * sends types 1 and 2 to detail screens with a numeric id, sends 3 to an EventBus post and sends
 * any other number to the main activity. Each path that displays something ends in
 * showNotification, which builds the notification and, on Android O and later, registers its
 * channel first.
 */
package gr.garrorel.shellsmart.network.push.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.core.common.utils.common.string.StringUtils;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import gr.garrorel.shellsmart.R;
import gr.garrorel.shellsmart.activity.messages.details.MessagesDetailsActivity;
import gr.garrorel.shellsmart.activity.news.details.NewsDetailsActivity;
import gr.garrorel.shellsmart.activity.splash.MainActivity;
import gr.garrorel.shellsmart.common.utils.AndroidUtils;
import gr.garrorel.shellsmart.common.utils.preferences.SharedPreferencesUtils;
import gr.garrorel.shellsmart.events.home.upgrade.UpgradeCard;
import gr.garrorel.shellsmart.network.push.jobDispatcher.CoralJobService;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class CoralFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        Timber.d("Messages  --> refreshedToken --> %s", token);
        // The FCM token is kept through setAzureRegistrationId, so it outlives this callback.
        SharedPreferencesUtils.setAzureRegistrationId(getApplicationContext(), token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A non-empty data map schedules a job and then still falls through to the data-driven
        // handleNotification call below; only a message that has just a notification payload
        // returns early.
        if (remoteMessage.getData().size() > 0)
            scheduleJob();
        else if (remoteMessage.getNotification() != null) {
            // A notification-only message carries no id or type, so it always takes the no-type
            // path with its body text.
            handleNotification(remoteMessage.getNotification().getBody(), null, null);
            return;
        }

        // This runs for an empty data map without a notification payload. All three values are
        // then null, so the no-type path shows a notification with a null body.
        handleNotification(remoteMessage.getData().get("message"), remoteMessage.getData().get("id"), remoteMessage.getData().get("type"));
    }

    private void handleNotification(String message, String id, String type) {
        // A null or empty type opens the main activity; any other type must be a decimal integer
        // string, because sendNotification parses it with Integer.parseInt.
        if (!StringUtils.isEmptyOrNull(type))
            sendNotification(message, id, type);
        else
            sendNotificationWithoutTypeInPayload(message);
    }

    private void scheduleJob() {
        // A new dispatcher is built for each message. The job sets no constraints or trigger here,
        // so the dispatcher's defaults decide when CoralJobService runs.
        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(this));
        Job myJob = dispatcher.newJobBuilder()
                .setService(CoralJobService.class)
                .setTag("my-job-tag")
                .build();
        dispatcher.schedule(myJob);
    }

    private void sendNotification(String messageBody, String id, String type) {
        PendingIntent pendingIntent;
        Intent intent;

        // 1: message, 2: news, 3: upgrade card
        switch (Integer.parseInt(type)) {
            case 1:
                intent = new Intent(getApplicationContext(), MessagesDetailsActivity.class);
                // For types 1 and 2, id must also parse as an integer, since it is passed as an
                // int extra, not as the raw string.
                intent.putExtra("id", Integer.parseInt(id));
                // The current time, cast to int, is the request code, so each notification gets
                // its own PendingIntent, and an earlier one for the same activity is not returned
                // with its old id extra.
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, 0);
                showNotification(messageBody, pendingIntent);
                break;
            case 2:
                intent = new Intent(getApplicationContext(), NewsDetailsActivity.class);
                intent.putExtra("id", Integer.parseInt(id));
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, 0);
                showNotification(messageBody, pendingIntent);
                break;
            case 3:
                // Type 3 only posts an UpgradeCard to the default EventBus; the message body and
                // the id are ignored and no notification appears.
                EventBus.getDefault().post(new UpgradeCard());
                break;
            default:
                intent = new Intent(this, MainActivity.class);
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, 0);
                showNotification(messageBody, pendingIntent);
                break;
        }
    }

    private void sendNotificationWithoutTypeInPayload(String messageBody) {
        Intent intent = new Intent(this, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, 0);
        showNotification(messageBody, pendingIntent);
    }

    private int getSmallIcon() {
        // Lollipop and later use the dedicated notification icon, and older versions fall back to
        // the launcher icon.
        return (AndroidUtils.hasLollipop()) ? R.mipmap.ic_notification_material : R.mipmap.ic_launcher;
    }

    private void showNotification(String messageBody, PendingIntent pendingIntent) {
        // With a fixed id of 1, each new notification replaces the one still shown instead of
        // stacking beside it.
        int notificationId = 1;
        // "Coral" is only the builder's initial channel id; on O and later, setChannelId below
        // replaces it with "Shopping", and channelDescription becomes that channel's visible name.
        String channelId = "Coral";
        String channelDescription = "Coral";


        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(getSmallIcon())
                        .setContentTitle(getString(R.string.app_name))
                        .setAutoCancel(true)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody))
                        .setContentText(messageBody)
                        .setContentIntent(pendingIntent);


        // Without a NotificationManager, nothing is shown and the message is dropped without
        // notice.
        if (notificationManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel whose id already exists does not fail, so this runs on every
                // message; high importance, lights and vibration take effect when the channel is
                // first created.
                NotificationChannel channel = new NotificationChannel("Shopping", channelDescription, NotificationManager.IMPORTANCE_HIGH);
                channel.enableLights(true);
                channel.enableVibration(true);

                notificationManager.createNotificationChannel(channel);
                notificationBuilder.setChannelId("Shopping");
            }

            // This posts only after the channel is set, so on O and later the notification lands
            // in "Shopping".
            notificationManager.notify(notificationId, notificationBuilder.build());
        }
    }
}
