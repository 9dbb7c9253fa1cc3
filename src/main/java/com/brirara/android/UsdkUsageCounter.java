/*
 * Keeps the SDK's usage record in its private storage (preferences "usdk_usage"): per transaction
 * when it started and finished, with which app and message version, the challenge it went through
 * and the device cookie it sent, and a running count of transactions and challenges.
 */
package com.brirara.android;

import android.content.Context;
import android.content.SharedPreferences;

final class UsdkUsageCounter {

    static final String PREFERENCES = "usdk_usage";

    void startTransaction(Context context, String sdkAppId, String messageVersion, String transactionId) {
        SharedPreferences preferences = preferences(context);
        preferences.edit()
                .putLong(transactionId + ".started", System.currentTimeMillis())
                .putString(transactionId + ".sdkAppId", sdkAppId)
                .putString(transactionId + ".messageVersion", messageVersion)
                .putInt("transactions", preferences.getInt("transactions", 0) + 1)
                .apply();
    }

    void finishTransaction(Context context, String transactionId) {
        preferences(context).edit().putLong(transactionId + ".finished", System.currentTimeMillis()).apply();
    }

    void recordChallenge(Context context, String transactionId, String acsRefNumber, String acsTransactionId,
                         String serverTransactionId, String ephemeralKeyId) {
        SharedPreferences preferences = preferences(context);
        preferences.edit()
                .putString(transactionId + ".challenge", acsRefNumber + "/" + acsTransactionId + "/"
                        + serverTransactionId + "/" + ephemeralKeyId)
                .putInt("challenges", preferences.getInt("challenges", 0) + 1)
                .apply();
    }

    void recordDeviceCookie(Context context, String transactionId, String issuerId, String acsRefNumber) {
        preferences(context).edit().putString(transactionId + ".deviceCookie", issuerId + "/" + acsRefNumber).apply();
    }

    private SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
