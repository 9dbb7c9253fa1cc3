package com.am.amlmobile.pushnotification;

import android.content.Context;
import android.util.Log;

import com.am.amlmobile.AMLApplication;
import com.am.amlmobile.api.CampaignService;
import com.am.amlmobile.mlc2.LoginManager;
import com.am.amlmobile.models.Region;
import com.am.amlmobile.preferences.AppPreferences;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers the device's push token with the campaign service for the signed-in member, with the
 * member's language, region and notification settings, and unregisters it at logout. The token
 * comes from Firebase (AMLInstanceIDService) and is kept in AppPreferences; without a token or a
 * signed-in member there is nothing to register.
 */
public class PushNotificationManager {

    private static final String TAG = "PushNotificationManager";

    private static PushNotificationManager instance;

    /** Package-private so PushNotificationManagerMembersInjector can set them. */
    CampaignService blockchainApiClient;
    LoginManager loginManager;

    private final Context context;

    private PushNotificationManager(Context context) {
        this.context = context.getApplicationContext();
        ((AMLApplication) this.context).getComponent().inject(this);
    }

    public static synchronized PushNotificationManager getInstance(Context context) {
        if (instance == null) {
            instance = new PushNotificationManager(context);
        }
        return instance;
    }

    /**
     * Creates the notification channel that the app's notifications are posted on, and stores each
     * kind's opt-out (none on a first run), which the settings list reads for every kind it shows:
     * the campaigns' kind too, which it lists once the content's toggle turns the campaigns on,
     * after the start.
     */
    public void initialize() {
        NotificationChannels.createChannel(context);
        for (String key : new String[] {NotificationType.KEY_GENERAL, NotificationType.KEY_TRANSACTION, NotificationType.KEY_CAMPAIGN}) {
            NotificationType type = new NotificationType(key);
            if (!AppPreferences.getNotificationsOptOut(context).containsKey(type.getKey())) {
                AppPreferences.setNotificationOptOut(context, type, false);
            }
        }
    }

    /** The stored token, or null when Firebase has not handed one yet. */
    String getToken(Context context) {
        try {
            return AppPreferences.getFIRRegistrationTokenFromPrefs(context);
        } catch (Exception e) {
            return null;
        }
    }

    public void register(Context context) {
        String token = getToken(context);
        if (token == null || !loginManager.isLoggedIn()) {
            return;
        }
        Region region = AppPreferences.getCurrentRegion(context);
        boolean campaignsOn = new NotificationType(NotificationType.KEY_CAMPAIGN).isEnabled(context);
        boolean generalOff = !NotificationType.fromContext(context).isEnabled(context);
        try {
            blockchainApiClient.registerPushToken(logging("register"), loginManager.getAuthorization(),
                    loginManager.getMemberId(), token, AppPreferences.getCurrentLanguage(context).getCode(),
                    region != null ? region.getCountryCode() : null, campaignsOn, generalOff);
        } catch (Exception e) {
            Log.w(TAG, "register", e);
        }
    }

    public void unregister(Context context) {
        String token = getToken(context);
        if (token == null) {
            return;
        }
        try {
            blockchainApiClient.unregisterPushToken(logging("unregister"), loginManager.getMemberId(), token);
        } catch (Exception e) {
            Log.w(TAG, "unregister", e);
        }
    }

    /** The settings changed: the registration is sent again with them. */
    public void updateSettings(Context context) {
        register(context);
    }

    public void refreshSettings(Context context) {
        register(context);
    }

    /** The language or region changed. */
    public static void updateRegistration(Context context) {
        getInstance(context).register(context);
    }

    public static void refreshNotificationStatus(Context context) {
        getInstance(context).register(context);
    }

    public static void updateSubscription(Context context) {
        getInstance(context).register(context);
    }

    private static Callback<ResponseBody> logging(final String what) {
        return new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.d(TAG, what + ": " + response.code());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.w(TAG, what + " failed", t);
            }
        };
    }
}
