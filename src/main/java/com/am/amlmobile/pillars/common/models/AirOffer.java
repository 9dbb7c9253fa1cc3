/*
 * Holds one air offer parsed by Gson from JSON: a title, up to four column headings, remarks, the
 * cabin classes it applies to, and a list of Item rows. It is Parcelable so an instance can be
 * passed between Android components. writeToParcel and the Parcel constructor must handle the
 * eight fields in the same order, and CREATOR uses that constructor to rebuild the object.
 */
package com.am.amlmobile.pillars.common.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AirOffer implements Parcelable {


    @SerializedName("columnTitle3")
    private String columnTitle3;
    @SerializedName("columnTitle2")
    private String columnTitle2;
    @SerializedName("columnTitle4")
    private String columnTitle4;
    @SerializedName("availableCabinClasses")
    private List<String> availableCabinClasses;
    @SerializedName("title")
    private String title;
    @SerializedName("items")
    private List<Item> items;
    @SerializedName("columnTitle1")
    private String columnTitle1;
    @SerializedName("remarks")
    private String remarks;

    public List<String> getAvailableCabinClasses() {
        return availableCabinClasses;
    }

    public List<Item> getItems() {
        return items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Column titles are written 3, 2, 4, and then 1 near the end, following field declaration
        // order rather than column number. The constructor reads them in exactly this sequence, so
        // reordering one side alone shifts every later value.
        dest.writeString(this.columnTitle3);
        dest.writeString(this.columnTitle2);
        dest.writeString(this.columnTitle4);
        // A null list is written as a -1 length marker, and createStringArrayList turns that back
        // into null rather than an empty list.
        dest.writeStringList(this.availableCabinClasses);
        dest.writeString(this.title);
        dest.writeTypedList(this.items);
        dest.writeString(this.columnTitle1);
        dest.writeString(this.remarks);
    }

    public AirOffer() {
    }

    protected AirOffer(Parcel in) {
        this.columnTitle3 = in.readString();
        this.columnTitle2 = in.readString();
        this.columnTitle4 = in.readString();
        this.availableCabinClasses = in.createStringArrayList();
        this.title = in.readString();
        this.items = in.createTypedArrayList(Item.CREATOR);
        this.columnTitle1 = in.readString();
        this.remarks = in.readString();
    }

    public static final Parcelable.Creator<AirOffer> CREATOR = new Parcelable.Creator<AirOffer>() {
        @Override
        public AirOffer createFromParcel(Parcel source) {
            return new AirOffer(source);
        }

        @Override
        public AirOffer[] newArray(int size) {
            return new AirOffer[size];
        }
    };
}
