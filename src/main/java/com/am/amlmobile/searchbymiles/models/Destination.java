/*
 * Destination record filled from JSON by Gson through the @SerializedName keys, and passed between
 * components as a Parcelable. Only name, airport code, region and the two mile figures have
 * getters, but writeToParcel and the Parcel constructor carry all nine fields, so a parcelled copy
 * keeps the package and promotion data too.
 */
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

    @Expose
    @SerializedName("airportCode")
    private String airportCode;

    @Expose
    @SerializedName("region")
    private String region;

    public Destination() {
    }

    public String getName() {
        return name;
    }

    /** The miles of the destination's package (packageMiles). */
    public int getMiles() {
        return packageMiles;
    }

    /** The miles the destination takes now (milesRequired), less than its package's under a promotion. */
    public int getRequiredMiles() {
        return milesRequired;
    }

    public String getAirportCode() {
        return airportCode;
    }

    public String getRegion() {
        return region;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the nine fields in declaration order, mixing strings, ints and one float; the
        // Parcel constructor must read the same types in the same order, because a Parcel has no
        // field names and a mismatch shifts every later value.
        dest.writeString(this.name);
        dest.writeInt(this.milesRequired);
        dest.writeString(this.packageCode);
        dest.writeInt(this.packageMiles);
        dest.writeString(this.redemptionPromotionCode);
        dest.writeFloat(this.redemptionPromotionDiscountRate);
        dest.writeInt(this.redemptionPromotionDiscountMiles);
        dest.writeString(this.airportCode);
        dest.writeString(this.region);
    }

    /**
     * Mirrors writeToParcel field by field; adding a field means adding it at the same position in
     * both methods.
     */
    protected Destination(Parcel in) {
        this.name = in.readString();
        this.milesRequired = in.readInt();
        this.packageCode = in.readString();
        this.packageMiles = in.readInt();
        this.redemptionPromotionCode = in.readString();
        this.redemptionPromotionDiscountRate = in.readFloat();
        this.redemptionPromotionDiscountMiles = in.readInt();
        this.airportCode = in.readString();
        this.region = in.readString();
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
