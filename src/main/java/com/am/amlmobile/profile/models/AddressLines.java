/*
 * Wraps the street lines of a mailing address, mapped by Gson from the "line" array and carried
 * through a Parcel as a string list.
 */
package com.am.amlmobile.profile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddressLines implements Parcelable {

    /**
     * Stays null when the JSON has no "line" key, so callers of getLine must allow null.
     */
    @Expose
    @SerializedName("line")
    private List<String> line = null;

    public static final Creator<AddressLines> CREATOR = new Creator<AddressLines>() {
        @Override
        public AddressLines createFromParcel(Parcel in) {
            return new AddressLines(in);
        }

        @Override
        public AddressLines[] newArray(int size) {
            return new AddressLines[size];
        }
    };

    protected AddressLines(Parcel in) {
        // createStringArrayList returns null when writeStringList was given null, so a null list
        // survives the round trip.
        line = in.createStringArrayList();
    }

    public List<String> getLine() {
        return line;
    }

    public void setLine(List<String> line) {
        this.line = line;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(line);
    }
}
