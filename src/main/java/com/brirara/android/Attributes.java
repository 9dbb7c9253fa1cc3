/*
 * The device attributes of the EMV 3-D Secure device information list (C001 platform to C018 SDK
 * transaction id), in list order. gather reads each platform attribute through its reflective
 * gathering method; one that can't be read gets the reason code instead of a value (RE03 without
 * its permission, RE04 when blank). TransactionImpl sets C018 for each transaction it creates.
 */
package com.brirara.android;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Holds one Attribute per device-information item, keyed by its code. The constructor fixes the
 * set and the order of the items, and gather fills in their values. getMap returns this same map
 * instance, not a copy.
 */
final class Attributes {

    /**
     * Insertion order is kept, so iterating the map visits C001 through C018 in the order the
     * constructor adds them.
     */
    private final Map<String, Attribute> map = new LinkedHashMap<>();

    Attributes() {
        platform("C001", "platform");
        platform("C002", "deviceModel");
        platform("C003", "osName");
        platform("C004", "osVersion");
        platform("C005", "locale");
        platform("C006", "timeZone");
        platform("C007", "advertisingId");
        platform("C008", "screenResolution");
        platform("C009", "deviceName");
        platform("C010", "ipAddress");
        platform("C011", "latitude");
        platform("C012", "longitude");
        platform("C013", "packageName");
        // These items carry no reader method. gather sets C014 to C017 and leaves C018 untouched.
        for (String name : new String[]{"C014", "C015", "C016", "C017", "C018"}) {
            map.put(name, new Attribute(name, AttrGatheringMethod.SDK, null));
        }
    }

    /**
     * Looks up a private reader that takes a single Context. For C001, the name platform resolves
     * to platform(Context), not to this helper, because the parameter types differ. A name with no
     * such method fails the constructor with IllegalStateException.
     */
    private void platform(String name, String methodName) {
        try {
            Method method = Attributes.class.getDeclaredMethod(methodName, Context.class);
            map.put(name, new Attribute(name, AttrGatheringMethod.PLATFORM, method));
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    Map<String, Attribute> getMap() {
        return map;
    }

    /** Reads the platform attributes and the SDK's app id, version and reference number. */
    void gather(Context context, String sdkAppId, String sdkVersion, String sdkReferenceNumber) {
        // Only PLATFORM items are read here. SDK items are skipped, so their values stay as they
        // were until the assignments below.
        for (Attribute attribute : map.values()) {
            if (attribute.gatheringMethod != AttrGatheringMethod.PLATFORM) {
                continue;
            }
            Object value;
            try {
                // Any failure, including an exception thrown inside the reader and wrapped by
                // reflection, becomes null and so ends up as the null-or-blank reason.
                value = attribute.method.invoke(this, context);
            } catch (Exception e) {
                value = null;
            }
            // A reader that returns a NoValueReason keeps that reason. A null or whitespace-only
            // result becomes VALUE_IS_NULL_OR_BLANK. Anything else is stored as its string, for
            // example osVersion returning "34" is stored as "34".
            attribute.value = value instanceof Attribute.Value.NoValueReason
                    ? new Attribute.Value((Attribute.Value.NoValueReason) value)
                    : value == null || value.toString().trim().isEmpty()
                            ? new Attribute.Value(Attribute.Value.NoValueReason.VALUE_IS_NULL_OR_BLANK)
                            : new Attribute.Value(value.toString());
        }
        // The SDK values are wrapped as passed in, without the null-or-blank check that platform
        // values get.
        map.get("C014").value = new Attribute.Value(sdkAppId);
        map.get("C015").value = new Attribute.Value(sdkVersion);
        map.get("C016").value = new Attribute.Value(sdkReferenceNumber);
        // Fourteen digits, from year down to second, always in UTC regardless of the device's own
        // time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        map.get("C017").value = new Attribute.Value(format.format(new Date()));
    }

    private String platform(Context context) {
        return "Android";
    }

    private String deviceModel(Context context) {
        // Manufacturer and model, joined by a double bar.
        return Build.MANUFACTURER + "||" + Build.MODEL;
    }

    private String osName(Context context) {
        return "Android " + Build.VERSION.RELEASE;
    }

    private String osVersion(Context context) {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    private String locale(Context context) {
        // Uses the first locale of the configuration. Language "en" with country "US" gives
        // "en-US". An empty country gives "en-", which is not blank and so is kept.
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return locale.getLanguage() + "-" + locale.getCountry();
    }

    private String timeZone(Context context) {
        return TimeZone.getDefault().getID();
    }

    /** The advertising id is a market service the SDK does not use. */
    private Object advertisingId(Context context) {
        return Attribute.Value.NoValueReason.MARKET_OR_REGIONAL_RESTRICTION;
    }

    private String screenResolution(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Height comes first, so 2400 pixels high and 1080 wide gives "2400x1080".
        return metrics.heightPixels + "x" + metrics.widthPixels;
    }

    private String deviceName(Context context) {
        // Settings returns null when the name is not set, and gather then stores the null-or-blank
        // reason.
        return Settings.Global.getString(context.getContentResolver(), Settings.Global.DEVICE_NAME);
    }

    /**
     * With the permission granted this returns null, which gather turns into
     * VALUE_IS_NULL_OR_BLANK. Without it, the reason is PERMISSION_NOT_GRANTED.
     */
    private Object ipAddress(Context context) {
        return granted(context, Manifest.permission.ACCESS_WIFI_STATE) ? null
                : Attribute.Value.NoValueReason.PERMISSION_NOT_GRANTED;
    }

    /**
     * Latitude and longitude always report the permission reason; no permission is checked.
     */
    private Object latitude(Context context) {
        return Attribute.Value.NoValueReason.PERMISSION_NOT_GRANTED;
    }

    private Object longitude(Context context) {
        return Attribute.Value.NoValueReason.PERMISSION_NOT_GRANTED;
    }

    private String packageName(Context context) {
        return context.getPackageName();
    }

    private boolean granted(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
