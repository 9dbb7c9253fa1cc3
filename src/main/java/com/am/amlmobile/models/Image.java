/*
 * Holds an image's base address, a timestamp and a map of rendition names to address suffixes.
 * Gson fills these from "url", "timestamp" and "renditions", and the object is passed between
 * Android components as a Parcelable. The lookup methods build a full address by appending a
 * rendition's suffix to the base url. getRenditionUrl also falls back to the "d_" rendition and
 * appends the timestamp. The parcel constructor must read the fields in exactly the order
 * writeToParcel writes them.
 */
package com.am.amlmobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public class Image implements Parcelable{
    @SerializedName("url")
    private String url;

    @SerializedName("timestamp")
    private String timestamp;

    @SerializedName("renditions")
    private Map<String, String> renditions = new HashMap<>();

    private String version;



    public Image() {

    }

    public String  getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String>getRenditions() {
        return renditions;
    }

    /**
     * The address of one rendition (for example "d_750_1334"), or the original image's address
     * when the server sent no such rendition.
     */
    public String getUrl(String rendition) {
        String renditionUrl = renditions == null ? null : renditions.get(rendition);
        return renditionUrl != null ? url + renditionUrl : url;
    }

    public void setRenditions(Map<String, String> renditions) {
        this.renditions = renditions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.timestamp);
        // A null map is written as a count of zero, so after a trip through a parcel it comes back
        // as an empty map, not null.
        dest.writeInt(this.renditions == null ? 0 : this.renditions.size());
        for (Map.Entry<String, String> entry : (this.renditions == null ? new HashMap<String, String>() : this.renditions).entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
        dest.writeString(this.version);
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        public Image createFromParcel(Parcel source) {
            return new Image(source);
        }

        public Image[] newArray(int size) {
            return new Image[size];
        }
    };


    /**
     * Uses the requested suffix if present, else the "d_" suffix, else the bare url, then adds
     * "?t=" plus the timestamp when one is set. For example, url "U", renditions {"d_319_319":
     * "X"} and timestamp "T" give "UX?t=T". Asking for a missing name when there is no "d_" entry
     * gives "U?t=T".
     */
    public String getRenditionUrl(String rendition) {

        // With no base url nothing can be built, so a fixed literal string is returned and no
        // timestamp is added.
        if (url == null || url.isEmpty()) {
            return "http://invalid_url";
        }

        String renditionUrl = null;

        if (renditions != null) {
            try {
                renditionUrl = renditions.get(rendition);

                /*If the rendition requested is null, we fall back to the default rendition */
                if (renditionUrl == null) {
                    renditionUrl = renditions.get("d_");
                }
            } catch (NullPointerException nullPointerException) {

                /*If the lookup fails, we fall back to the default rendition*/
                renditionUrl = renditions.get("d_");
            }
        }

        if (renditionUrl != null) {
            renditionUrl = url + renditionUrl;
        } else {
            renditionUrl = url;
        }

        /*attach timestamp to image string*/

        if (timestamp != null && !timestamp.isEmpty()) {
            renditionUrl = renditionUrl + "?t=" + timestamp;
        }

        return renditionUrl;
    }

    public void setVersion(String defaultImageUrl) {
        this.version = defaultImageUrl;
    }

    protected Image(Parcel in) {
        this.url = in.readString();
        this.timestamp = in.readString();
        int renditionsSize = in.readInt();
        // Always a new map, so an image rebuilt from a parcel never has null renditions.
        this.renditions = new HashMap<>();
        for (int i = 0; i < renditionsSize; i++) {
            String key = in.readString();
            String value = in.readString();
            this.renditions.put(key, value);
        }
        this.version = in.readString();
    }

}
