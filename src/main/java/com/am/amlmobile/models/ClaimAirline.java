/*
 * Parcelable airline model for claims, holding a code, per-language names, a logo, a preferred
 * flag and per-language lists of cabin classes. Both name and cabin-class lookups fall back to the
 * "en" entry when the requested language is missing. compareTo gives a fixed sort order, in which
 * CX and KA come ahead of the others. The Parcel format writes each map as a count followed by
 * entries, and the Parcel constructor reads them back in the same order.
 */
package com.am.amlmobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClaimAirline implements Parcelable, Comparable {
    private String code;
    private Map<String, String> nameMap = new HashMap<>();
    private Image logo;
    private boolean preferred;
    /**
     * Maps a language code to that language's cabin-class list; created empty by both
     * constructors.
     */
    private Map<String, List<CabinClass>> cabinClassListMap;

    public ClaimAirline() {
        this.preferred = false;
        this.cabinClassListMap = new HashMap<>();
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isPreferred() {
        return this.preferred;
    }

    @Override
    public int compareTo(Object another) {
        if (another instanceof ClaimAirline) {
            ClaimAirline oa = (ClaimAirline) another;
            if (this.code.equalsIgnoreCase("CX")) {//cx
                return -1;
            } else if (oa.code.equalsIgnoreCase("CX")) {//cx
                return 1;
            } else if (this.code.equalsIgnoreCase("KA")) {//ka
                if (oa.code.equalsIgnoreCase("CX")) {
                    return 1;
                }
                return -1;
            } else if (oa.code.equalsIgnoreCase("KA")) {
                return 1;
            } else if (!this.preferred && oa.preferred) {//if this not preferred, but other is preferred
                return -1;
            } else if (this.preferred && !oa.preferred) {//if this preferred, but other is not
                return 1;
            } else {
                return getName("en").compareToIgnoreCase(oa.getName("en"));
            }
        }
        return -1;
    }

    /**
     * Returns the list stored for lang, or the "en" list when lang has none; returns null if
     * neither key exists.
     */
    public List<CabinClass> getCabinClassList(String lang) {
        List<CabinClass> cabinClassList = this.cabinClassListMap.get(lang);
        cabinClassList = cabinClassList == null ? this.cabinClassListMap.get("en") : cabinClassList;
        return cabinClassList;
    }

    /**
     * Returns the live map, so changes made by callers alter this airline's data.
     */
    public Map<String, List<CabinClass>> getCabinClassListMap() {
        return this.cabinClassListMap;
    }

    public void setCabinClassList(String lang, List<CabinClass> cabinClassList) {
        this.cabinClassListMap.put(lang, cabinClassList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the code, then the name count and pairs, then the logo and the preferred flag as one
     * byte, then the cabin map count. Each cabin-map entry is a key followed by its list, written
     * with writeList.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeInt(this.nameMap.size());
        for (Map.Entry<String, String> entry : this.nameMap.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
        dest.writeParcelable(this.logo, flags);
        dest.writeByte(this.preferred ? (byte) 1 : (byte) 0);
        dest.writeInt(this.cabinClassListMap.size());
        for (Map.Entry<String, List<CabinClass>> entry : this.cabinClassListMap.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeList(entry.getValue());
        }
    }

    /**
     * nameMap already holds an empty map from its field initializer. The other two fields are
     * reset here because this constructor does not call the no-arg one.
     */
    protected ClaimAirline(Parcel in) {
        this.preferred = false;
        this.cabinClassListMap = new HashMap<>();
        this.code = in.readString();
        int nameMapSize = in.readInt();
        for (int i = 0; i < nameMapSize; i++) {
            this.nameMap.put(in.readString(), in.readString());
        }
        this.logo = in.readParcelable(Image.class.getClassLoader());
        this.preferred = in.readByte() != 0;
        int cabinClassListMapSize = in.readInt();
        for (int i = 0; i < cabinClassListMapSize; i++) {
            String key = in.readString();
            List<CabinClass> cabinClassList = new ArrayList<>();
            // readList needs CabinClass's class loader to recreate the Parcelable elements that
            // writeList stored.
            in.readList(cabinClassList, CabinClass.class.getClassLoader());
            this.cabinClassListMap.put(key, cabinClassList);
        }
    }

    /**
     * Falls back to the "en" name when lang is missing, and returns null if that is missing too.
     */
    public String getName(String lang) {
        String name = this.nameMap.get(lang);
        name = name == null ? this.nameMap.get("en") : name;
        return name;
    }

    public void addName(String lang, String name) {
        this.nameMap.put(lang, name);
    }

    /**
     * Returns an empty string rather than null when no logo is set, so callers need no null check.
     */
    public String getLogoUrl() {
        if (this.logo != null) {
            return this.logo.getRenditionUrl("d_319_319");
        }
        return "";
    }

    public void setLogo(Image logo) {
        this.logo = logo;
    }

    public void setPreferred(boolean preferred) {
        this.preferred = preferred;
    }

    public static final Creator<ClaimAirline> CREATOR = new Creator<ClaimAirline>() {
        @Override
        public ClaimAirline createFromParcel(Parcel source) {
            return new ClaimAirline(source);
        }

        @Override
        public ClaimAirline[] newArray(int size) {
            return new ClaimAirline[size];
        }
    };
}
