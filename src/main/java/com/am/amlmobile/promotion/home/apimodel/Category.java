package com.am.amlmobile.promotion.home.apimodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One earn category of the content JSON (for example "dining", "retail", "hotel" or "air"). The
 * content gives a category its code, a display name, a type and an id; screens that build a
 * category by hand (new Category(code, name)) give only the code, which then also stands for the
 * id, the type and the tracking name, since those are all the same key in the JSON.
 */
public class Category implements Parcelable {

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("tracking_name")
    private String trackingName;

    public Category(String code, String name) {
        this.code = code;
        this.name = name;
    }

    protected Category(Parcel in) {
        code = in.readString();
        name = in.readString();
        type = in.readString();
        id = in.readString();
        trackingName = in.readString();
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    public String getCode() {
        return code != null ? code : id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type != null ? type : getCode();
    }

    public String getId() {
        return id != null ? id : code;
    }

    public String getTrackingName() {
        return trackingName != null ? trackingName : getCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(type);
        dest.writeString(id);
        dest.writeString(trackingName);
    }
}
