/*
 * Gson model pairing a code with a display name; each getter returns null when the JSON lacked
 * that key.
 */
package com.am.amlmobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CodeName {

    @Expose
    @SerializedName("code")
    protected String code;

    @Expose
    @SerializedName("name")
    protected String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
