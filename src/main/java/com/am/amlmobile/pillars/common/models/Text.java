/*
 * Wraps one string field mapped from the JSON key text, so it can sit inside Gson models and be
 * passed as a Parcelable.
 */
package com.am.amlmobile.pillars.common.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Text implements Parcelable {

    @SerializedName("text")
    private String text;

    public Text() {
    }

    public String getText() {
        return text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The single string is the whole parcel payload. A null text is written and read back as
        // null.
        dest.writeString(this.text);
    }

    protected Text(Parcel in) {
        this.text = in.readString();
    }

    public static final Parcelable.Creator<Text> CREATOR = new Parcelable.Creator<Text>() {
        @Override
        public Text createFromParcel(Parcel source) {
            return new Text(source);
        }

        @Override
        public Text[] newArray(int size) {
            return new Text[size];
        }
    };
}
