/*
 * Gson reply model with one success flag, which stays false when the JSON omits it.
 */
package com.am.amlmobile.mlc2.model;

import com.google.gson.annotations.SerializedName;

public class SocialLinkResponse {

    @SerializedName("success")
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

}
