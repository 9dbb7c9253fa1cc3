/*
 * Stand-in for com.sotwtm.util.Log (a small logging wrapper that Maven Central does not serve). It
 * passes each message to android.util.Log under one tag, with the calling forms the code uses.
 */
package com.sotwtm.util;

public final class Log {

    private static final String TAG = "Log";

    private Log() {
    }

    public static void d(String message) {
        android.util.Log.d(TAG, String.valueOf(message));
    }

    public static void d(String message, Throwable t) {
        android.util.Log.d(TAG, String.valueOf(message), t);
    }

    public static void i(String message) {
        android.util.Log.i(TAG, String.valueOf(message));
    }

    public static void w(String message) {
        android.util.Log.w(TAG, String.valueOf(message));
    }

    public static void e(String message) {
        android.util.Log.e(TAG, String.valueOf(message));
    }

    public static void e(String message, Throwable t) {
        android.util.Log.e(TAG, String.valueOf(message), t);
    }

    public static void e(String tag, String message) {
        android.util.Log.e(TAG, tag + ": " + message);
    }

    public static void wtf(String message) {
        android.util.Log.wtf(TAG, String.valueOf(message));
    }
}
