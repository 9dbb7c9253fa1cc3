/*
 * Holds one language's links in a key-to-URL map set by setUrl and read by getUrl. The map is
 * written to a Parcel as its size followed by each key and value, and the Parcel constructor reads
 * them back in that order.
 */
package com.am.amlmobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/** The links of the content pack, by key, for one language. */
public class OTAURLs implements Parcelable {

    private final HashMap<String, String> values = new HashMap<>();

    public OTAURLs() {
    }

    protected OTAURLs(Parcel in) {
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            values.put(in.readString(), in.readString());
        }
    }

    public void setUrl(String key, String value) {
        // Setting a key again replaces its earlier link.
        values.put(key, value);
    }

    /** Null when the pack has none under the key. */
    public String getUrl(String key) {
        return values.get(key);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Reading stops after this many pairs, so the count must match the pairs written below.
        dest.writeInt(values.size());
        for (Map.Entry<String, String> entry : values.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    public static final Creator<OTAURLs> CREATOR = new Creator<OTAURLs>() {
        @Override
        public OTAURLs createFromParcel(Parcel source) {
            return new OTAURLs(source);
        }

        @Override
        public OTAURLs[] newArray(int size) {
            return new OTAURLs[size];
        }
    };
}
