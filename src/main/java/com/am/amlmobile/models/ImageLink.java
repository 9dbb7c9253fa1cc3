/*
 * Gson model wrapping one image URL read from the JSON key url.
 */
package com.am.amlmobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImageLink {

    @Expose
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
