package com.am.amlmobile.util;

import android.app.Activity;
import android.content.Context;

/**
 * The older screens' links to a mail app, the dialler and web pages (see IntentUtils).
 */
public final class EmailHelper {

    private EmailHelper() {
    }

    public static void sendEmail(Context context, String emailAddress) {
        IntentUtils.sendEmail(context, emailAddress);
    }

    public static void dial(Context context, String phone) {
        IntentUtils.dialPhone(context, phone);
    }

    /** The page in the app's web view, signed in by SSO for a signed-in member. */
    public static void openUrl(Context context, String url) {
        IntentUtils.openUrlWithSso(context, url);
    }

    /** The page in the app's web view under the title, with the warning shown above it. */
    public static void openWebPage(Activity activity, String url, String title, String warning) {
        IntentUtils.openWebView(activity, url, title, warning, null, null, true);
    }
}
