package com.am.amlmobile.pushnotification;

import android.content.Context;
import android.util.Log;

import com.am.amlmobile.AMLApplication;
import com.am.amlmobile.mlc2.LoginManager;
import com.am.amlmobile.preferences.AppPreferences;
import com.google.firebase.messaging.FirebaseMessagingService;

/**
 * Receives the device's push token from Firebase: it is stored, and registered at once for a
 * signed-in member (a signed-out member's token is registered at the next sign-in).
 */
public class AMLInstanceIDService extends FirebaseMessagingService {

    /** Package-private so AMLInstanceIDServiceMembersInjector can set it. */
    LoginManager loginManager;

    @Override
    public void onCreate() {
        super.onCreate();
        ((AMLApplication) getApplication()).getComponent().inject(this);
    }

    @Override
    public void onNewToken(String token) {
        storeToken(this, token);
        if (loginManager != null && loginManager.isLoggedIn()) {
            PushNotificationManager.getInstance(this).register(this);
        }
    }

    static void storeToken(Context context, String token) {
        try {
            AppPreferences.storeFIRRegistrationTokenFromPrefs(context, token);
        } catch (Exception e) {
            Log.w("AMLInstanceIDService", "token not stored", e);
        }
    }
}
