/*
 * Gson wrapper for the socialLinkages JSON array; the getter returns the stored list itself, which
 * is null when the key is absent.
 */
package com.am.amlmobile.mlc2.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SocialLinkagesResponse {

    @SerializedName("socialLinkages")
    private List<SocialLinkage> socialLinkages;

    public List<SocialLinkage> getSocialLinkages() {
        return this.socialLinkages;
    }

}
