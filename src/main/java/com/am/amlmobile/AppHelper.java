package com.am.amlmobile;

import android.content.Context;

import com.am.amlmobile.preferences.AppPreferences;

/**
 * Written from its caller (the dining and retail pillar's website link): the programme's website
 * in the member's language, on the host of UrlBuilder's web pages.
 */
public class AppHelper {

    public static String getWebsiteUrl(Context context) {
        return "https://www.rewards-portal.example/{language}/".replace("{language}",
                AppPreferences.getCurrentLanguage(context).getCode());
    }
}
