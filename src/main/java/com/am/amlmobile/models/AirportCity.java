package com.am.amlmobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The city an airport serves, as the airport list sends it: its code and name, and the region (by code),
 * time zone and terminal (by name) that the airport loader copies onto each airport.
 */
public class AirportCity {
    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("region")
    private CodeName region;
    @Expose
    @SerializedName("time_zone")
    private CodeName timeZone;
    @Expose
    @SerializedName("terminal")
    private CodeName terminal;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public CodeName getRegion() {
        return region;
    }

    public CodeName getTimeZone() {
        return timeZone;
    }

    public CodeName getTerminal() {
        return terminal;
    }
}
