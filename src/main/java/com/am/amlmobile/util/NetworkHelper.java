/*
 * Lazily creates one shared DirectionsApi client, sends asynchronous walking-time requests through
 * it, and checks whether a network connection is available.
 */
package com.am.amlmobile.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.am.amlmobile.DirectionsApi;
import com.am.amlmobile.api.ApiBuilder;

import retrofit2.Callback;

public class NetworkHelper {

    private static DirectionsApi api;

    public static DirectionsApi getApi() {
        if (api == null) {
            api = new ApiBuilder().build();
        }
        return api;
    }

    /**
     * The travel mode is fixed to "walking". The call is enqueued, so the result or failure
     * reaches the callback asynchronously.
     */
    public static void getWalkingTime(Callback<Object> callback, String oringins, String destinations, String apiKey) {
        getApi().getWalkingTime(oringins, "walking", destinations, apiKey).enqueue(callback);
    }

    /**
     * Returns false when there is no connectivity service, no active network, or the active
     * network is not available.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isAvailable();
    }
}
