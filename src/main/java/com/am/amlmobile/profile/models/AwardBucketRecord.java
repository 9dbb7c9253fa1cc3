/*
 * Holds a member's list of expiring-mile buckets, mapped by Gson from "expiryMiles" and carried
 * through a Parcel as a typed list. MemberProfilePageParam.loadFromProfile takes this list as its
 * own bucket list.
 */
package com.am.amlmobile.profile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AwardBucketRecord implements Parcelable {

    @Expose
    @SerializedName("expiryMiles")
    private List<ExpiryMile> expiryMiles;

    public static final Creator<AwardBucketRecord> CREATOR = new Creator<AwardBucketRecord>() {
        @Override
        public AwardBucketRecord createFromParcel(Parcel in) {
            return new AwardBucketRecord(in);
        }

        @Override
        public AwardBucketRecord[] newArray(int size) {
            return new AwardBucketRecord[size];
        }
    };

    protected AwardBucketRecord(Parcel in) {
        // Each element is rebuilt with ExpiryMile.CREATOR; a null list written by writeTypedList
        // comes back as null.
        expiryMiles = in.createTypedArrayList(ExpiryMile.CREATOR);
    }

    public List<ExpiryMile> getExpiryMiles() {
        return expiryMiles;
    }

    public void setExpiryMiles(List<ExpiryMile> expiryMiles) {
        this.expiryMiles = expiryMiles;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(expiryMiles);
    }
}
