/*
 * Gson maps an option's "image", "label" and "value" keys to an icon, a display name and an IATA
 * code. Each getter sits next to the field it returns.
 */
package com.am.amlmobile.models;

import com.google.gson.annotations.SerializedName;

public class IataOption {

    @SerializedName("image")
    private Image icon;
    public Image getIcon() {
        return icon;
    }
    @SerializedName("label")
    private String name;
    public String getName() {
        return name;
    }
    @SerializedName("value")
    private String iataCode;
    public String getIataCode() {
        return iataCode;
    }



}
