/*
 * Plain mutable holder for a language and a social channel, both null until their setters run,
 * with no validation of either value.
 */
package com.am.amlmobile.login.models;

public final class UserPreferences {

    private String language;

    private String socialChannel;

    public final String getLanguage() {
        return language;
    }

    public final String getSocialChannel() {
        return socialChannel;
    }

    public final void setLanguage(String language) {
        this.language = language;
    }

    public final void setSocialChannel(String socialChannel) {
        this.socialChannel = socialChannel;
    }
}
