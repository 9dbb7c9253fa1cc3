/*
 * Keeps one language's picture URLs in a key-to-URL map, filled with setImageUrl and read with
 * getImageUrl. The whole map crosses a Parcel as a count followed by each key and value, and the
 * Parcel constructor reads them back the same way.
 */
package com.am.amlmobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/** The image URLs of the content pack's pictures, by key, for one language. */
public class OTAImages implements Parcelable {

    private final HashMap<String, String> values = new HashMap<>();

    public OTAImages() {
    }

    protected OTAImages(Parcel in) {
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            // Key is read before value, in the same order writeToParcel writes them.
            values.put(in.readString(), in.readString());
        }
    }

    public void setImageUrl(String key, String value) {
        // Setting a key again replaces its earlier URL.
        values.put(key, value);
    }

    /** Null when the pack has none under the key. */
    public String getImageUrl(String key) {
        return values.get(key);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The count comes first so the reading constructor knows how many pairs follow; HashMap
        // order is arbitrary but harmless, as the pairs land back in a map.
        dest.writeInt(values.size());
        for (Map.Entry<String, String> entry : values.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    public static final Creator<OTAImages> CREATOR = new Creator<OTAImages>() {
        @Override
        public OTAImages createFromParcel(Parcel source) {
            return new OTAImages(source);
        }

        @Override
        public OTAImages[] newArray(int size) {
            return new OTAImages[size];
        }
    };
}
