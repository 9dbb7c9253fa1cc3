/*
 * Stateless static helpers for an Android app. They convert between dp, sp and pixels with the
 * system display metrics, read screen and window sizes, check process and network state, and parse
 * or build query strings. They also compute distance between coordinates, turn HTML into styled
 * text, format distance labels, look up the version name and handle Base64. Methods that need a
 * window cast their Context to Activity, so they require an Activity context. formatDistance
 * builds on roundToHundred, and getPixels delegates to dpToPx.
 */
package com.am.amlmobile.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Window;

import com.am.amlmobile.akamai.AkamaiToken;
import com.am.amlmobile.exceptions.AkamaiException;
import com.am.amlmobile.preferences.AppPreferences;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;

public class AndroidUtils {
    /**
     * Multiplies by density and truncates toward zero, e.g. 3dp at density 2.625 gives 7.875,
     * returned as 7.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** Pixels for a size in dp, e.g. to size an icon set inline with text. */
    public static int getPixels(int dp) {
        return dpToPx(dp);
    }

    /**
     * Inverse of dpToPx and also truncating, e.g. 10px at density 3 gives 3.33, returned as 3.
     */
    public static int pxToDp(int px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }

    public static int spToPx(int sp) {
        // Applies the font scale as well as density, so the result grows with the user's text size
        // setting; the float is truncated.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Reads the top of the window's visible display frame; a non-Activity context makes the cast
     * throw ClassCastException.
     */
    public static int getStatusBarHeight(Context mContext) {
        Rect rectangle = new Rect();
        Window window = ((Activity) mContext).getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        return rectangle.top;
    }

    /**
     * On API 21 and above, looks for a process with foreground importance whose package list holds
     * this app's package. Below that, compares the top activity of the most recent task. Returns
     * false as soon as a match is found and true otherwise.
     */
    public static boolean isAppInBackground(final Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            // Android "L" 21
            List<ActivityManager.RunningAppProcessInfo> tasks = am.getRunningAppProcesses();
            if (tasks != null) {
                for (ActivityManager.RunningAppProcessInfo processInfo : tasks) {
                    if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        for (String d : processInfo.pkgList) {
                            if (d.equals(context.getPackageName())) {
                                return false;
                            }
                        }
                    }
                }
            } else {
                // A null process list is reported as foreground, not background.
                return false;
            }
        } else {
            List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
            ComponentName componentInfo = taskInfo.get(0).topActivity;
            if (componentInfo.getPackageName().equals(context.getPackageName())) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNetworkConnected(Context context) {
        final ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo activeNetworkInfo = conn.getActiveNetworkInfo();
        // A network that is still connecting counts as connected, so true does not mean traffic
        // can flow yet.
        return (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting());
    }

    /**
     * Logs network information when the Akamai token is missing
     */
    public static void logNetworkInfo(Context context) {
        // Nothing is logged while a token exists; the report covers only the missing-token case.
        if(AkamaiToken.hasToken()){
            return;
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // These stay empty when there is no connectivity service or no active network, so all
        // three keys are still logged.
        String isConnected = "";
        String networkType = "";
        String networkTypeName = "";

        if(connectivityManager != null) {
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            if (activeNetwork != null) {
                // Appending to an empty string turns the boolean and the int into text, e.g. true
                // becomes "true" and type 1 becomes "1".
                isConnected += activeNetwork.isConnected();
                networkType += activeNetwork.getType();
                networkTypeName = activeNetwork.getTypeName();
            }
        }

        // Any failure while building or sending the report is printed and swallowed, so the caller
        // never sees it.
        try {
            AkamaiException akamaiException = new AkamaiException();
            akamaiException.setErrorCode(AkamaiException.AkamaiErrorCode.TOKEN_MISSING);

            String akamaiString = AppPreferences.getAkamaiTokenAuthKey(context);
            Crashlytics.log(Log.ERROR, "IS_NETWORK_CONNECTED", isConnected);
            Crashlytics.log(Log.ERROR, "NETWORK_TYPE", networkType);
            Crashlytics.log(Log.ERROR, "NETWORK_TYPE_NAME", networkTypeName);
            // Only whether the auth key is set is reported, never the key itself
            Crashlytics.log(Log.ERROR, "AKAMAI_STRING", akamaiString == null || akamaiString.isEmpty() ? "empty" : "set");
            // Recorded as a non-fatal exception with the TOKEN_MISSING code, after the four log
            // lines that describe the network state.
            Crashlytics.logException(akamaiException);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts List<Integer> into just an array of int[]
     */
    public static int[] integerListToArray(List<Integer> intList) {
        // Unboxes each element, so a null element throws NullPointerException; an empty list gives
        // an empty array.
        int[] listAsArray = new int[intList.size()];
        for (int i = 0; i < intList.size(); i++) {
            listAsArray[i] = intList.get(i).intValue();
        }

        return listAsArray;
    }

    public static Map<String, String> parseQueryString(String queryString) {
        HashMap<String, String> params = new HashMap<>();
        // Splits on & and then only on the first =, so "a=b=c" maps a to "b=c". A pair with no =,
        // e.g. "flag", is dropped, a repeated key keeps its last value, and nothing is
        // URL-decoded.
        String[] paramPairs = queryString.split("&");
        for (String paramPair : paramPairs) {
            String[] split = paramPair.split("=", 2);
            if (split.length == 2) {
                params.put(split[0], split[1]);
            }
        }
        return params;
    }

    public static String serializeQueryString(List<NameValuePair> params) {
        StringBuffer queryString = new StringBuffer();

        for (NameValuePair param : params) {
            // & goes only between pairs, and an empty list gives an empty string; names and values
            // are written as is, without encoding.
            if (queryString.length() > 0) {
                queryString.append("&");
            }

            queryString.append(param.getName());
            queryString.append("=");
            queryString.append(param.getValue());
        }

        return queryString.toString();
    }

    /**
     *
     * This method converts density independent pixels to device specific pixels.
     *
     * @param dp A value in dp unit. Which we need to convert into px
     * @return A float value to represent px equivalent to dp value
     */
    public static float dpToPixelsFloat(float dp){
        Resources r = Resources.getSystem();
        return dp * r.getDisplayMetrics().density;
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getWindowWidth(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        return displayMetrics.widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getWindowHeight(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        return displayMetrics.heightPixels;
    }

    public static int getResourceId(Context context, String identifier, String type) {
        // Returns 0 when this package has no resource with that name and type.
        return context.getResources().getIdentifier(identifier, type, context.getPackageName());
    }

    /**
     * Gets distance in km between two geo points.
     */
    public static double distanceKm(LatLng point1, LatLng point2) {
        // A missing point yields Double.MAX_VALUE, so sorting by distance puts it last.
        if(point1 == null || point2 == null) {
            return Double.MAX_VALUE;
        }

        double dLatitude = Math.toRadians(point2.latitude - point1.latitude);
        double dLongitude = Math.toRadians(point2.longitude - point1.longitude);

        int radius = 6371; // Radius of the earth in km

        // Haversine formula: a is the squared half-chord and c the central angle in radians. Times
        // the 6371 km radius, one degree of latitude comes to about 111.2 km.
        double a = Math.sin(dLatitude/2) * Math.sin(dLatitude/2) +
                Math.cos(Math.toRadians(point1.latitude)) * Math.cos(Math.toRadians(point2.latitude)) *
                        Math.sin(dLongitude/2) * Math.sin(dLongitude/2);
        double c = 2 * Math.asin(Math.sqrt(a));

        return radius * c;
    }

    public static boolean isEspressoPresent() {
        try {
            // Detects the test framework only by whether its support-library class can be loaded.
            Class.forName("android.support.test.espresso.Espresso");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static String extractPathFromUrl(String url) {
        int schemeIndex = url.indexOf("://");
        int startPath = url.indexOf("/", schemeIndex + 3);
        if (startPath < 0) {
            return "/";
        }
        String path = url.substring(startPath);

        return path;
    }

    public static int roundToHundred(float value) {
        // Math.round rounds half up, e.g. 1250 gives 12.5, then 13, then 1300, while 1249 gives
        // 1200.
        return Math.round(value/100) * 100;
    }

    public static Spanned fromHtmlCompat(String html) {
        Spanned rawText;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 24 and above, uses compact mode with single line breaks after headings,
            // blockquotes, divs and paragraphs; older versions fall back to the legacy parser.
            rawText = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT  | Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING | Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE | Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV | Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH);
        } else {
            rawText = Html.fromHtml(html);
        }
        return rawText;
    }

    public static String formatDistance(float distance) {
        // Under 100 a fixed label is returned. Otherwise the value is rounded to hundreds: 149
        // gives "100m", 950 becomes 1000 and prints "1km", and 1550 becomes 1600 and prints
        // "1.6km".
        if (distance < 100) {
            return "<100m";
        }

        int rounded = AndroidUtils.roundToHundred(distance);
        if (rounded >= 1000) {
            float km = (float) rounded/1000;
            // Drops the ".0" for whole kilometres, so 2000 prints as "2km".
            if(km == (int) km)
                return ((int)km) + "km";
            else
                return km + "km";
        }

        return rounded + "m";
    }

    public static String getAppVersionName(final Context context) {
        try {
            final String packageName = context.getPackageName();
            final PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);

            final String appVersion = info.versionName;

            return appVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String base64Encode(byte[] input){
        // NO_WRAP leaves out line breaks, and base64Decode uses the same flag, so round trips
        // match.
        String result = Base64.encodeToString(input, Base64.NO_WRAP);
        return result;
    }

    public static byte[] base64Decode(String input){
        byte[] result = Base64.decode(input, Base64.NO_WRAP);
        return result;
    }

}
