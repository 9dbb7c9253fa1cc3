/*
 * Holds one selectable option that Gson fills from the JSON keys value, label and image, exposed
 * as an ICAO code, a display name and an icon.
 */
package com.am.amlmobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IcaoOption {
    @Expose
    @SerializedName("value")
    private String ICAOCode;
    @Expose
    @SerializedName("label")
    private String name;
    @Expose
    @SerializedName("image")
    private Image icon;

    public String getICAOCode() {
        return ICAOCode;
    }

    public Image getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
