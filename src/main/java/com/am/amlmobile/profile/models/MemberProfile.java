/*
 * Holds a member's display names, mapped by Gson: embossed name, structured Name, naming
 * convention and a name in another language. It is parcelled with the two nested objects written
 * through writeParcelable.
 */
package com.am.amlmobile.profile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MemberProfile implements Parcelable {

    @Expose
    @SerializedName("embossedName")
    private String embossedName;

    @Expose
    @SerializedName("name")
    private Name name;

    @Expose
    @SerializedName("namingConvention")
    private String namingConvention;

    /**
     * Parcelled and restored with the rest, but has no getter here.
     */
    @Expose
    @SerializedName("otherLanguageName")
    private OtherLanguageName otherLanguageName;

    public static final Creator<MemberProfile> CREATOR = new Creator<MemberProfile>() {
        @Override
        public MemberProfile createFromParcel(Parcel in) {
            return new MemberProfile(in);
        }

        @Override
        public MemberProfile[] newArray(int size) {
            return new MemberProfile[size];
        }
    };

    /**
     * The order is embossed name, Name, naming convention, other-language name, the same as
     * writeToParcel. Name and OtherLanguageName must each be Parcelable, and their class loaders
     * are passed so the nested types resolve.
     */
    protected MemberProfile(Parcel in) {
        embossedName = in.readString();
        name = in.readParcelable(Name.class.getClassLoader());
        namingConvention = in.readString();
        otherLanguageName = in.readParcelable(OtherLanguageName.class.getClassLoader());
    }

    public String getEmbossedName() {
        return embossedName;
    }

    public Name getName() {
        return name;
    }

    public String getNamingConvention() {
        return namingConvention;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(embossedName);
        dest.writeParcelable(name, flags);
        dest.writeString(namingConvention);
        dest.writeParcelable(otherLanguageName, flags);
    }
}
