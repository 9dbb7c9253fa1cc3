/*
 * Read-only Gson model of one linked social account, holding its account id, account name and
 * channel under the matching JSON keys. Only getters are exposed, and any key missing from the
 * JSON leaves that field null.
 */
package com.am.amlmobile.mlc2.model;

import com.google.gson.annotations.SerializedName;

public class SocialLinkage {

    @SerializedName("socialAccountId")
    private String socialAccountId;
    @SerializedName("socialAccountName")
    private String socialAccountName;
    @SerializedName("socialChannel")
    private String socialChannel;

    public String getSocialAccountId() {
        return socialAccountId;
    }

    public String getSocialAccountName() {
        return socialAccountName;
    }

    public String getSocialChannel() {
        return socialChannel;
    }

}
