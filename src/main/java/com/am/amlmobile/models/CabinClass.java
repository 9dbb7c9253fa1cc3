/*
 * Parcelable cabin-class model read from JSON keys value, label and image, with an optional cabin
 * type and fare-class list set separately. getSeatDrawable maps the cabin type, or failing that
 * the code, to one of four seat drawables and defaults to seat_y. The Parcel constructor reads
 * fields in the same order writeToParcel writes them.
 */
package com.am.amlmobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.am.R;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CabinClass implements Parcelable {
    /**
     * JSON "value" fills code, "label" fills name and "image" fills icon.
     */
    @SerializedName("value")
    private String code;
    @SerializedName("label")
    private String name;
    @SerializedName("image")
    private Image icon;
    private String cabinType;

    private List<String> fareClassList;

    public CabinClass() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns an empty string instead of null, so callers can display it directly.
     */
    public String getName() {
        return name == null ? "" : name;
    }

    public List<String> getFareClassList() {
        return fareClassList;
    }

    public void setFareClassList(List<String> fareClassList) {
        this.fareClassList = fareClassList;
    }

    public void setCabinType(String cabinType) {
        this.cabinType = cabinType;
    }

    /**
     * Tries cabinType first, using exact, case-sensitive matches. For example, "business-class"
     * gives seat_j, while "Economy" matches nothing here. If cabinType is null or unmatched, the
     * method checks code, so a null cabinType with code "pey" gives seat_w.
     */
    public int getSeatDrawable() {
        if (cabinType != null) {
            if (cabinType.equals("first")) {
                return R.drawable.seat_f;
            } else if (cabinType.equals("business")) {
                return R.drawable.seat_j;
            } else if (cabinType.equals("premium-economy")) {
                return R.drawable.seat_w;
            } else if (cabinType.equals("economy")) {
                return R.drawable.seat_y;
            } else if (cabinType.equals("first-class")) {
                return R.drawable.seat_f;
            } else if (cabinType.equals("business-class")) {
                return R.drawable.seat_j;
            } else if (cabinType.equals("premium-economy")) {
                return R.drawable.seat_w;
            } else if (cabinType.equals("economy")) {
                return R.drawable.seat_y;
            } else if (cabinType.equals("Discounted-Economy")) {
                return R.drawable.seat_y;
            }
        }

        // Reached only when cabinType is null or unrecognised. An unmatched code, or a null code,
        // falls through to the seat_y default below.
        if (code != null) {
            if (code.equals("fir")) {
                return R.drawable.seat_f;
            } else if (code.equals("bus")) {
                return R.drawable.seat_j;
            } else if (code.equals("pey")) {
                return R.drawable.seat_w;
            } else if (code.equals("eco")) {
                return R.drawable.seat_y;
            }
        }
        return R.drawable.seat_y;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in order code, name, icon, cabinType, fareClassList. The constructor
        // reads icon with Image's class loader and rebuilds the list with createStringArrayList,
        // so a null list comes back as null.
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeParcelable(this.icon, flags);
        dest.writeString(this.cabinType);
        dest.writeStringList(this.fareClassList);
    }

    protected CabinClass(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
        this.icon = in.readParcelable(Image.class.getClassLoader());
        this.cabinType = in.readString();
        this.fareClassList = in.createStringArrayList();
    }

    public static final Creator<CabinClass> CREATOR = new Creator<CabinClass>() {
        @Override
        public CabinClass createFromParcel(Parcel source) {
            return new CabinClass(source);
        }

        @Override
        public CabinClass[] newArray(int size) {
            return new CabinClass[size];
        }
    };
}
