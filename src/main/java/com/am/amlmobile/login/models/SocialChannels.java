package com.am.amlmobile.login.models;

import android.content.Context;

import com.am.R;

import kotlin.text.StringsKt;

/**
 * Constants for Social channel
 *
 */
public final class SocialChannels {

    /**
     * Constants are upper case, but getSocialChannelName compares without regard to case.
     */
    public static final String FACEBOOK = "FACEBOOK";

    public static final String WECHAT = "WECHAT";

    public static final String LINKEDIN = "LINKEDIN";

    public static final String TWITTER = "TWITTER";

    private SocialChannels() {
    }

    /**
     * Get social channel name
     *
     * @param context       {@link android.content.Context} to get application resources
     * @param socialChannel Type of Social Media
     * @return String value which represents the name of social media
     */
    public static final String getSocialChannelName(Context context, String socialChannel) {

        // A null or unrecognised channel falls through to the null return, so callers need a null
        // check.
        if (socialChannel != null) {
            // Matching ignores case, so "facebook" and "Facebook" both map to the same label.
            if (StringsKt.equals(socialChannel, FACEBOOK, true)) {
                return context.getString(R.string.social_app_facebook);
            } else if (StringsKt.equals(socialChannel, WECHAT, true)) {
                return context.getString(R.string.social_app_wechat);
            } else if (StringsKt.equals(socialChannel, LINKEDIN, true)) {
                return context.getString(R.string.social_app_linkedin);
            } else if (StringsKt.equals(socialChannel, TWITTER, true)) {
                return context.getString(R.string.social_app_twitter);
            }
        }

        return null;
    }
}
