/*
 * The SDK's shared Gson and the screen measures that challenge requests carry.
 */
package com.brirara.android;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.google.gson.Gson;

/**
 * Holds one Gson for all of the SDK's JSON, such as DeviceData's output and ScaSession's stored
 * entries, and reads the activity's display metrics for the screen width, height (pixels) and
 * density (dpi).
 */
final class JsonUtils {

    /**
     * Gson is thread-safe, so one instance serves every caller.
     */
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    static Gson getGson() {
        return GSON;
    }

    static Integer getScreenWidth(Activity activity) {
        return metrics(activity).widthPixels;
    }

    static Integer getScreenHeight(Activity activity) {
        return metrics(activity).heightPixels;
    }

    static Integer getScreenDensity(Activity activity) {
        return metrics(activity).densityDpi;
    }

    /**
     * Read from the activity's resources on each call, so the values follow its current
     * configuration.
     */
    private static DisplayMetrics metrics(Activity activity) {
        return activity.getResources().getDisplayMetrics();
    }
}
