package com.am.amlmobile.analytics;

import android.app.Application;
import android.content.Context;

import com.adobe.marketing.mobile.Identity;
import com.adobe.marketing.mobile.MobileCore;
import com.adobe.marketing.mobile.VisitorID;
import com.am.amlmobile.preferences.AppPreferences;
import com.am.amlmobile.profile.models.Profile;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's link to Adobe Analytics: hits, the member's identity, the advertising id and the
 * lifecycle session. An ACTION event is sent as an action named by its event value and a STATE
 * event as a page state named by its page name, each with the event's parameters as context data.
 */
public final class Analytics2 {

    /** The identifier type under which the member's number is synced with the visitor service. */
    static final String MEMBER_ID_TYPE = "member_id";

    private Analytics2() {
    }

    public static void trackEvent(Context context, AdobeAnalyticsEvent event) {
        if (event == null) {
            return;
        }
        if (event.getEventType() == AdobeAnalyticsEvent.EventType.ACTION) {
            MobileCore.trackAction(event.getName(), event.getParameters());
        } else {
            MobileCore.trackState(event.getName(), event.getParameters());
        }
    }

    /**
     * Syncs the stored member's number with the given state: AUTHENTICATED after sign-in,
     * LOGGED_OUT at logout. Without a stored profile the identifier is sent empty.
     */
    public static void logMemberID(Context context, VisitorID.AuthenticationState state) {
        String memberId = "";
        try {
            Profile profile = AppPreferences.getProfile(context);
            if (profile != null && profile.getMembershipNumber() != null) {
                memberId = profile.getMembershipNumber();
            }
        } catch (Exception e) {
            // No readable profile: the identifier goes empty with the state.
        }
        Map<String, String> ids = new HashMap<>();
        ids.put(MEMBER_ID_TYPE, memberId);
        Identity.syncIdentifiers(ids, state);
    }

    /**
     * Reads the advertising id off the main thread (Play services do not allow it there), stores
     * it and hands it to the SDK. Where Play services are missing nothing is set.
     */
    public static void setAdvertisingId(final Context context) {
        final Context app = context.getApplicationContext();
        new Thread(() -> {
            try {
                AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(app);
                if (info != null && info.getId() != null) {
                    AppPreferences.setAdvertisingId(app, info.getId());
                    MobileCore.setAdvertisingIdentifier(info.getId());
                }
            } catch (Exception e) {
                // Play services unavailable or the id is limited: nothing to set.
            }
        }, "advertising-id").start();
    }

    public static void lifeCycleStart(Application application) {
        MobileCore.setApplication(application);
        MobileCore.lifecycleStart(null);
    }

    public static void lifeCyclePause() {
        MobileCore.lifecyclePause();
    }
}
