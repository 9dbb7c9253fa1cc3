/*
 * One category of a point of interest.
 */
package com.norvitix.android.orconnect.models.internal

import android.os.Parcel
import android.os.Parcelable

/**
 * A point-of-interest category (id, name) that writes itself to a Parcel by hand.
 */
data class CategoryModel(
    val id: Int = 0,
    val name: String? = null
) : Parcelable {
    /**
     * Must read in writeToParcel's order, id then name; a mismatch misreads the parcel.
     */
    constructor(source: Parcel) : this(source.readInt(), source.readString())

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryModel> = object : Parcelable.Creator<CategoryModel> {
            override fun createFromParcel(source: Parcel): CategoryModel = CategoryModel(source)
            override fun newArray(size: Int): Array<CategoryModel?> = arrayOfNulls(size)
        }
    }
}
