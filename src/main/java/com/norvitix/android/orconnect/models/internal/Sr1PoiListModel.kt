/*
 * Bundles a PaginationResult and a SearchHeaderModel into one Parcelable so both travel together.
 * Each is written as a nested Parcelable and read back in the same order, pagination first.
 */
package com.norvitix.android.orconnect.models.internal

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

data class Sr1PoiListModel(
    val paginationResult: PaginationResult? = null, var searchHeader: SearchHeaderModel? = null
) : Parcelable {
    /**
     * Each nested read passes its own class's loader so the framework can find that type's
     * CREATOR. Either value comes back null if it was written as null.
     */
    constructor(source: Parcel) : this(
        source.readParcelable<PaginationResult>(PaginationResult::class.java.classLoader),
        source.readParcelable<SearchHeaderModel>(SearchHeaderModel::class.java.classLoader)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(paginationResult, 0)
        dest.writeParcelable(searchHeader, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Sr1PoiListModel> =
            object : Parcelable.Creator<Sr1PoiListModel> {
                override fun createFromParcel(source: Parcel): Sr1PoiListModel {
                    return Sr1PoiListModel(source)
                }

                override fun newArray(size: Int): Array<Sr1PoiListModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
