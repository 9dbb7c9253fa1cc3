/*
 * Carries a search tag (a numeric type, a search key and a display name) through a Parcel.
 * writeToParcel and the Parcel constructor handle the three fields in the same order, so any
 * reordering must change both.
 */
package com.norvitix.android.orconnect.models.internal

import android.os.Parcel
import android.os.Parcelable

data class DeepLinkSearchTag(val type: Int = 0, val searchKey: String? = null,
                             val displayName: String? = null) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Either string may be null; writeString and readString keep the null through the round
        // trip.
        writeInt(type)
        writeString(searchKey)
        writeString(displayName)
    }

    constructor(source: Parcel) : this(
            source.readInt(),
            source.readString(),
            source.readString()
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeepLinkSearchTag> = object : Parcelable.Creator<DeepLinkSearchTag> {
            override fun createFromParcel(source: Parcel): DeepLinkSearchTag = DeepLinkSearchTag(source)
            override fun newArray(size: Int): Array<DeepLinkSearchTag?> = arrayOfNulls(size)
        }
    }
}
