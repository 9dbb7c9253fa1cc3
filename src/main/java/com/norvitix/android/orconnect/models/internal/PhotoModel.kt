/*
 * Pairs a photo's single url with a Urls object and parcels both, handing the Urls part to that
 * class's own Parcelable implementation.
 */
package com.norvitix.android.orconnect.models.internal

import android.os.Parcel
import android.os.Parcelable

data class PhotoModel(
        val url: String?,
        val urls: Urls?):Parcelable {
    /**
     * The class loader passed to readParcelable lets the nested Urls creator be found. The reads
     * follow the url-then-urls order of writeToParcel.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readParcelable<Urls>(Urls::class.java.classLoader)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeParcelable(urls, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhotoModel> = object : Parcelable.Creator<PhotoModel> {
            override fun createFromParcel(source: Parcel): PhotoModel = PhotoModel(
                    source)
            override fun newArray(size: Int): Array<PhotoModel?> = arrayOfNulls(size)
        }
    }
}
