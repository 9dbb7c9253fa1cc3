/*
 * Holds an image URL read from JSON and makes it Parcelable by hand: writeToParcel stores the URL
 * as one string, and CREATOR reads that string back in the same order.
 */
package com.am.amlmobile.api.meta.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

// Image Parcelable
data class Image(
    @SerializedName("url")
    val url: String,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<Image> {
            override fun createFromParcel(parcel: Parcel): Image {
                // The !! throws if the parcel yields a null string at this position.
                return Image(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Image?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
    }
}
