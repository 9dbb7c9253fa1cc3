/*
 * Holds a cursor for the next page plus count and rows, parceled field by field so it can travel
 * in Intents or Bundles.
 */
package com.norvitix.android.orconnect.models.internal

import android.os.Parcel
import android.os.Parcelable

data class Paging(
        val next: String? = null,
        val count: Int = 0,
        val rows: Int = 0):Parcelable{
    /**
     * Reads next, count and rows in the order writeToParcel wrote them, and a null next reads back
     * as null.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readInt(),
            source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(next)
        dest.writeInt(count)
        dest.writeInt(rows)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Paging> = object : Parcelable.Creator<Paging> {
            override fun createFromParcel(source: Parcel): Paging = Paging(
                    source)
            override fun newArray(size: Int): Array<Paging?> = arrayOfNulls(size)
        }
    }
}
