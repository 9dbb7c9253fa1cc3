/*
 * Parcelable airport model holding codes, region, time zone and terminal, plus separate
 * per-language maps of airport, country and city names. Names are stored by language key through
 * the add methods and read back with fallback rules: city names fall back to the "en" entry, and
 * airport names match by locale prefix. writeToParcel and the Parcel constructor must keep the
 * same field order, and each map travels as a count followed by key and value string pairs.
 */
package com.am.amlmobile.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.am.amlmobile.preferences.AppPreferences;

import java.util.HashMap;
import java.util.Map;

public class Airport implements Parcelable {
    private String airportCode;
    // Airport Name Map
    private Map<String, String> airportNameMap = new HashMap<>();
    // Country Name Map
    private Map<String, String> countryNameMap = new HashMap<>();
    // City Name Map
    private Map<String, String> cityNameMap = new HashMap<>();
    private String countryCode;
    private String cityCode;
    private String regionCode;
    private String timeZone;
    private String terminalName;

    public Airport() {
    }

    /**
     * Reads what writeMapToParcel wrote: a count, then that many key/value pairs. The key is read
     * before the value because Java evaluates put's arguments left to right. A count of zero gives
     * an empty map.
     */
    private Map<String, String> readMapFromParcel(Parcel parcel) {
        Map<String, String> map = new HashMap<>();
        int size = parcel.readInt();
        for (int i = 0; i < size; i++) {
            map.put(parcel.readString(), parcel.readString());
        }
        return map;
    }

    /**
     * Writes the entry count, then each key followed by its value. The map must be non-null; the
     * fields start as empty maps and are only replaced by readMapFromParcel, which never returns
     * null.
     */
    private void writeMapToParcel(Parcel parcel, Map<String, String> map) {
        parcel.writeInt(map.size());
        for (Map.Entry<String, String> entry : map.entrySet()) {
            parcel.writeString(entry.getKey());
            parcel.writeString(entry.getValue());
        }
    }

    public void setAirportCode(String airportCode) {
        this.airportCode = airportCode;
    }

    /**
     * Keys the name by language; calling again with the same language replaces the earlier name.
     */
    public void addAirportName(String lang, String airportName) {
        airportNameMap.put(lang, airportName);
    }

    /**
     * Despite the parameter name, the value goes into the country-name map.
     */
    public void addCountryName(String lang, String airportName) {
        countryNameMap.put(lang, airportName);
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void addCityName(String lang, String cityName) {
        cityNameMap.put(lang, cityName);
    }

    /**
     * Takes the code of the app's current language from preferences and delegates to the String
     * overload, so the same "en" fallback applies.
     */
    public String getCityName(Context context) {
        String lang = AppPreferences.getCurrentLanguage(context).getCode();
        return getCityName(lang);
    }

    /**
     * Looks up the exact language key first, then the "en" entry, and returns null if neither
     * exists. For example, with only {"en":"Tokyo"} stored, asking for "ja" gives "Tokyo".
     */
    public String getCityName(String lang) {
        String cityName = cityNameMap.get(lang);
        cityName = cityName == null ? cityNameMap.get("en") : cityName;
        return cityName;
    }

    /** The airport's name for the first locale code that starts with the language ("en", "zh"). */
    public String getAirportName(String language) {
        // HashMap iteration order is unspecified, so if several keys share the prefix, any of
        // their values may be returned. For example, "zh-HK" and "zh-CN" both match "zh". Matching
        // ignores case, and language must not be null.
        for (Map.Entry<String, String> entry : airportNameMap.entrySet()) {
            if (entry.getKey() != null && entry.getKey().toLowerCase().startsWith(language.toLowerCase())) {
                return entry.getValue();
            }
        }
        return null;
    }

    public void setTerminalName(String terminalName) {
        this.terminalName = terminalName;
    }

    public String getTerminalName() {
        return terminalName;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getTimeZone() {
        return timeZone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor exactly; a new field has to be written and
        // read at the same position in both places.
        dest.writeString(this.airportCode);
        writeMapToParcel(dest, this.airportNameMap);
        writeMapToParcel(dest, this.countryNameMap);
        writeMapToParcel(dest, this.cityNameMap);
        dest.writeString(this.countryCode);
        dest.writeString(this.cityCode);
        dest.writeString(this.regionCode);
        dest.writeString(this.timeZone);
        dest.writeString(this.terminalName);
    }

    /**
     * Called only through CREATOR; each map read replaces the field's initial empty HashMap.
     */
    protected Airport(Parcel in) {
        this.airportCode = in.readString();
        this.airportNameMap = readMapFromParcel(in);
        this.countryNameMap = readMapFromParcel(in);
        this.cityNameMap = readMapFromParcel(in);
        this.countryCode = in.readString();
        this.cityCode = in.readString();
        this.regionCode = in.readString();
        this.timeZone = in.readString();
        this.terminalName = in.readString();
    }

    public static final Parcelable.Creator<Airport> CREATOR = new Parcelable.Creator<Airport>() {
        @Override
        public Airport createFromParcel(Parcel source) {
            return new Airport(source);
        }

        @Override
        public Airport[] newArray(int size) {
            return new Airport[size];
        }
    };
}
