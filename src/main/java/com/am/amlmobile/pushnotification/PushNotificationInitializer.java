package com.am.amlmobile.pushnotification;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Run once from AMLApplication.onCreate: asks Firebase for the device's push token (stored and
 * registered as AMLInstanceIDService does) and schedules the daily transaction check
 * (TransactionFetchingBroadcastReceiver). Where Firebase is not set up, no token is asked for.
 */
public final class PushNotificationInitializer {

    static final long TRANSACTION_CHECK_INTERVAL = AlarmManager.INTERVAL_DAY;

    private PushNotificationInitializer() {
    }

    public static void init(final Application application) {
        try {
            FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> {
                AMLInstanceIDService.storeToken(application, token);
                PushNotificationManager.getInstance(application).register(application);
            });
        } catch (IllegalStateException e) {
            Log.w("PushNotificationInitializer", "Firebase is not set up; no push token", e);
        }
        AlarmManager alarms = (AlarmManager) application.getSystemService(Context.ALARM_SERVICE);
        if (alarms != null) {
            PendingIntent check = PendingIntent.getBroadcast(application, 0,
                    new Intent(application, TransactionFetchingBroadcastReceiver.class),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            alarms.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + TRANSACTION_CHECK_INTERVAL,
                    TRANSACTION_CHECK_INTERVAL, check);
        }
    }
}
