package com.am.amlmobile.util;

import android.content.Context;
import android.content.res.Resources;

import org.apache.http.NameValuePair;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * Small display and request helpers of the older screens: sizes in pixels, resources by name, the
 * network state, the app's version, and URL-encoded query strings.
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    /** Density-independent pixels to pixels on this device's screen. */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The id of the app's resource of that name and type ("drawable", "string", ...), or 0. */
    public static int getResourceId(Context context, String name, String type) {
        if (name == null) {
            return 0;
        }
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkHelper.isNetworkAvailable(context);
    }

    public static String getAppVersion(Context context) {
        return AndroidUtils.getAppVersionName(context);
    }

    /** The bytes as Base64 text on one line. */
    public static String encode(byte[] bytes) {
        return android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP);
    }

    /** The text URL-encoded as UTF-8. */
    public static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** name=value pairs, each part URL-encoded, joined by '&'. */
    public static String toQueryString(List<? extends NameValuePair> params) {
        StringBuilder query = new StringBuilder();
        for (NameValuePair pair : params) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(encode(pair.getName())).append('=').append(encode(pair.getValue() == null ? "" : pair.getValue()));
        }
        return query.toString();
    }

    public static String buildQuery(List<? extends NameValuePair> params) {
        return toQueryString(params);
    }

    public static int[] toIntArray(List<Integer> values) {
        int[] array = new int[values.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = values.get(i);
        }
        return array;
    }
}
