/*
 * Sends analytics to Firebase through one shared instance. init must run first, because it creates
 * the FirebaseAnalytics object that updateFields and trackEvent use without a null check; it also
 * records the app language. trackEvent builds the bundle on a background thread and logs it with
 * the tracking type as the event name. The other entry points either funnel into trackEvent or
 * delegate elsewhere.
 */
package com.am.amlmobile.analytics;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import com.am.amlmobile.settings.Language;
import com.am.amlmobile.preferences.AppPreferences;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.am.amlmobile.profile.models.Profile;

import java.util.Map;

public class AnalyticsTracker
{
    static private AnalyticsTracker instance;
    private FirebaseAnalytics firebaseAnalytics;

    /**
     * Created on the first call and reused afterwards.
     */
    static public AnalyticsTracker getInstance()
    {
        if (instance == null)
        {
            instance = new AnalyticsTracker();
        }

        return instance;
    }

    /**
     * Copies values into user properties. disabled becomes "true" only for 1, and any other number
     * gives "false". Each interest key becomes its own property, set to "true" or "false".
     */
    public void updateFields(final String language,final String location,int disabled, Map<String, Boolean> interest){

        firebaseAnalytics.setUserProperty("app_language", language);
        firebaseAnalytics.setUserProperty("app_language", language);
        firebaseAnalytics.setUserProperty("location", location);

        if(disabled == 1){
            firebaseAnalytics.setUserProperty("disabled", "true");
        }else{
            firebaseAnalytics.setUserProperty("disabled", "false");
        }


        for (String key : interest.keySet())
        {
            boolean value = interest.get(key);

            if(value){
                firebaseAnalytics.setUserProperty(key, "true");
            }else{
                firebaseAnalytics.setUserProperty(key, "false");
            }

        }
    }

    public void init(Context context)
    {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);

        Language currentLanguage = AppPreferences.getCurrentLanguage(context);

        firebaseAnalytics.setUserProperty("app_language", currentLanguage.getCode());

    }

    /**
     * AsyncTask.execute queues the work on the shared serial executor. toBundle therefore reads
     * the builder's fields when the task runs, not when this method is called. The event name is
     * the tracking_type value, either "track_event" or "track_screen".
     */
    public void trackEvent(final AnalyticsEventBuilder builder)
    {
        AsyncTask.execute(new Runnable()
        {
            @Override
            public void run()
            {
                Bundle bundle = builder.toBundle();

                String trackingType = bundle.getString("tracking_type");

                firebaseAnalytics.logEvent(trackingType, bundle);
            }
        });
    }

    /** The older screens' name for trackEvent. */
    public void logEvent(AnalyticsEventBuilder builder)
    {
        trackEvent(builder);
    }

    /** Tracks an event of the older screens (see AnalyticsEvent). */
    public void track(AnalyticsEvent event)
    {
        trackEvent(event.toBuilder());
    }

    /** The older screens' other name for track. */
    public void send(AnalyticsEvent event)
    {
        track(event);
    }

    /** Hits of the newer screens go to Adobe Analytics (Analytics2). */
    public static void trackEvent(Context context, AdobeAnalyticsEvent event)
    {
        Analytics2.trackEvent(context, event);
    }

    /** Later hits carry the member's number as the user id; null clears it. */
    public void setUserProfile(Profile profile)
    {
        if (firebaseAnalytics != null)
        {
            firebaseAnalytics.setUserId(profile != null ? profile.getMembershipNumber() : null);
        }
    }
}
