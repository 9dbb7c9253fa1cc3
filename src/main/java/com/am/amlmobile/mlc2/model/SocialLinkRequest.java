/*
 * Gson request body that sends a language, a social account id and a social channel under the same
 * JSON key names. It has only setters, so callers fill it in and Gson reads the fields when it
 * serializes the object.
 */
package com.am.amlmobile.mlc2.model;

import com.google.gson.annotations.SerializedName;

public class SocialLinkRequest {

    @SerializedName("language")
    private String language;

    @SerializedName("socialAccountId")
    private String socialAccountId;

    @SerializedName("socialChannel")
    private String socialChannel;

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setSocialAccountId(String socialAccountId) {
        this.socialAccountId = socialAccountId;
    }

    public void setSocialChannel(String socialChannel) {
        this.socialChannel = socialChannel;
    }

}
