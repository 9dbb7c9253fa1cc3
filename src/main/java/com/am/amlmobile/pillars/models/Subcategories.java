/*
 * Gson model of a brand-type lookup reply: the "brand_types" list of Subcategory entries and any
 * "errors", both Parcelable so the whole response can pass between Android components.
 */
package com.am.amlmobile.pillars.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.am.amlmobile.models.ResponseError;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Subcategories implements Parcelable {

    public static final Creator<Subcategories> CREATOR = new Creator<Subcategories>() {
        @Override
        public Subcategories createFromParcel(Parcel in) {
            return new Subcategories(in);
        }

        @Override
        public Subcategories[] newArray(int size) {
            return new Subcategories[size];
        }
    };
    @Expose
    @SerializedName("brand_types")
    protected List<Subcategory> subcategoryList;
    @Expose
    @SerializedName("errors")
    protected List<ResponseError> responseErrors;

    /**
     * Reads the two typed lists in the same order writeToParcel writes them, subcategories first;
     * swapping them would rebuild each list with the wrong CREATOR.
     */
    protected Subcategories(Parcel in) {
        subcategoryList = in.createTypedArrayList(Subcategory.CREATOR);
        responseErrors  = in.createTypedArrayList(ResponseError.CREATOR);
    }

    public List<ResponseError> getResponseErrors() {
        return responseErrors;
    }

    public List<Subcategory> getSubcategoryList() {
        return subcategoryList;
    }

    /**
     * Lets the error list be set after parsing, replacing whatever Gson loaded.
     */
    public void setResponseErrors(List<ResponseError> errors) {
        this.responseErrors = errors;
    }

    public void setSubcategoryList(List<Subcategory> subcategories) {
        this.subcategoryList = subcategories;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // writeTypedList accepts null and marks it so createTypedArrayList returns null, which
        // keeps an absent "errors" entry absent after a round trip.
        dest.writeTypedList(subcategoryList);
        dest.writeTypedList(responseErrors);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
