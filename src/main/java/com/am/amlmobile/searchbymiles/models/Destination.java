package com.am.amlmobile.searchbymiles.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Destination implements Parcelable {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("milesRequired")
    private int milesRequired;

    @Expose
    @SerializedName("packageCode")
    private String packageCode;

    @Expose
    @SerializedName("packageMiles")
    private int packageMiles;

    @Expose
    @SerializedName("redemptionPromotionCode")
    private String redemptionPromotionCode;

    @Expose
    @SerializedName("redemptionPromotionDiscountRate")
    private float redemptionPromotionDiscountRate;

    @Expose
    @SerializedName("redemptionPromotionDiscountMiles")
    private int redemptionPromotionDiscountMiles;

    public Destination() {
    }

    public String getName() {
        return name;
    }

    /** The miles the destination takes (milesRequired). */
    public int getMiles() {
        return milesRequired;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the Parcel format, and the Parcel constructor reads in exactly this
     * order. A new field must go in at the same position on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.milesRequired);
        dest.writeString(this.packageCode);
        dest.writeInt(this.packageMiles);
        dest.writeString(this.redemptionPromotionCode);
        dest.writeFloat(this.redemptionPromotionDiscountRate);
        dest.writeInt(this.redemptionPromotionDiscountMiles);
    }

    /**
     * Mirrors the order in writeToParcel. One mismatch shifts every later value, so a float could
     * be read where an int was written.
     */
    protected Destination(Parcel in) {
        this.name = in.readString();
        this.milesRequired = in.readInt();
        this.packageCode = in.readString();
        this.packageMiles = in.readInt();
        this.redemptionPromotionCode = in.readString();
        this.redemptionPromotionDiscountRate = in.readFloat();
        this.redemptionPromotionDiscountMiles = in.readInt();
    }

    public static final Parcelable.Creator<Destination> CREATOR = new Parcelable.Creator<Destination>() {
        @Override
        public Destination createFromParcel(Parcel source) {
            return new Destination(source);
        }

        @Override
        public Destination[] newArray(int size) {
            return new Destination[size];
        }
    };
}
