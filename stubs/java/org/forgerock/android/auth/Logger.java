/*
 * Stand-in for the ForgeRock Android SDK (not served): its logger, writing to android.util.Log.
 */
package org.forgerock.android.auth;

import android.util.Log;

/**
 * Always logs whatever the level, whereas the SDK's Logger drops messages below its configured
 * level.
 */
public final class Logger {
    private Logger() {
    }

    public static void debug(String tag, String message, Object... values) {
        Log.d(tag, values.length == 0 ? message : String.format(message, values));
    }

    public static void warn(String tag, String message, Object... values) {
        Log.w(tag, values.length == 0 ? message : String.format(message, values));
    }

    public static void error(String tag, String message, Object... values) {
        Log.e(tag, values.length == 0 ? message : String.format(message, values));
    }

    public static void error(String tag, Throwable t, String message, Object... values) {
        Log.e(tag, message == null ? "" : values.length == 0 ? message : String.format(message, values), t);
    }
}
