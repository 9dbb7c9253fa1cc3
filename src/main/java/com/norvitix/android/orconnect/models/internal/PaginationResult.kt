/*
 * Carries one page of PoiModel results with two counters. They are parceled in the order list,
 * count, totalReturnCount, and read back in that same order by the Parcel constructor through
 * CREATOR.
 */
package com.norvitix.android.orconnect.models.internal

import android.os.Parcel
import android.os.Parcelable

data class PaginationResult(
        val results: List<PoiModel>?,
        val count: Int,
        val totalReturnCount: Int
        ):Parcelable{
    constructor(source: Parcel) : this(
            source.createTypedArrayList(PoiModel.CREATOR),
            source.readInt(),
            source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeTypedList writes a length and then each PoiModel, and a null list comes back as
        // null from createTypedArrayList.
        dest.writeTypedList(results)
        dest.writeInt(count)
        dest.writeInt(totalReturnCount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaginationResult> = object : Parcelable.Creator<PaginationResult> {
            override fun createFromParcel(source: Parcel): PaginationResult = PaginationResult(
                    source)
            override fun newArray(size: Int): Array<PaginationResult?> = arrayOfNulls(size)
        }
    }
}
