package com.am.amlmobile.pushnotification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.am.amlmobile.R;
import com.am.amlmobile.pushnotification.model.PushMessage;
import com.am.amlmobile.splash.SplashActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Shows each push message as a notification. A tap starts the app from its launcher
 * (SplashActivity) with the message as the "PUSH_MESSAGE" extra and its deep link as the data, so
 * the main screen opens the linked screen or the message's own page (NotificationActivity). A
 * message of a kind the member turned off is dropped.
 */
public class PushNotificationReceiver extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        AMLInstanceIDService.storeToken(this, token);
        PushNotificationManager.getInstance(this).register(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        show(this, toPushMessage(remoteMessage.getData(), remoteMessage.getNotification()));
    }

    static PushMessage toPushMessage(Map<String, String> data, RemoteMessage.Notification notification) {
        PushMessage message = new PushMessage();
        message.setTitle(data.containsKey("title") ? data.get("title") : notification != null ? notification.getTitle() : null);
        message.setMessage(data.containsKey("message") ? data.get("message") : notification != null ? notification.getBody() : null);
        message.setDeepLink(data.get("deep_link"));
        message.setContent(data.get("content"));
        message.setType(data.get("type"));
        return message;
    }

    /** Posts the notification; returns false when the member turned this kind of message off. */
    static boolean show(Context context, PushMessage message) {
        String kind = message.getType() != null ? message.getType() : NotificationType.KEY_GENERAL;
        if (!new NotificationType(kind).isEnabled(context)) {
            return false;
        }
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra("PUSH_MESSAGE", message);
        if (message.getDeepLink() != null) {
            intent.setData(Uri.parse(message.getDeepLink()));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        int id = (int) (System.currentTimeMillis() & 0x7fffffff);
        PendingIntent pending = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotificationChannels.channelId(context))
                .setSmallIcon(R.drawable.ic_status_bar)
                .setContentTitle(message.getTitle())
                .setContentText(message.getMessage())
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message.getMessage()))
                .setAutoCancel(true)
                .setContentIntent(pending);
        NotificationManagerCompat.from(context).notify(id, builder.build());
        return true;
    }
}
