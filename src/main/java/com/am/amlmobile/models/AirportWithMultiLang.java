package com.am.amlmobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * An airport with its names in English and in the local (Chinese) language, as the older airport
 * and award screens show it: the name in the app's language, and a short name (city, else
 * airport) for tight labels.
 */
public class AirportWithMultiLang implements Parcelable {

    @SerializedName("code")
    private String code;
    @SerializedName("nameEn")
    private String nameEn;
    @SerializedName("nameLocal")
    private String nameLocal;
    @SerializedName("cityNameEn")
    private String cityNameEn;
    @SerializedName("cityNameLocal")
    private String cityNameLocal;
    @SerializedName("countryCode")
    private String countryCode;
    @SerializedName("countryName")
    private String countryName;

    public AirportWithMultiLang() {
    }

    protected AirportWithMultiLang(Parcel in) {
        code = in.readString();
        nameEn = in.readString();
        nameLocal = in.readString();
        cityNameEn = in.readString();
        cityNameLocal = in.readString();
        countryCode = in.readString();
        countryName = in.readString();
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAirportCode() {
        return code;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getNameLocal() {
        return nameLocal;
    }

    public void setNameLocal(String nameLocal) {
        this.nameLocal = nameLocal;
    }

    /** The local name, which for these screens is the Chinese one. */
    public String getNameZh() {
        return nameLocal;
    }

    public String getEnglishName() {
        return nameEn;
    }

    public String getLocalName() {
        return nameLocal;
    }

    /** The name in the language ("en" gives English, any other the local name when there is one). */
    public String getLocalizedName(String language) {
        if ("en".equalsIgnoreCase(language) || nameLocal == null || nameLocal.isEmpty()) return nameEn;
        return nameLocal;
    }

    public String getLocalizedName() {
        return getLocalizedName(java.util.Locale.getDefault().getLanguage());
    }

    public String getAirportName() {
        return getLocalizedName();
    }

    public String getCityNameEn() {
        return cityNameEn;
    }

    public String getCityName() {
        boolean en = "en".equalsIgnoreCase(java.util.Locale.getDefault().getLanguage());
        String name = en || cityNameLocal == null || cityNameLocal.isEmpty() ? cityNameEn : cityNameLocal;
        return name;
    }

    /** The city, or the airport's name when the city is unknown. */
    public String getAirportShortName() {
        String city = getCityName();
        return city != null && !city.isEmpty() ? city : getAirportName();
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryNameOrCode() {
        return countryName != null && !countryName.isEmpty() ? countryName : countryCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(nameEn);
        dest.writeString(nameLocal);
        dest.writeString(cityNameEn);
        dest.writeString(cityNameLocal);
        dest.writeString(countryCode);
        dest.writeString(countryName);
    }

    public static final Creator<AirportWithMultiLang> CREATOR = new Creator<AirportWithMultiLang>() {
        @Override
        public AirportWithMultiLang createFromParcel(Parcel source) {
            return new AirportWithMultiLang(source);
        }

        @Override
        public AirportWithMultiLang[] newArray(int size) {
            return new AirportWithMultiLang[size];
        }
    };
}
