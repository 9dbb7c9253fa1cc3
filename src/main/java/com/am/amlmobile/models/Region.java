/*
 * Parcelable Gson model for a place in a continent, country and city hierarchy, identified by code
 * and type plus its parent codes and titles. The code getters pick the region's own code or a
 * parent code depending on type, and getRequestCode joins them into a dotted path that is built
 * once and cached. Three flags carry list display state and lack @Expose. compareTo orders by type
 * so that cities sort before countries and countries before continents.
 */
package com.am.amlmobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Region implements Parcelable, Comparable<Region>{

    @Expose
    @SerializedName(value = "code")
    private String code;
    @Expose
    @SerializedName(value = "title")
    private String title;

    @Expose
    @SerializedName(value = "altTitle")
    private String altTitle;

    @Expose
    @SerializedName(value = "parentContinentTitle")
    private String parentContinentTitle;

    @Expose
    @SerializedName(value = "parentCountryCode")
    private String parentCountryCode;

    @Expose
    @SerializedName(value = "type")
    private String type;

    @Expose
    @SerializedName(value = "parentCountryTitle")
    private String parentCountryTitle;

    @Expose
    @SerializedName(value = "parentContinentCode")
    private String parentContinentCode;

    @SerializedName(value = "is_currently_selected")
    private boolean isCurrentlySelected = false;

    @SerializedName(value = "is_last_of_section")
    private boolean isLastOfSection = false;

    @SerializedName(value = "is_regions_lable")
    private boolean isRegionsLable = false;

    @SerializedName(value = "request_code")
    private String requestCode;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLastOfSection(boolean isLastOfSection) {
        this.isLastOfSection = isLastOfSection;
    }

    /**
     * Every string starts as "" so the getters and getRequestCode see empty values, not null, for
     * keys the JSON omits; requestCode stays null so it is built on first request.
     */
    public Region(){
        code = "";
        title = "";
        altTitle = "";
        parentContinentTitle = "";
        parentCountryCode = "";
        type = "";
        parentCountryTitle = "";
        parentContinentCode = "";
    }

    /**
     * The order must match writeToParcel, with requestCode sitting between isLastOfSection and
     * isRegionsLable.
     */
    protected Region(Parcel in) {
        code = in.readString();
        title = in.readString();
        altTitle = in.readString();
        parentContinentTitle = in.readString();
        parentCountryCode = in.readString();
        type = in.readString();
        parentCountryTitle = in.readString();
        parentContinentCode = in.readString();
        isCurrentlySelected = in.readByte() != 0;
        isLastOfSection = in.readByte() != 0;
        requestCode = in.readString();
        isRegionsLable = in.readByte() != 0;
    }

    public static final Creator<Region> CREATOR = new Creator<Region>() {
        @Override
        public Region createFromParcel(Parcel in) {
            return new Region(in);
        }

        @Override
        public Region[] newArray(int size) {
            return new Region[size];
        }
    };

    public String getCode() {
        return code;
    }

    /**
     * A continent is its own continent; every other type reports its parent continent code.
     */
    public String getContinentCode() {
        if ("continent".equalsIgnoreCase(type)) {
            return code;
        }
        return parentContinentCode;
    }

    public String getCountryCode() {
        if ("country".equalsIgnoreCase(type)) {
            return code;
        }
        return parentCountryCode;
    }

    /**
     * For a city with continent C1, country K2 and code Y3 the result is "C1.K2.Y3"; a country
     * gives "C1.K2"; any other type gives just its code. The type check ignores case.
     */
    public String getRequestCode() {
        if (null == requestCode) {
            StringBuffer buffer = new StringBuffer();

            if (type.equalsIgnoreCase("city")) {
                buffer.append(parentContinentCode);
                buffer.append(".");
                buffer.append(parentCountryCode);
                buffer.append(".");
                buffer.append(code);
            } else if (type.equalsIgnoreCase("country")) {
                buffer.append(parentContinentCode);
                buffer.append(".");
                buffer.append(code);
            } else {
                buffer.append(code);
            }

            // Cached after the first call, and writeToParcel carries the cached value, so a
            // restored region returns it without rebuilding.
            requestCode = buffer.toString();
        }

        return requestCode;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean isCurrentlySelected() {
        return isCurrentlySelected;
    }

    public boolean isLastOfSection() {
        return isLastOfSection;
    }

    public boolean isRegionsLable() {
        return isRegionsLable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(title);
        dest.writeString(altTitle);
        dest.writeString(parentContinentTitle);
        dest.writeString(parentCountryCode);
        dest.writeString(type);
        dest.writeString(parentCountryTitle);
        dest.writeString(parentContinentCode);
        dest.writeByte((byte) (isCurrentlySelected ? 1 : 0));
        dest.writeByte((byte) (isLastOfSection ? 1 : 0));
        dest.writeString(requestCode);
        dest.writeByte((byte) (isRegionsLable ? 1 : 0));
    }

    /**
     * altTitle wins when it is non-empty; otherwise the plain title is used.
     */
    public String getDisplayTitle() {
        if(null != altTitle && !altTitle.isEmpty()) {
            return altTitle;
        }

        return title;
    }

    /**
     * Unlike the country and continent getters, a non-city region gives "" rather than a parent
     * code.
     */
    public String getCityCode() {
        if ("city".equalsIgnoreCase(type)) {
            return code;
        }
        return "";
    }

    public void setRegionsLable(boolean isRegionsLable) {
        this.isRegionsLable = isRegionsLable;
    }

    public void setCurrentlySelected(boolean isCurrentlySelected) {
        this.isCurrentlySelected = isCurrentlySelected;
    }

    @Override
    public int compareTo(Region another) {

        // A continent sorts after every other type and ties with another continent.
        if ("continent".equalsIgnoreCase(type)) {

            if ("continent".equalsIgnoreCase(another.getType())) {
                return 0;
            } else {
                return 1;
            }
        } else if ("country".equalsIgnoreCase(type)) {

            // A country sorts before a continent, ties with a country and sorts after any other
            // type, such as a city.
            if ("continent".equalsIgnoreCase(another.getType())) {
                return -1;
            } else if ("country".equalsIgnoreCase(another.getType())) {
                return 0;
            } else {
                return 1;
            }

        } else if ("city".equalsIgnoreCase(type)) {

            // A city ties with a city and sorts before every other type; sorting [continent, city,
            // country] ascending gives [city, country, continent].
            if ("city".equalsIgnoreCase(another.getType())) {
                return 0;
            } else {
                return -1;
            }
        }

        // A type other than the three known ones compares equal to everything.
        return 0;
    }


}
