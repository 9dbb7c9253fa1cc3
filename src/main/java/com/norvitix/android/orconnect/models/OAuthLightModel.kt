/*
 * Holds an access token and a refresh token, which Gson fills from the access_token and
 * refresh_token JSON fields, and can be passed between Android components as a Parcelable. A
 * Parcel is read back in the order it was written, so writeToParcel and the Parcel constructor
 * must keep the same order, access token first.
 */
package com.norvitix.android.orconnect.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlin.jvm.JvmField

data class OAuthLightModel(
    @SerializedName("access_token")
    @JvmField
    val access_token: String? = null,
    @SerializedName("refresh_token")
    @JvmField
    val refresh_token: String? = null
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString()
    )

    /**
     * Nothing here is a file descriptor, so no content flags are set.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(access_token)
        dest.writeString(refresh_token)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OAuthLightModel> = object : Parcelable.Creator<OAuthLightModel> {
            // CREATOR is the static factory the platform calls to rebuild the object from a
            // Parcel.
            override fun createFromParcel(source: Parcel): OAuthLightModel = OAuthLightModel(source)
            override fun newArray(size: Int): Array<OAuthLightModel?> = arrayOfNulls(size)
        }
    }
}
