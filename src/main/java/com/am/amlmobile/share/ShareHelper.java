package com.am.amlmobile.share;

import android.app.Activity;
import android.content.Intent;

import com.am.amlmobile.models.AsiaMilesBrand;
import com.am.amlmobile.models.Partner;

/**
 * The older screens' way to share a partner or a brand: its name and sharing link through the
 * system share sheet. The category and region (or user id) name where the share came from and go
 * into the link's query, so the opened page can tell.
 */
public final class ShareHelper {
    private ShareHelper() {
    }

    public static void share(Activity activity, String category, String region, Partner partner) {
        send(activity, partner.getName(), withSource(partner.getSharingUrl(), "category", category, "region", region));
    }

    public static void shareBrand(Activity activity, String category, String userId, AsiaMilesBrand brand) {
        send(activity, brand.getName(), withSource(brand.getSharingUrl(), "category", category, "member", userId));
    }

    private static String withSource(String url, String k1, String v1, String k2, String v2) {
        if (url == null || url.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder(url);
        char sep = url.indexOf('?') >= 0 ? '&' : '?';
        if (v1 != null) {
            sb.append(sep).append(k1).append('=').append(android.net.Uri.encode(v1));
            sep = '&';
        }
        if (v2 != null) {
            sb.append(sep).append(k2).append('=').append(android.net.Uri.encode(v2));
        }
        return sb.toString();
    }

    private static void send(Activity activity, String title, String url) {
        if (activity == null) {
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, title == null ? url : title + "\n" + url);
        activity.startActivity(Intent.createChooser(send, null));
    }
}
