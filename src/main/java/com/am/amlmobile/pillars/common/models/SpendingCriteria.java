/*
 * Holds minimum and maximum spending limits for an offer, each as an amount, a currency and a
 * text. Gson fills it, and it passes between Android components as a Parcelable. The class has no
 * setters, so its fields are set only by Gson or by the Parcel constructor, and callers read them
 * through the getters.
 */
package com.am.amlmobile.pillars.common.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SpendingCriteria implements Parcelable {

    @SerializedName("minimumSpendingCurrency")
    private String minimumSpendingCurrency;

    @SerializedName("minimumSpendingText")
    private String minimumSpendingText;

    /**
     * Amounts are plain ints, so a JSON object missing the key leaves them at 0, which cannot be
     * told apart from an explicit zero.
     */
    @SerializedName("maximumSpendingAmount")
    private int maximumSpendingAmount;

    @SerializedName("maximumSpendingCurrency")
    private String maximumSpendingCurrency;

    @SerializedName("minimumSpendingAmount")
    private int minimumSpendingAmount;

    @SerializedName("maximumSpendingText")
    private String maximumSpendingText;

    public SpendingCriteria() {
    }

    public int getMaximumSpendingAmount() {
        return maximumSpendingAmount;
    }

    public String getMaximumSpendingCurrency() {
        return maximumSpendingCurrency;
    }

    public String getMaximumSpendingText() {
        return maximumSpendingText;
    }

    public int getMinimumSpendingAmount() {
        return minimumSpendingAmount;
    }

    public String getMinimumSpendingCurrency() {
        return minimumSpendingCurrency;
    }

    public String getMinimumSpendingText() {
        return minimumSpendingText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order interleaves the two limits: min currency, min text, max amount, max
        // currency, min amount, max text. The Parcel constructor repeats that sequence. The two
        // ints must line up with the readInt calls, or every later string is misread.
        dest.writeString(this.minimumSpendingCurrency);
        dest.writeString(this.minimumSpendingText);
        dest.writeInt(this.maximumSpendingAmount);
        dest.writeString(this.maximumSpendingCurrency);
        dest.writeInt(this.minimumSpendingAmount);
        dest.writeString(this.maximumSpendingText);
    }

    protected SpendingCriteria(Parcel in) {
        this.minimumSpendingCurrency = in.readString();
        this.minimumSpendingText = in.readString();
        this.maximumSpendingAmount = in.readInt();
        this.maximumSpendingCurrency = in.readString();
        this.minimumSpendingAmount = in.readInt();
        this.maximumSpendingText = in.readString();
    }

    public static final Parcelable.Creator<SpendingCriteria> CREATOR = new Parcelable.Creator<SpendingCriteria>() {
        @Override
        public SpendingCriteria createFromParcel(Parcel source) {
            return new SpendingCriteria(source);
        }

        @Override
        public SpendingCriteria[] newArray(int size) {
            return new SpendingCriteria[size];
        }
    };
}
