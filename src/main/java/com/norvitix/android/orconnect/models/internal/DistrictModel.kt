/*
 * Holds a district record, made up of a search key, district and region ids, a name and a call
 * name, and moves it through a Parcel.
 */
package com.norvitix.android.orconnect.models.internal

import android.os.Parcel
import android.os.Parcelable

data class DistrictModel(val searchKey: String? = null, val districtId: Int = 0, val regionId: Int = 0, val name: String? = null,
                         val callName: String? = null) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Fields are written in constructor order, and the Parcel constructor reads them back in
        // that same sequence. The two int ids sitting between the strings must not be reordered in
        // only one of the two places.
        writeString(searchKey)
        writeInt(districtId)
        writeInt(regionId)
        writeString(name)
        writeString(callName)
    }

    constructor(source: Parcel) : this(
            source.readString(),
            source.readInt(),
            source.readInt(),
            source.readString(),
            source.readString()
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DistrictModel?> = object : Parcelable.Creator<DistrictModel?> {
            override fun createFromParcel(source: Parcel): DistrictModel? = DistrictModel(source)
            override fun newArray(size: Int): Array<DistrictModel?> = arrayOfNulls(size)
        }
    }
}
