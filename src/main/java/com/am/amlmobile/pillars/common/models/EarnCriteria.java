/*
 * Describes one earn rule: three strings plus optional nested text, currency-exchange, amount and
 * point-exchange parts, all bound by Gson. writeToParcel and the protected constructor must handle
 * the seven fields in the same order. Each nested part is written as its own Parcelable, with its
 * class name, so readParcelable can find its CREATOR, and a null part comes back as null.
 * CommonPromotion and EarnCriteriaGroup embed this class, so changing its parcel layout also
 * changes theirs.
 */
package com.am.amlmobile.pillars.common.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EarnCriteria implements Parcelable {

    @SerializedName("earnDescription")
    private String earnDescription;
    @SerializedName("earnType")
    private String earnType;
    @SerializedName("earnText")
    private String earnText;
    @SerializedName("text")
    private Text text;
    @SerializedName("currencyExchange")
    private CurrencyExchange currencyExchange;
    @SerializedName("amount")
    private Amount amount;
    @SerializedName("pointExchange")
    private PointExchange pointExchange;

    public EarnCriteria() {
    }

    public Amount getAmount() {
        return amount;
    }

    public CurrencyExchange getCurrencyExchange() {
        return currencyExchange;
    }

    public String getEarnDescription() {
        return earnDescription;
    }

    public String getEarnText() {
        return earnText;
    }

    public String getEarnType() {
        return earnType;
    }

    public PointExchange getPointExchange() {
        return pointExchange;
    }

    public Text getText() {
        return text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(earnDescription);
        parcel.writeString(earnType);
        parcel.writeString(earnText);
        // writeParcelable writes the class name first, or a null marker when the value is null,
        // and then the object's own writeToParcel output.
        parcel.writeParcelable(text, i);
        parcel.writeParcelable(currencyExchange, i);
        parcel.writeParcelable(amount, i);
        parcel.writeParcelable(pointExchange, i);
    }

    protected EarnCriteria(Parcel in) {
        earnDescription = in.readString();
        earnType = in.readString();
        earnText = in.readString();
        text = in.readParcelable(Text.class.getClassLoader());
        // Each read gets the class loader of its own nested type, so readParcelable can resolve
        // the class name written for it.
        currencyExchange = in.readParcelable(CurrencyExchange.class.getClassLoader());
        amount = in.readParcelable(Amount.class.getClassLoader());
        pointExchange = in.readParcelable(PointExchange.class.getClassLoader());
    }

    public static final Creator<EarnCriteria> CREATOR = new Creator<EarnCriteria>() {
        @Override
        public EarnCriteria createFromParcel(Parcel in) {
            return new EarnCriteria(in);
        }

        @Override
        public EarnCriteria[] newArray(int size) {
            return new EarnCriteria[size];
        }
    };
}
