package com.am.amlmobile;

import com.am.amlmobile.util.AndroidUtils;

/** Whether the device is online, for screens without a context at hand. */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    public static boolean isConnected() {
        AMLApplication application = AMLApplication.instance();
        return application != null && AndroidUtils.isNetworkConnected(application);
    }
}
